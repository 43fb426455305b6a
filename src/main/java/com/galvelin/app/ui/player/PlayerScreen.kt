/*
 * Plays one title through an ExoPlayerBackend remembered per playback id and backend type, feeds
 * it each URL chosen outside, and renders it with BasePlayerScaffold. playerScreenEffect pauses
 * playback on stop, saves progress on pause and when the screen leaves, and then releases the
 * backend. sessionResult packs the backend's state for onBack. PlayerScreen opens and closes its
 * own restart group and registers a restart block. recomposePlayerScreen passes those arguments on
 * to PlayerScreenRestart, which reaches PlayerScreen through the PlayerScreenKt class name fixed
 * on this line.
 */
@file:JvmName("PlayerScreenKt")

package com.galvelin.app.ui.player

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.torrent.TorrentProgress
import com.galvelin.app.ui.player.base.BasePlayerScaffold
import com.galvelin.app.ui.player.base.ExoPlayerBackend
import com.galvelin.app.ui.player.base.NextEpisodeInfo
import com.galvelin.app.ui.player.base.PlaybackSettings
import com.galvelin.app.ui.player.base.PlayerBackendType
import com.galvelin.app.ui.player.base.PlayerPlaybackController
import com.galvelin.app.ui.player.base.PlayerSourceOption
import com.galvelin.app.ui.player.base.PlayerSubtitleSource
import com.galvelin.app.ui.player.base.SkipSegmentInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The in-app player: plays videoUrl (one of availableSources) with the chosen backend, resumes
 * from the watch history, saves progress, and hands a [PlayerSessionResult] to onBack when the
 * user leaves.
 */
