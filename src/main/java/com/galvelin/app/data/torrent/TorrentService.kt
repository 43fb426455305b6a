package com.galvelin.app.data.torrent

import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the torrent engine for one playback: started with the extras MAGNET_LINK, FILE_IDX
 * (-1 = let the engine choose) and FILE_NAME, it reports through the callbacks below.
 */
@AndroidEntryPoint
class TorrentService : Hilt_TorrentService() {

    @Inject lateinit var engine: TorrServerEngine

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var job: Job? = null
    @Volatile private var hash: String? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val magnet = intent?.getStringExtra("MAGNET_LINK") ?: return START_NOT_STICKY
        val fileIdx = intent.getIntExtra("FILE_IDX", -1)
        val fileName = intent.getStringExtra("FILE_NAME").orEmpty()
        // A new magnet replaces the torrent of the previous start.
        synchronized(this) {
            job?.cancel()
            dropTorrent()
        }
        job = scope.launch {
            try {
                val added = engine.addTorrent(magnet)
                // A start or destroy that came while adding drops this torrent too.
                synchronized(this@TorrentService) {
                    hash = added
                    if (!isActive) dropTorrent()
                }
                ensureActive()
                while (true) {
                    val status = engine.getStatus(added)
                    val progress = engine.progressOf(status)
                    report { onStreamProgress?.invoke(progress) }
                    if (engine.isReady(status)) {
                        val url = engine.streamUrl(added, fileIdx, fileName, status)
                        report { onStreamReady?.invoke(url) }
                        break
                    }
                    delay(POLL_INTERVAL_MS)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                report { onStreamError?.invoke(e.message ?: "Torrent failed") }
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        synchronized(this) {
            scope.cancel()
            dropTorrent()
        }
        super.onDestroy()
    }

    /** The callbacks touch the UI and the player, so they run on the main thread. */
    private fun report(block: () -> Unit) {
        mainHandler.post(block)
    }

    private fun dropTorrent() {
        val dropped = hash ?: return
        hash = null
        Thread { runCatching { engine.dropTorrent(dropped) } }.start()
    }

    companion object {
        private const val POLL_INTERVAL_MS = 500L

        var onStreamReady: ((String) -> Unit)? = null
        var onStreamError: ((String) -> Unit)? = null
        var onStreamProgress: ((TorrentProgress) -> Unit)? = null
    }
}
