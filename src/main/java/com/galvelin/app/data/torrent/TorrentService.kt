package com.galvelin.app.data.torrent

import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Runs the torrent engine for one playback: started with the extras MAGNET_LINK, FILE_IDX
 * (-1 = let the engine choose) and FILE_NAME, it reports through the callbacks below.
 */
@AndroidEntryPoint
class TorrentService : Hilt_TorrentService() {

    @Inject lateinit var engine: TorrServerEngine

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        var onStreamReady: ((String) -> Unit)? = null
        var onStreamError: ((String) -> Unit)? = null
        var onStreamProgress: ((TorrentProgress) -> Unit)? = null
    }
}
