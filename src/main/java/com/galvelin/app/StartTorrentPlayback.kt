package com.galvelin.app

import W.c0_2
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
    selectedPlaybackIdDelegate: c0_2,
    selectedPlaybackTypeDelegate: c0_2,
    selectedPlaybackTitleDelegate: c0_2,
    selectedMoviePosterDelegate: c0_2,
    selectedPlaybackPosterDelegate: c0_2,
    selectedVideoUrlDelegate: c0_2,
    torrentProgressDelegate: c0_2,
    activeViewDelegate: c0_2,
    url: String,
    stream: Stream
) {
    mainViewModel.persistActiveProfileState()
    MainActivityOnCreateHelpers.setSelectedPlaybackId(selectedPlaybackIdDelegate, playbackId)
    MainActivityOnCreateHelpers.setSelectedPlaybackType(selectedPlaybackTypeDelegate, playbackType)
    MainActivityOnCreateHelpers.setSelectedPlaybackTitle(selectedPlaybackTitleDelegate, resolvedPlaybackTitle)
    // Takes the movie poster as it is at this moment; later changes to it are not copied.
    MainActivityOnCreateHelpers.setSelectedPlaybackPoster(selectedPlaybackPosterDelegate, MainActivityOnCreateHelpers.selectedMoviePoster(selectedMoviePosterDelegate))
    playerState.selectedPlayerSubtitles = subtitlePayload
    playerState.selectedPlayerSources = sourcePayload
    // Cleared so the player has no URL until the stream-ready callback supplies the local one.
    MainActivityOnCreateHelpers.setSelectedVideoUrl(selectedVideoUrlDelegate, "")
    // This progress stays visible until a callback clears it, either on ready or on error.
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, TorrentProgress("Connecting to peers..."))
    MainActivityOnCreateHelpers.setActiveView(activeViewDelegate, "player")
    // The service reports back through these callbacks while the torrent is buffering.
    TorrentService.setOnStreamReady { resetProgressAndSetVideoUrl(torrentProgressDelegate, selectedVideoUrlDelegate, it) }
    // On error, progress is cleared but the URL stays empty, and the message is not kept.
    TorrentService.setOnStreamError { msg -> clearProgress(torrentProgressDelegate, msg) }
    TorrentService.setOnStreamProgress { p -> updateProgress(torrentProgressDelegate, p) }
    val intent = Intent(activity, TorrentService::class.java).apply {
        putExtra("MAGNET_LINK", url)
        // -1 when the stream names no file index; an empty name when it has no filename hint.
        putExtra("FILE_IDX", stream.fileIdx ?: -1)
        putExtra("FILE_NAME", stream.behaviorHints?.filename ?: "")
    }
    // Callbacks are registered before the service starts, so early reports reach the handlers.
    activity.startService(intent)
}

private fun resetProgressAndSetVideoUrl(torrentProgressDelegate: c0_2, selectedVideoUrlDelegate: c0_2, it: String) {
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, null)
    MainActivityOnCreateHelpers.setSelectedVideoUrl(selectedVideoUrlDelegate, it)
}

private fun clearProgress(torrentProgressDelegate: c0_2, it: String) {
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, null)
}

private fun updateProgress(torrentProgressDelegate: c0_2, p: TorrentProgress) {
    MainActivityOnCreateHelpers.setTorrentProgress(torrentProgressDelegate, p)
}