@Composable
@NonRestartableComposable
fun PlayerScreen(
    videoUrl: String,
    videoTitle: String,
    videoSubtitle: String?,
    videoLogo: String?,
    posterUrl: String,
    playbackId: String,
    contentType: String,
    onBack: (PlayerSessionResult) -> Unit,
    backendType: PlayerBackendType = PlayerBackendType.EXOPLAYER,
    availableSources: List<PlayerSourceOption>,
    availableExternalSubtitles: List<PlayerSubtitleSource>,
    initialSelectedAudioTrackId: String?,
    initialSelectedSubtitleTrackId: String?,
    initialExternalSubtitleDelayMs: Long,
    settings: PlaybackSettings,
    skipSegmentInfo: SkipSegmentInfo?,
    nextEpisodeInfo: NextEpisodeInfo?,
    onPlayNextEpisode: ((String?) -> Unit)?,
    currentEpisodeList: List<MetaVideo>,
    preloadedSourceEpisodeId: String,
    onEpisodeSelected: ((MetaVideo, String?) -> Unit)?,
    preloadedStreams: List<PlayerSourceOption>?,
    isPreparingNextEpisode: Boolean,
    preparedNextEpisodeTitle: String?,
    onPreloadedSourceSelected: ((String) -> Unit)?,
    onDismissPreloadedSources: () -> Unit,
    onStartTorrent: (magnet: String, fileIdx: Int, fileName: String, onReady: (String) -> Unit) -> Unit,
    torrentProgress: TorrentProgress?,
    viewModel: PlayerViewModel = hiltViewModel(),
) {
    // Must stay paired with the endRestartGroup at the end, with no return in between, or the
    // composer's groups fall out of balance.
    currentComposer.startRestartGroup(-1538475321)
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Coroutines launched in this scope are cancelled when PlayerScreen leaves the composition;
    // the backend receives it.
    val scope = rememberCoroutineScope()
    // The backend is built once per key, so its torrent callback reads this holder at call time
    // and reaches the newest onStartTorrent.
    val currentOnStartTorrent = rememberUpdatedState(onStartTorrent)
    // One backend per played title; a new playback id (next episode) builds a new one.
    val backend = remember(playbackId, backendType) {
        // An empty list becomes a single option built from videoUrl. Settings, title, tracks and
        // subtitles are read only here, so later changes to them reach no backend until playbackId
        // or backendType changes.
        val sources = availableSources.ifEmpty {
            listOf(PlayerSourceOption(videoUrl, videoUrl, "Source", null, null, null, -1, ""))
        }
        ExoPlayerBackend(
            context = context,
            scope = scope,
            settings = settings,
            title = videoTitle,
            initialSources = sources,
            externalSubtitles = availableExternalSubtitles,
            initialAudioTrackId = initialSelectedAudioTrackId,
            initialSubtitleTrackId = initialSelectedSubtitleTrackId,
            initialSubtitleDelayMs = initialExternalSubtitleDelayMs,
            onStartTorrent = { magnet, fileIdx, fileName, onReady -> currentOnStartTorrent.value(magnet, fileIdx, fileName, onReady) },
        )
    }
    // Keyed on the owner and the backend: when either changes, the previous run is disposed before
    // the new one starts.
    DisposableEffect(lifecycleOwner, backend) {
        PlayerScreenLambda(lifecycleOwner, backend, viewModel, playbackId, videoTitle, posterUrl, contentType, 0)
            .invoke(this) as DisposableEffectResult
    }
    // The URL chosen outside (a source pick, or the local URL of a started torrent) is what plays.
    LaunchedEffect(backend, videoUrl) {
        // A blank URL leaves whatever is playing untouched.
        if (videoUrl.isBlank()) return@LaunchedEffect
        // A URL that is already playing is not restarted, so recompositions that pass the same
        // videoUrl do not reload it.
        if (backend.currentSource.value?.url == videoUrl) return@LaunchedEffect
        // Only the first URL for a backend resumes from the history; a later source switch keeps
        // the current spot, so switching at 600000 ms starts the new URL at 600000 ms.
        val resume = if (backend.currentSource.value == null) viewModel.resumePositionMs(playbackId) else backend.currentPositionMs
        // The database may answer on its own thread: the player is touched on the main thread only.
        withContext(Dispatchers.Main.immediate) { backend.playUrl(videoUrl, resume) }
    }
    // With automatic source choice on, the first prepared source of the next episode plays at once.
    LaunchedEffect(preloadedStreams) {
        // A null or empty list does nothing, and only the first stream is used; the effect runs
        // again only for a list not equal to the previous one, as it is keyed on that alone.
        val first = preloadedStreams?.firstOrNull() ?: return@LaunchedEffect
        // With autoSelectSource off, or with no callback, the list is left to the scaffold.
        if (settings.autoSelectSource) onPreloadedSourceSelected?.invoke(first.url)
    }
    // Collecting recomposes the screen on every source change; until the backend has a source, the
    // passed-in URL is used.
    val currentSourceUrl = backend.currentSource.collectAsState().value?.url ?: videoUrl
    // The backend serves as both controller and render surface, and leaving through the scaffold
    // reports a result with playNextRequested false.
    BasePlayerScaffold(
        controller = backend,
        renderSurface = backend,
        title = videoTitle,
        subtitle = videoSubtitle,
        logoUrl = videoLogo,
        currentSourceUrl = currentSourceUrl,
        onBack = { onBack(sessionResult(backend, videoUrl, playNextRequested = false)) },
        skipSegmentInfo = skipSegmentInfo,
        nextEpisodeInfo = nextEpisodeInfo,
        onAutoplayNextEpisode = onPlayNextEpisode?.let { playNext -> { url: String -> playNext(url) } },
        autoPlayNextEpisode = settings.autoPlayNextEpisode,
        autoplayThresholdMode = settings.autoplayThresholdMode,
        autoplayThresholdPercent = settings.autoplayThresholdPercent,
        autoplayThresholdSeconds = settings.autoplayThresholdSeconds,
        episodes = currentEpisodeList,
        currentEpisodeId = preloadedSourceEpisodeId,
        onEpisodeSelected = onEpisodeSelected,
        preloadedStreams = preloadedStreams,
        isPreparingNextEpisode = isPreparingNextEpisode,
        preparedNextEpisodeTitle = preparedNextEpisodeTitle,
        onPreloadedSourceSelected = onPreloadedSourceSelected,
        onDismissPreloadedSources = onDismissPreloadedSources,
        torrentProgress = torrentProgress,
        modifier = Modifier.fillMaxSize(),
    )
    // endRestartGroup returns null when this composition read nothing that could invalidate it,
    // and then no block is registered; otherwise the block receives every argument of this call.
    currentComposer.endRestartGroup()?.updateScope(
        PlayerScreenArgsLambda(
            videoUrl, videoTitle, videoSubtitle, videoLogo, posterUrl, playbackId, contentType, onBack, backendType,
            availableSources, availableExternalSubtitles, initialSelectedAudioTrackId, initialSelectedSubtitleTrackId,
            initialExternalSubtitleDelayMs, settings, skipSegmentInfo, nextEpisodeInfo, onPlayNextEpisode,
            currentEpisodeList, preloadedSourceEpisodeId, onEpisodeSelected, preloadedStreams, isPreparingNextEpisode,
            preparedNextEpisodeTitle, onPreloadedSourceSelected, onDismissPreloadedSources, onStartTorrent,
            torrentProgress, viewModel, 0, 0, 0, 0,
        ) as (Composer, Int) -> Unit,
    )
}

