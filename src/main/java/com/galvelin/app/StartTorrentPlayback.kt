/*
 * Switches the screen to the player and hands a torrent stream to TorrentService, which reports
 * back through callbacks stored on the service type. The selection and player state are filled
 * first, the three callbacks are assigned next, and the service is started last, so its first
 * report already has a handler. All later changes to the URL and progress come only from those
 * callbacks.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import android.content.Intent
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.torrent.TorrentProgress
import com.galvelin.app.data.torrent.TorrentService
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.player.base.PlayerSourceOption

internal suspend fun startTorrentPlayback(
    mainViewModel: MainViewModel,
    playbackId: String,
    playbackType: String,
    resolvedPlaybackTitle: String,
    playerState: PlayerState,
    subtitlePayload: List<PlayerSubtitlePayload>,
    sourcePayload: List<PlayerSourceOption>,
    activity: MainActivity,
    selectedPlaybackIdDelegate: MutableState<*>,
    selectedPlaybackTypeDelegate: MutableState<*>,
    selectedPlaybackTitleDelegate: MutableState<*>,
    selectedMoviePosterDelegate: MutableState<*>,
    selectedPlaybackPosterDelegate: MutableState<*>,
    selectedVideoUrlDelegate: MutableState<*>,
    torrentProgressDelegate: MutableState<*>,
    activeViewDelegate: MutableState<*>,
    url: String,
    stream: Stream
) {
    // Saves the active profile's state before playback takes over the screen.
    mainViewModel.persistActiveProfileState()
    MainActivityOnCreateHelpers.setSelectedPlaybackId(selectedPlaybackIdDelegate, playbackId)
    MainActivityOnCreateHelpers.setSelectedPlaybackType(selectedPlaybackTypeDelegate, playbackType)
    MainActivityOnCreateHelpers.setSelectedPlaybackTitle(selectedPlaybackTitleDelegate, resolvedPlaybackTitle)
    MainActivityOnCreateHelpers.setSelectedPlaybackPoster(selectedPlaybackPosterDelegate, MainActivityOnCreateHelpers.selectedMoviePoster(selectedMoviePosterDelegate))
    // Subtitle and source choices are stored on the shared player state for the player to read.
    playerState.selectedPlayerSubtitles = subtitlePayload
    playerState.selectedPlayerSources = sourcePayload
    // The URL stays empty while the torrent connects, and only onStreamReady sets a real one.
    MainActivityOnCreateHelpers.setSelectedVideoUrl(selectedVideoUrlDelegate, "")
    // This progress stays visible until a callback replaces it: cleared on ready, or set to the message on error.
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, TorrentProgress("Connecting to peers..."))
    MainActivityOnCreateHelpers.setActiveView(activeViewDelegate, "player")
    // The service reports back through these callbacks while the torrent is buffering.
    TorrentService.onStreamReady = { resetProgressAndSetVideoUrl(torrentProgressDelegate, selectedVideoUrlDelegate, it) }
    // On error, the URL stays empty and the progress shows the error message.
    TorrentService.onStreamError = { msg -> showStreamError(torrentProgressDelegate, msg) }
    // Each progress report replaces the whole progress value.
    TorrentService.onStreamProgress = { p -> updateProgress(torrentProgressDelegate, p) }
    // The extras carry the magnet URL, the file index (or -1 when the stream gives none) and the
    // filename (or an empty string when it is missing).
    val intent = Intent(activity, TorrentService::class.java).apply {
        putExtra("MAGNET_LINK", url)
        putExtra("FILE_IDX", stream.fileIdx ?: -1)
        putExtra("FILE_NAME", stream.behaviorHints?.filename ?: "")
    }
    // The service starts only after the callbacks are assigned, so none of its reports arrive
    // without a handler.
    activity.startService(intent)
}

/**
 * Progress is cleared before the URL is set, which ends the connecting display as the stream
 * becomes playable.
 */
private fun resetProgressAndSetVideoUrl(torrentProgressDelegate: MutableState<*>, selectedVideoUrlDelegate: MutableState<*>, it: String) {
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, null)
    MainActivityOnCreateHelpers.setSelectedVideoUrl(selectedVideoUrlDelegate, it)
}

/**
 * The error text is wrapped in a TorrentProgress so it shows where the buffering progress was
 * shown.
 */
private fun showStreamError(torrentProgressDelegate: MutableState<*>, message: String) {
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, TorrentProgress(message))
}

/**
 * Stores the progress exactly as the service sent it.
 */
private fun updateProgress(torrentProgressDelegate: MutableState<*>, p: TorrentProgress) {
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, p)
}