/**
 * A duration of zero or less becomes null, and a missing current source falls back to fallbackUrl;
 * the track ids and the subtitle delay are read at the moment of leaving.
 */
private fun sessionResult(backend: ExoPlayerBackend, fallbackUrl: String, playNextRequested: Boolean): PlayerSessionResult =
    PlayerSessionResult(
        positionMs = backend.currentPositionMs,
        durationMs = backend.durationMs.takeIf { it > 0 },
        playNextRequested = playNextRequested,
        sourceUrl = backend.currentSource.value?.url ?: fallbackUrl,
        audioTrackId = backend.selectedAudioTrackId.value,
        subtitleTrackId = backend.selectedSubtitleTrackId.value,
        subtitleDelayMs = backend.subtitleStyle.value.delayMs,
    )

/**
 * The player's lifecycle effect: pauses when the app goes to the background, saves the progress
 * on pause and when the screen leaves, and releases the backend then.
 */
fun playerScreenEffect(
    lifecycleOwner: LifecycleOwner,
    controller: PlayerPlaybackController,
    viewModel: PlayerViewModel,
    playbackId: String,
    title: String,
    posterUrl: String,
    contentType: String,
    scope: DisposableEffectScope,
): Any {
    // The controller must be an ExoPlayerBackend, because it is cast before any observer exists.
    val backend = controller as ExoPlayerBackend
    // Reads position and duration when called, not when built, so each save records the live
    // values.
    val save = {
        viewModel.saveProgress(playbackId, title, posterUrl, contentType, backend.currentPositionMs, backend.durationMs)
    }
    val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> save()
            // togglePlayPause flips the state, so playWhenReady guards it: a stop while already
            // paused must not start playback.
            Lifecycle.Event.ON_STOP -> if (backend.uiState.value.playWhenReady) backend.togglePlayPause()
            else -> Unit
        }
    }
    lifecycleOwner.lifecycle.addObserver(observer)
    return with(scope) {
        // Order matters: the observer goes first so that no lifecycle event reaches a released
        // backend, the final save still reads a live position, and release comes last.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            save()
            backend.release()
        }
    }
}

/** Recomposes [PlayerScreen] with the arguments of its last composition (its restart lambda). */
fun recomposePlayerScreen(
    videoUrl: String,
    videoTitle: String,
    videoSubtitle: String?,
    videoLogo: String?,
    posterUrl: String,
    playbackId: String,
    contentType: String,
    onBack: Function1<*, *>,
    backendType: PlayerBackendType,
    availableSources: List<*>,
    availableExternalSubtitles: List<*>,
    initialSelectedAudioTrackId: String?,
    initialSelectedSubtitleTrackId: String?,
    initialExternalSubtitleDelayMs: Long,
    settings: PlaybackSettings,
    skipSegmentInfo: SkipSegmentInfo?,
    nextEpisodeInfo: NextEpisodeInfo?,
    onPlayNextEpisode: Function1<*, *>?,
    currentEpisodeList: List<*>,
    preloadedSourceEpisodeId: String,
    onEpisodeSelected: Function2<*, *, *>?,
    preloadedStreams: List<*>?,
    isPreparingNextEpisode: Boolean,
    preparedNextEpisodeTitle: String?,
    onPreloadedSourceSelected: Function1<*, *>?,
    onDismissPreloadedSources: Function0<*>,
    onStartTorrent: Function4<*, *, *, *, *>,
    torrentProgress: TorrentProgress?,
    viewModel: PlayerViewModel,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int,
    composer: Composer,
    force: Int,
): Any {
    // The composer moves ahead of the masks to match the Java signature, and force is not passed
    // on.
    PlayerScreenRestart.restartPlayerScreen(
        videoUrl, videoTitle, videoSubtitle, videoLogo, posterUrl, playbackId, contentType, onBack, backendType,
        availableSources, availableExternalSubtitles, initialSelectedAudioTrackId, initialSelectedSubtitleTrackId,
        initialExternalSubtitleDelayMs, settings, skipSegmentInfo, nextEpisodeInfo, onPlayNextEpisode,
        currentEpisodeList, preloadedSourceEpisodeId, onEpisodeSelected, preloadedStreams, isPreparingNextEpisode,
        preparedNextEpisodeTitle, onPreloadedSourceSelected, onDismissPreloadedSources, onStartTorrent,
        torrentProgress, viewModel, composer, changed, changed1, changed2, default,
    )
    return Unit
}
