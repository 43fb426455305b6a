/*
 * Builds a D-pad driven video player screen in Compose, and supplies the plain functions that its
 * click bodies, restart hooks, labels and focus rules call. BasePlayerScaffold collects the
 * controller's flows and keeps the screen's own flags in remembered state. It drives timers with
 * LaunchedEffects keyed on those flags. The top-level functions below receive those same
 * MutableState objects and change them, so every click writes to the one shared set of flags. Most
 * actions call markInteraction first, which bumps the counter the timers are keyed on and clears
 * the pause overlay. Key events pass through onPreviewKeyEvent on the root Box before the focused
 * control sees them.
 */
@file:JvmName("BasePlayerScaffoldKt")

package com.galvelin.app.ui.player.base

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.torrent.TorrentProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.Collator

/** The colours a subtitle text may take, by name. */
@JvmField
val PLAYER_TEXT_COLORS: List<Pair<String, Int>> = listOf(
    "White" to 0xFFFFFFFF.toInt(),
    "Yellow" to 0xFFFFEB3B.toInt(),
    "Cyan" to 0xFF00E5FF.toInt(),
    "Green" to 0xFF76FF03.toInt(),
    "Orange" to 0xFFFF9800.toInt(),
    "Pink" to 0xFFFF4081.toInt(),
)

/** The backgrounds a subtitle may have; 0 is none. */
@JvmField
val PLAYER_BACKGROUND_COLORS: List<Pair<String, Int>> = listOf(
    "None" to 0x00000000,
    "Shade" to 0x80000000.toInt(),
    "Black" to 0xFF000000.toInt(),
    "Grey" to 0xCC424242.toInt(),
)

/**
 * The hide effect waits this long; because the effect is keyed on interactionSignal and
 * hideControlsSignal, each bump starts the 5 s wait again from zero.
 */
private const val CONTROLS_HIDE_DELAY_MS = 5_000L
/**
 * While playWhenReady is false and no interaction bumps the counter, the title overlay appears
 * after 6 s and the controls are hidden.
 */
private const val PAUSE_OVERLAY_DELAY_MS = 6_000L
/**
 * One Left or Right press moves the previewed position by 10 s. seekForward and seekBackward use
 * the same step but seek the controller directly, with no preview.
 */
private const val PREVIEW_SEEK_STEP_MS = 10_000L
/**
 * The preview effect restarts whenever pendingPreviewSeekPosition changes, so the seek runs only
 * 700 ms after the last press. For example, three Right presses 300 ms apart from 60,000 ms give
 * one seek to 90,000 ms.
 */
private const val PREVIEW_SEEK_COMMIT_MS = 700L
/**
 * The countdown effect shows 10, 9 … 1, one per second, so autoplay fires about 10 s after the
 * prompt appears.
 */
private const val NEXT_EPISODE_COUNTDOWN_SECONDS = 10
/**
 * These four strings are the values of activeTopBar and are also the option names
 * onMenuOptionSelected matches. Changing one changes which menu option opens that bar.
 */
private const val OFFSET_BAR = "offset"
private const val SIZE_BAR = "size"
private const val DELAY_BAR = "delay"
private const val COLOR_BAR = "color"

// ── State accessors shared by the scaffold's content classes ─────────────────────────────────

internal fun uiState(delegate: State<*>): PlayerUiState = delegate.value as PlayerUiState
/**
 * These casts are unchecked, so each delegate must come from the matching controller flow. Reading
 * .value during composition makes the caller recompose when that flow emits.
 */
internal fun sources(delegate: State<*>): List<*> = delegate.value as List<*>
internal fun audioTracks(delegate: State<*>): List<*> = delegate.value as List<*>
internal fun subtitleTracks(delegate: State<*>): List<*> = delegate.value as List<*>

/** A key press or click: restarts the hide timer and takes the pause overlay away. */
internal fun markInteraction(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>) {
    // Only the change matters, not the value: the hide and pause effects list intValue as a key,
    // so each increment cancels their running delay and starts it again.
    interactionSignal.intValue++
    (showPauseOverlay as MutableState<Boolean>).value = false
    (backHideArmed as MutableState<Boolean>).value = false
}

/**
 * A separate counter that only the hide effect watches; bumping it restarts the 5 s hide timer
 * without clearing the pause overlay or backHideArmed.
 */
internal fun scheduleHideControls(hideControlsSignal: MutableIntState) {
    hideControlsSignal.intValue++
}

/**
 * The seek overlay is turned off here because the visible controls already show the position;
 * bumping hideControlsSignal makes the controls hide again after CONTROLS_HIDE_DELAY_MS unless
 * something else holds them.
 */
internal fun showControlsTemporarily(showControls: MutableState<*>, showSeekOverlay: MutableState<*>, hideControlsSignal: MutableIntState) {
    setShowControls(showControls, true)
    setShowSeekOverlay(showSeekOverlay, false)
    scheduleHideControls(hideControlsSignal)
}

/**
 * null means no preview is pending. A non-null value overrides the displayed position and arms the
 * commit effect in the scaffold.
 */
internal fun setPendingPreviewSeekPosition(state: MutableState<*>, positionMs: Long?) {
    (state as MutableState<Long?>).value = positionMs
}

internal fun setActivePanel(state: MutableState<*>, panel: PlayerPanel) {
    (state as MutableState<PlayerPanel>).value = panel
}

/**
 * Like the other setters here, the cast is unchecked: state must hold a Boolean, because a value
 * of another type would only fail where it is later read.
 */
internal fun setShowControls(state: MutableState<*>, show: Boolean) {
    (state as MutableState<Boolean>).value = show
}

internal fun setShowSeekOverlay(state: MutableState<*>, show: Boolean) {
    (state as MutableState<Boolean>).value = show
}

/**
 * An open panel makes panelOpen true. That stops the hide timer, removes the controls overlay and
 * sends D-pad keys to the panel instead of the preview-seek handler.
 */
private fun openPanel(
    interactionSignal: MutableIntState,
    showPauseOverlay: MutableState<*>,
    backHideArmed: MutableState<*>,
    activePanel: MutableState<*>,
    showControls: MutableState<*>,
    panel: PlayerPanel,
) {
    // The interaction comes first so that a showing pause overlay is cleared before the panel
    // covers the screen.
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    setActivePanel(activePanel, panel)
    setShowControls(showControls, false)
}

/**
 * The player's screen around the video: loading, pause and seek overlays, the controls, the
 * skip-intro and next-episode prompts, the side panels and the subtitle bars, driven by
 * controller; renderSurface draws the video.
 */
@Composable
@NonRestartableComposable
fun BasePlayerScaffold(
    controller: PlayerPlaybackController,
    renderSurface: PlayerRenderSurface,
    title: String,
    subtitle: String?,
    logoUrl: String?,
    currentSourceUrl: String,
    onBack: () -> Unit,
    skipSegmentInfo: SkipSegmentInfo?,
    nextEpisodeInfo: NextEpisodeInfo?,
    onAutoplayNextEpisode: ((String) -> Unit)?,
    autoPlayNextEpisode: Boolean,
    autoplayThresholdMode: String,
    autoplayThresholdPercent: Int,
    autoplayThresholdSeconds: Int,
    episodes: List<MetaVideo>,
    currentEpisodeId: String,
    onEpisodeSelected: ((MetaVideo, String?) -> Unit)?,
    preloadedStreams: List<PlayerSourceOption>?,
    isPreparingNextEpisode: Boolean,
    preparedNextEpisodeTitle: String?,
    onPreloadedSourceSelected: ((String) -> Unit)?,
    onDismissPreloadedSources: () -> Unit,
    torrentProgress: TorrentProgress?,
    modifier: Modifier = Modifier,
) {
    // Opens a restart group with a fixed key. It is closed by endRestartGroup at the end, and
    // everything composed in between belongs to the scope that can be re-run on its own.
    currentComposer.startRestartGroup(-1930312277)
    // These four are kept as State objects rather than delegated values, so the helpers above and
    // the content classes below read them only when they need them.
    val uiStateDelegate = controller.uiState.collectAsState()
    val sourcesDelegate = controller.sources.collectAsState()
    val audioTracksDelegate = controller.audioTracks.collectAsState()
    val subtitleTracksDelegate = controller.subtitleTracks.collectAsState()
    // Delegated reads: any emission of these four flows recomposes the scaffold.
    val selectedAudioTrackId by controller.selectedAudioTrackId.collectAsState()
    val selectedSubtitleTrackId by controller.selectedSubtitleTrackId.collectAsState()
    val subtitleStyle by controller.subtitleStyle.collectAsState()
    val currentSource by controller.currentSource.collectAsState()

    // Counter bumped by markInteraction on every key press or click. It is a key of both the hide
    // effect and the pause effect.
    val interactionSignal = remember { mutableIntStateOf(0) }
    val showPauseOverlay = remember { mutableStateOf(false) }
    // Set when Back hides the controls and cleared by any interaction.
    val backHideArmed = remember { mutableStateOf(false) }
    // The controls start visible, so a fresh player shows them and then hides them after 5 s of
    // playback.
    val showControls = remember { mutableStateOf(true) }
    val showSeekOverlay = remember { mutableStateOf(false) }
    val hideControlsSignal = remember { mutableIntStateOf(0) }
    // Holds the previewed target while Left or Right presses accumulate; it is cleared after the
    // seek has landed and its overlay has gone.
    val pendingPreviewSeekPosition = remember { mutableStateOf<Long?>(null) }
    val activePanel = remember { mutableStateOf(PlayerPanel.NONE) }
    // Holds one of the bar strings while a subtitle bar is open, or null. A non-null value counts
    // as an open panel.
    val activeTopBar = remember { mutableStateOf<String?>(null) }
    // Keyed on nextEpisodeInfo: when a new next episode arrives, both flags start false again, so
    // dismissing or requesting one episode does not carry over to the next.
    val nextEpisodeDismissed = remember(nextEpisodeInfo) { mutableStateOf(false) }
    val nextEpisodeRequested = remember(nextEpisodeInfo) { mutableStateOf(false) }
    // Keyed on skipSegmentInfo, so a dismissed skip prompt comes back for a new segment set.
    val skipIntroDismissed = remember(skipSegmentInfo) { mutableStateOf(false) }
    // Leaving is routed through this flag, so the click bodies below, which only get MutableState
    // objects, can end the screen through the exit effect.
    val exitRequested = remember { mutableStateOf(false) }
    // 0 means no countdown is running; the next-episode effect writes 10 down to 1 here.
    val countdownSeconds = remember { mutableIntStateOf(0) }
    val playPauseFocusRequester = remember { FocusRequester() }
    val seekBarFocusRequester = remember { FocusRequester() }
    val skipIntroFocusRequester = remember { FocusRequester() }
    val nextEpisodeFocusRequester = remember { FocusRequester() }
    val playNextFocusRequester = remember { FocusRequester() }
    // When the controls and prompts are gone, this requester focuses the root Box, so its
    // onPreviewKeyEvent keeps getting D-pad keys.
    val rootFocusRequester = remember { FocusRequester() }
    // The exit effect is keyed only on exitRequested; rememberUpdatedState lets it call the newest
    // onBack even if the caller passes a new lambda later.
    val currentOnBack = rememberUpdatedState(onBack)

    val state = uiState(uiStateDelegate)
    // A pending preview wins over the player's position, so the seek overlay, the controls and the
    // prompt checks below all use the previewed time. For example, at 60,000 ms two Right presses
    // show 80,000 ms before any seek happens.
    val displayPositionMs = pendingPreviewSeekPosition.value ?: state.positionMs
    // derivedStateOf recomputes when the states it reads change, and it triggers recomposition
    // here only when the Boolean result flips, not on every uiState emission.
    val showLoading by remember { derivedStateOf(SelectableSupplier(0, uiStateDelegate) as () -> Boolean) }
    // Any of the three counts as open: a side panel, a subtitle bar, or the preloaded-sources
    // list, which shows while preloadedStreams is non-null.
    val panelOpen = activePanel.value != PlayerPanel.NONE || activeTopBar.value != null || preloadedStreams != null

    // Controls hide after a while of playback without key presses.
    LaunchedEffect(showControls.value, interactionSignal.intValue, hideControlsSignal.intValue, state.isPlaying, panelOpen) {
        // The effect restarts whenever a key changes, so returning early just leaves the controls
        // up until the next change makes hiding possible again.
        if (!showControls.value || !state.isPlaying || panelOpen) return@LaunchedEffect
        delay(CONTROLS_HIDE_DELAY_MS)
        showControls.value = false
    }
    // A long pause shows the title over the video.
    LaunchedEffect(state.playWhenReady, interactionSignal.intValue) {
        // Reset first, so resuming playback or any interaction removes the overlay at once, before
        // the new delay starts.
        showPauseOverlay.value = false
        if (state.playWhenReady) return@LaunchedEffect
        delay(PAUSE_OVERLAY_DELAY_MS)
        showPauseOverlay.value = true
        // The controls are hidden too, so the title overlay, whose visibility needs them gone, can
        // actually show.
        showControls.value = false
    }
    // A previewed seek lands once the keys rest.
    LaunchedEffect(pendingPreviewSeekPosition.value) {
        // Each new preview value cancels the previous run of this effect, which acts as a
        // debounce: only the last value survives the 700 ms wait.
        val target = pendingPreviewSeekPosition.value ?: return@LaunchedEffect
        delay(PREVIEW_SEEK_COMMIT_MS)
        controller.seekTo(target)
        // pendingPreviewSeekPosition stays set for another 1.2 s, so the display keeps the target
        // instead of jumping back to the old position before the player reports the new one.
        // Clearing it restarts this effect, which then returns at once on null.
        delay(1_200L)
        showSeekOverlay.value = false
        pendingPreviewSeekPosition.value = null
    }
    // Fires only when the key changes to true. retryPlayback resets it to false, so a later exit
    // request is a change again.
    LaunchedEffect(exitRequested.value) {
        if (exitRequested.value) currentOnBack.value()
    }
    // The request flag is reset only when nextEpisodeInfo changes, so this callback runs once per
    // next episode even if the prompt is pressed again.
    LaunchedEffect(nextEpisodeRequested.value) {
        if (nextEpisodeRequested.value) onAutoplayNextEpisode?.invoke(currentSourceUrl)
    }

    val introEndMs = skipSegmentInfo?.introEndMs
    // introStartMs defaults to 0 and the end is exclusive. With an intro of 30,000 to 90,000 ms,
    // 89,999 ms is in and 90,000 ms is out.
    val inIntro = introEndMs != null && !skipIntroDismissed.value &&
        displayPositionMs >= (skipSegmentInfo.introStartMs ?: 0) && displayPositionMs < introEndMs
    val remainingMs = state.durationMs - displayPositionMs
    // "percent" compares the position with a share of the duration; any other mode compares the
    // remaining time. Both need a known duration. With a 2,400,000 ms duration, 95 percent gives
    // 2,280,000 ms, while 30 seconds trips once 30,000 ms or less remain.
    val pastThreshold = state.durationMs > 0 && if (autoplayThresholdMode == "percent") {
        displayPositionMs >= state.durationMs * autoplayThresholdPercent / 100
    } else {
        remainingMs <= autoplayThresholdSeconds * 1_000L
    }
    // With no outro start the outro never counts; otherwise reaching it shows the prompt even
    // before the threshold.
    val outroReached = skipSegmentInfo?.outroStartMs?.let { displayPositionMs >= it } ?: false
    // No prompt appears while the next episode is being prepared or while its preloaded sources
    // are listed.
    val canPlayNext = nextEpisodeInfo != null && onAutoplayNextEpisode != null && !isPreparingNextEpisode && preloadedStreams == null
    // The countdown prompt belongs to the time before the end; once the video ends, showPlayNext
    // takes over with a plain play-next button.
    val showNextEpisode = canPlayNext && (pastThreshold || outroReached) && !nextEpisodeDismissed.value && !state.isEnded
    val showPlayNext = canPlayNext && state.isEnded
    // A prompt or the error overlay takes OK while the controls are hidden; with them hidden, a
    // shown prompt holds the focus (the error overlay focuses its own Retry).
    val errorShown = state.errorMessage != null
    // The intro prompt has first claim on focus, then the next-episode prompt, then play-next.
    val promptFocusRequester = when {
        inIntro -> skipIntroFocusRequester
        showNextEpisode -> nextEpisodeFocusRequester
        showPlayNext -> playNextFocusRequester
        else -> null
    }
    // Prompts get focus only while the controls are hidden, no panel is open and no error shows;
    // otherwise null leaves the focus to those.
    val hiddenFocus = if (showControls.value || panelOpen || errorShown) null else promptFocusRequester
    LaunchedEffect(showControls.value, panelOpen, hiddenFocus) {
        // requestFocus throws when its requester is not attached to a composed node, so
        // runCatching keeps a missing target from crashing the effect.
        if (showControls.value && !panelOpen) runCatching { playPauseFocusRequester.requestFocus() }
        else if (!panelOpen && !errorShown) runCatching { (hiddenFocus ?: rootFocusRequester).requestFocus() }
    }
    // Restarts whenever the prompt appears or goes or the setting flips. It resets to 0 first,
    // runs only when both are true, and cancelling it (for example by dismissing the prompt) stops
    // the countdown before autoplay.
    LaunchedEffect(showNextEpisode, autoPlayNextEpisode) {
        countdownSeconds.intValue = 0
        if (!showNextEpisode || !autoPlayNextEpisode) return@LaunchedEffect
        for (second in NEXT_EPISODE_COUNTDOWN_SECONDS downTo 1) {
            countdownSeconds.intValue = second
            delay(1_000L)
        }
        countdownSeconds.intValue = 0
        // After the last second the display is cleared, and autoplay goes through
        // NextEpisodeSlot.autoplayNextEpisode with the same callback and URL the prompt's button
        // uses.
        NextEpisodeSlot.autoplayNextEpisode(onAutoplayNextEpisode, currentSourceUrl)
    }

    // Back unwinds from the innermost layer: a subtitle bar returns to the subtitle panel, a panel
    // closes and brings the controls back, the preloaded list is dismissed, visible controls are
    // hidden, and only on a bare screen does it reach the same exit action the error overlay's
    // Exit uses.
    val handleBack: () -> Unit = {
        when {
            activeTopBar.value != null -> { activeTopBar.value = null; activePanel.value = PlayerPanel.SUBTITLES }
            // After the shared close action, the panel is cleared and the controls shown, matching
            // dismissPanel below.
            activePanel.value != PlayerPanel.NONE -> BasePlayerActionsLambda(interactionSignal, showPauseOverlay, backHideArmed, hideControlsSignal).invoke().also { activePanel.value = PlayerPanel.NONE; showControls.value = true }
            preloadedStreams != null -> onDismissPreloadedSources()
            // Hiding the controls also arms backHideArmed, which the next interaction clears.
            showControls.value -> { showControls.value = false; backHideArmed.value = true }
            else -> BasePlayerProfileLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, exitRequested, 3).invoke()
        }
    }
    // The system back dispatcher and the key handler below both end in handleBack.
    BackHandler(onBack = handleBack)

    Box(
        modifier
            .background(Color.Black)
            .focusRequester(rootFocusRequester)
            .onPreviewKeyEvent { event ->
                // Back is the player's own: left to the focused control, it would only move the focus out.
                if (event.key == Key.Back) {
                    // Back is consumed on both KeyDown and KeyUp but acted on only at KeyUp, so
                    // one press runs handleBack once.
                    if (event.type == KeyEventType.KeyUp) handleBack()
                    return@onPreviewKeyEvent true
                }
                // With the controls shown or a panel open, keys go to the focused control; the
                // handlers below only run on a bare screen and only on KeyDown.
                if (event.type != KeyEventType.KeyDown || showControls.value || panelOpen) return@onPreviewKeyEvent false
                when (event.key) {
                    Key.DirectionLeft, Key.DirectionRight -> {
                        markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
                        val step = if (event.key == Key.DirectionLeft) -PREVIEW_SEEK_STEP_MS else PREVIEW_SEEK_STEP_MS
                        // Starting from the pending value lets repeated presses add up before the
                        // commit delay runs out.
                        val base = pendingPreviewSeekPosition.value ?: state.positionMs
                        // An unknown duration (0 or less) leaves no upper bound. At 5,000 ms, a
                        // Left press gives -5,000, which is clamped to 0.
                        val upper = if (state.durationMs > 0) state.durationMs else Long.MAX_VALUE
                        setPendingPreviewSeekPosition(pendingPreviewSeekPosition, (base + step).coerceIn(0L, upper))
                        setShowSeekOverlay(showSeekOverlay, true)
                        true
                    }
                    Key.DirectionUp, Key.DirectionDown, Key.DirectionCenter, Key.Enter -> {
                        // OK goes to the focused prompt or the error overlay's button by returning
                        // false; the pending preview is dropped so its commit cannot seek back
                        // after a skip.
                        if (event.key.let { it == Key.DirectionCenter || it == Key.Enter } && (promptFocusRequester != null || errorShown)) {
                            // The focused prompt takes OK; a previewed seek would undo its skip.
                            setPendingPreviewSeekPosition(pendingPreviewSeekPosition, null)
                            return@onPreviewKeyEvent false
                        }
                        // Up, Down or OK on a bare screen only wake the controls; they do not act
                        // on playback.
                        markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
                        showControlsTemporarily(showControls, showSeekOverlay, hideControlsSignal)
                        true
                    }
                    Key.MediaPlayPause, Key.Spacebar -> {
                        // The same action object, built with code 0, is used as the subtitle bars'
                        // play/pause below.
                        BasePlayerActionsLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, 0).invoke()
                        true
                    }
                    else -> false
                }
            }
            .focusable(),
    ) {
        // Box stacks later children above earlier ones, so the surface is the bottom layer and
        // everything below it draws on top.
        ComposePlayerSurface(renderSurface, Modifier.fillMaxSize())
        // The loading overlay also stays up while torrent progress is reported, even if the player
        // is not buffering.
        AnimatedVisibility(showLoading || torrentProgress != null, enter = fadeIn(), exit = fadeOut()) {
            with(AnimatedLoadingOverlay(torrentProgress)) { Content() }
        }
        // The title overlay only shows on a bare screen; showing the controls or a panel hides it
        // even before the next interaction.
        AnimatedVisibility(showPauseOverlay.value && !showControls.value && !panelOpen, enter = fadeIn(), exit = fadeOut()) {
            with(AnimatedPauseBrandOverlay(logoUrl, PlayerHeaderInfo(title, subtitle))) { Content() }
        }
        // The seek overlay shows only with the controls hidden; with them shown, the controls
        // display displayPositionMs themselves.
        AnimatedVisibility(showSeekOverlay.value && !showControls.value, enter = fadeIn(), exit = fadeOut()) {
            SeekOverlayContent(displayPositionMs, uiStateDelegate).invoke(this)
        }
        AnimatedVisibility(showControls.value && !panelOpen, enter = fadeIn(), exit = fadeOut()) {
            Box(Modifier.fillMaxSize()) {
                (StringPairLambda(title, subtitle.orEmpty(), 0, 1) as @Composable () -> Unit)()
                // It is handed the shared states so its buttons can call the click bodies below
                // with the same objects the scaffold reads.
                PlayerControlsOverlayContent(
                    displayPositionMs, state.playWhenReady, playPauseFocusRequester, seekBarFocusRequester, controller,
                    episodes, onEpisodeSelected, uiStateDelegate, sourcesDelegate, audioTracksDelegate,
                    subtitleTracksDelegate, interactionSignal, showPauseOverlay, backHideArmed, showControls,
                    showSeekOverlay, hideControlsSignal, pendingPreviewSeekPosition, activePanel,
                ).invoke(this@AnimatedVisibility)
            }
        }
        // A prompt is hidden under any panel, but its dismissed flag is not changed, so it returns
        // when the panel closes if it is still due.
        AnimatedVisibility(inIntro && !panelOpen, modifier = Modifier.align(Alignment.BottomEnd).padding(48.dp), enter = fadeIn(), exit = fadeOut()) {
            with(SkipIntroSlot(skipSegmentInfo, controller, skipIntroFocusRequester)) { Content() }
            // This LaunchedEffect runs each time the prompt enters composition, and it takes focus
            // only when the controls are hidden.
            LaunchedEffect(Unit) { if (!showControls.value) runCatching { skipIntroFocusRequester.requestFocus() } }
        }
        AnimatedVisibility(showNextEpisode && !panelOpen, modifier = Modifier.align(Alignment.BottomEnd).padding(48.dp), enter = fadeIn(), exit = fadeOut()) {
            with(NextEpisodeSlot(nextEpisodeInfo, onAutoplayNextEpisode, currentSourceUrl, nextEpisodeFocusRequester, countdownSeconds)) { Content() }
            LaunchedEffect(Unit) { if (!showControls.value) runCatching { nextEpisodeFocusRequester.requestFocus() } }
        }
        // Unlike the other two prompts, play-next takes focus whether or not the controls are
        // shown.
        AnimatedVisibility(showPlayNext && !panelOpen, modifier = Modifier.align(Alignment.BottomEnd).padding(48.dp), enter = fadeIn(), exit = fadeOut()) {
            with(PlayNextSlot(onAutoplayNextEpisode, currentSourceUrl, playNextFocusRequester)) { Content() }
            LaunchedEffect(Unit) { runCatching { playNextFocusRequester.requestFocus() } }
        }
        AnimatedVisibility(isPreparingNextEpisode, modifier = Modifier.align(Alignment.Center), enter = fadeIn(), exit = fadeOut()) {
            // The label is "Preparing" followed by the prepared title, or a generic text when no
            // title is known.
            LoadingOverlay(TorrentProgress(preparedNextEpisodeTitle?.let { "Preparing $it" } ?: "Preparing next episode"))
        }
        // Retry and Exit are built from the same class with codes 2 and 3, and code 3 is also
        // handleBack's last case. onShown hides the controls so the overlay's buttons hold the
        // screen.
        PlayerErrorOverlay(
            visible = state.errorMessage != null && !panelOpen,
            positionMs = state.positionMs,
            hasOtherSources = sources(sourcesDelegate).size > 1,
            onRetry = BasePlayerProfileLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, exitRequested, 2) as () -> Unit,
            onSources = BasePlayerScaffoldLambda(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, hideControlsSignal, 3) as () -> Unit,
            onExit = BasePlayerProfileLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, exitRequested, 3) as () -> Unit,
            onShown = { showControls.value = false },
        )

        // The four-argument action used by handleBack; dismissPanel adds the panel reset and shows
        // the controls.
        val closePanel = BasePlayerActionsLambda(interactionSignal, showPauseOverlay, backHideArmed, hideControlsSignal) as () -> Unit
        val dismissPanel = {
            closePanel()
            activePanel.value = PlayerPanel.NONE
            showControls.value = true
        }
        // Rebuilt only when the sources list changes. Each item's second line is the description,
        // or the title when there is no description.
        val sourceItems = remember(sources(sourcesDelegate)) {
            (sources(sourcesDelegate) as List<PlayerSourceOption>).map { PanelItem(it.id, it.label, it.description ?: it.title) }
        }
        SelectionSidePanel(
            visible = activePanel.value == PlayerPanel.SOURCES,
            title = "Sources",
            items = sourceItems,
            selectedId = currentSource?.id.orEmpty(),
            onDismiss = dismissPanel,
            onSelect = { item -> controller.selectSource(item.id); dismissPanel() },
        )
        // Selecting an audio track goes through the controls action with code 0; the panel's own
        // onDismiss closes it.
        AudioSelectionSidePanel(
            visible = activePanel.value == PlayerPanel.AUDIO,
            title = "Audio",
            tracks = audioTracks(audioTracksDelegate) as List<PlayerTrackOption>,
            selectedId = selectedAudioTrackId.orEmpty(),
            onDismiss = dismissPanel,
            onSelect = BasePlayerControlsLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, 0) as (String) -> Unit,
        )
        // Opening a bar closes the side panel first. closeBar and handleBack both return to the
        // subtitles panel, so the bar acts as a sub-screen of it.
        val openBar = { bar: String ->
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            activePanel.value = PlayerPanel.NONE
            activeTopBar.value = bar
        }
        // With no subtitle selected, SUBTITLE_OFF_ID is passed, so the off entry appears selected.
        SubtitleSelectionSidePanel(
            visible = activePanel.value == PlayerPanel.SUBTITLES,
            tracks = subtitleTracks(subtitleTracksDelegate) as List<PlayerTrackOption>,
            selectedId = selectedSubtitleTrackId ?: SUBTITLE_OFF_ID,
            onDismiss = dismissPanel,
            onSelect = BasePlayerControlsLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, 1) as (String) -> Unit,
            onShowOffsetBar = { openBar(OFFSET_BAR) },
            onShowSizeBar = { openBar(SIZE_BAR) },
            onShowDelayBar = { openBar(DELAY_BAR) },
            onShowColorBar = { openBar(COLOR_BAR) },
        )
        // Picking the episode already playing only closes the panel; another one is passed on with
        // the current source URL.
        EpisodesSidePanel(
            visible = activePanel.value == PlayerPanel.EPISODES,
            title = "Episodes",
            episodes = episodes,
            onDismiss = dismissPanel,
            onSelect = { episode ->
                dismissPanel()
                if (episode.id != currentEpisodeId) onEpisodeSelected?.invoke(episode, currentSourceUrl)
            },
        )
        // Items are keyed by stream URL, so the id that onSelect receives is the URL handed to
        // onPreloadedSourceSelected.
        val preloadedItems = remember(preloadedStreams) {
            preloadedStreams.orEmpty().map { PanelItem(it.url, it.label, it.description ?: it.title) }
        }
        // It is visible whenever preloadedStreams is non-null, even for an empty list, which keeps
        // panelOpen true until it is dismissed.
        SelectionSidePanel(
            visible = preloadedStreams != null,
            title = preparedNextEpisodeTitle ?: "Next episode",
            items = preloadedItems,
            selectedId = "",
            onDismiss = onDismissPreloadedSources,
            onSelect = { item -> onPreloadedSourceSelected?.invoke(item.id) },
        )

        val playPause = BasePlayerActionsLambda(controller, interactionSignal, showPauseOverlay, backHideArmed, 0) as () -> Unit
        // Closing a bar reopens the subtitles panel rather than returning to the video.
        val closeBar = {
            activeTopBar.value = null
            activePanel.value = PlayerPanel.SUBTITLES
        }
        // Each bar lambda builds its new style from this snapshot of the current style and hands
        // the whole copy to the controller.
        val style = subtitleStyle
        // Offset moves in steps of 1 within 0 to 50 percent.
        SubtitleOffsetTopBar(
            visible = activeTopBar.value == OFFSET_BAR,
            offsetPercent = style.offsetPercent,
            isPlaying = state.playWhenReady,
            onPlayPause = playPause,
            onDecrement = { controller.updateSubtitleStyle(style.copy(offsetPercent = (style.offsetPercent - 1).coerceAtLeast(0))) },
            onIncrement = { controller.updateSubtitleStyle(style.copy(offsetPercent = (style.offsetPercent + 1).coerceAtMost(50))) },
            onClose = closeBar,
        )
        // Size moves in steps of 10 within 50 to 300 percent; from 290, one increment gives 300
        // and further increments keep it at 300.
        SubtitleSizeTopBar(
            visible = activeTopBar.value == SIZE_BAR,
            sizePercent = style.sizePercent,
            isPlaying = state.playWhenReady,
            onPlayPause = playPause,
            onDecrement = { controller.updateSubtitleStyle(style.copy(sizePercent = (style.sizePercent - 10).coerceAtLeast(50))) },
            onIncrement = { controller.updateSubtitleStyle(style.copy(sizePercent = (style.sizePercent + 10).coerceAtMost(300))) },
            onClose = closeBar,
        )
        // Delay moves in steps of 250 ms within 0 to 10,000 ms, and it is shown as an Int.
        SubtitleDelayTopBar(
            visible = activeTopBar.value == DELAY_BAR,
            delayMs = style.delayMs.toInt(),
            isPlaying = state.playWhenReady,
            onPlayPause = playPause,
            onDecrement = { controller.updateSubtitleStyle(style.copy(delayMs = (style.delayMs - 250L).coerceAtLeast(0L))) },
            onIncrement = { controller.updateSubtitleStyle(style.copy(delayMs = (style.delayMs + 250L).coerceAtMost(10_000L))) },
            onClose = closeBar,
        )
        // Colours are stored as given, without the clamping the other bars apply.
        SubtitleColorTopBar(
            visible = activeTopBar.value == COLOR_BAR,
            textColor = style.textColor,
            backgroundColor = style.backgroundColor,
            isPlaying = state.playWhenReady,
            onPlayPause = playPause,
            onSetTextColor = { color -> controller.updateSubtitleStyle(style.copy(textColor = color)) },
            onSetBackgroundColor = { color -> controller.updateSubtitleStyle(style.copy(backgroundColor = color)) },
            onClose = closeBar,
        )
    }
    // endRestartGroup returns null when the group read nothing that can trigger a restart.
    // Otherwise PlayerScreenFunction is registered with every argument, so the runtime can
    // recompose this scaffold on its own.
    currentComposer.endRestartGroup()?.updateScope(
        PlayerScreenFunction(
            controller, renderSurface, title, subtitle, logoUrl, currentSourceUrl, onBack, skipSegmentInfo,
            nextEpisodeInfo, onAutoplayNextEpisode, autoPlayNextEpisode, autoplayThresholdMode,
            autoplayThresholdPercent, autoplayThresholdSeconds, episodes, currentEpisodeId, onEpisodeSelected,
            preloadedStreams, isPreparingNextEpisode, preparedNextEpisodeTitle, onPreloadedSourceSelected,
            onDismissPreloadedSources, torrentProgress, modifier, 0, 0, 0, 0,
        ) as (Composer, Int) -> Unit,
    )
}

// ── Restart bodies: each calls its composable again with the arguments it captured ──────────

fun recomposeBasePlayerScaffold(
    controller: PlayerPlaybackController, renderSurface: PlayerRenderSurface, title: String, subtitle: String?,
    logoUrl: String?, currentSourceUrl: String, onBack: Function0<*>, skipSegmentInfo: SkipSegmentInfo?,
    nextEpisodeInfo: NextEpisodeInfo?, onAutoplayNextEpisode: Function1<*, *>?, autoPlayNextEpisode: Boolean,
    autoplayThresholdMode: String, autoplayThresholdPercent: Int, autoplayThresholdSeconds: Int, episodes: List<*>,
    currentEpisodeId: String, onEpisodeSelected: Function2<*, *, *>?, preloadedStreams: List<*>?,
    isPreparingNextEpisode: Boolean, preparedNextEpisodeTitle: String?, onPreloadedSourceSelected: Function1<*, *>?,
    onDismissPreloadedSources: Function0<*>, torrentProgress: TorrentProgress?, modifier: Modifier,
    changed: Int, changed1: Int, changed2: Int, default: Int, composer: Composer, force: Int,
): Any {
    // Hands the captured arguments to PlayerComposeBridge.BasePlayerScaffold, with the composer
    // placed before the change and default masks; the Unit result lets it serve as an
    // Any-returning restart body.
    PlayerComposeBridge.BasePlayerScaffold(
        controller, renderSurface, title, subtitle, logoUrl, currentSourceUrl, onBack, skipSegmentInfo,
        nextEpisodeInfo, onAutoplayNextEpisode, autoPlayNextEpisode, autoplayThresholdMode, autoplayThresholdPercent,
        autoplayThresholdSeconds, episodes, currentEpisodeId, onEpisodeSelected, preloadedStreams,
        isPreparingNextEpisode, preparedNextEpisodeTitle, onPreloadedSourceSelected, onDismissPreloadedSources,
        torrentProgress, modifier, composer, changed, changed1, changed2, default,
    )
    // Every restart body returns Unit as Any, so it fits the untyped function shape that
    // updateScope callers cast to.
    return Unit
}

/**
 * Restart body for the source and preloaded-stream side panels.
 */
fun selectionSidePanel(scope: BoxScope, visible: Boolean, title: String, items: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SelectionSidePanel(scope, visible, title, items, selectedId, onDismiss, onSelect, composer, changed)
    return Unit
}

/**
 * Despite its name, this one restarts AudioSelectionSidePanel.
 */
fun selectionListPanel(scope: BoxScope, visible: Boolean, title: String, items: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.AudioSelectionSidePanel(scope, visible, title, items, selectedId, onDismiss, onSelect, composer, changed)
    return Unit
}

/**
 * Same body as selectionSidePanel.
 */
fun selectionDialog(scope: BoxScope, visible: Boolean, title: String, items: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any =
    selectionSidePanel(scope, visible, title, items, selectedId, onDismiss, onSelect, changed, composer, force)

/**
 * Same body as selectionSidePanel.
 */
fun selectionPanel(scope: BoxScope, visible: Boolean, title: String, items: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any =
    selectionSidePanel(scope, visible, title, items, selectedId, onDismiss, onSelect, changed, composer, force)

/**
 * Same body as selectionSidePanel.
 */
fun selectionOverlay(scope: BoxScope, visible: Boolean, title: String, items: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any =
    selectionSidePanel(scope, visible, title, items, selectedId, onDismiss, onSelect, changed, composer, force)

/**
 * Restart body for EpisodesSidePanel, which takes no selectedId.
 */
fun `titledItemsSection$lambda`(scope: BoxScope, visible: Boolean, title: String, items: List<*>, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.EpisodesSidePanel(scope, visible, title, items, onDismiss, onSelect, composer, changed)
    return Unit
}

/**
 * Same body as the episodes restart above.
 */
fun `titledItemsFooter$lambda`(scope: BoxScope, visible: Boolean, title: String, items: List<*>, onDismiss: Function0<*>, onSelect: Function1<*, *>, changed: Int, composer: Composer, force: Int): Any =
    `titledItemsSection$lambda`(scope, visible, title, items, onDismiss, onSelect, changed, composer, force)

/**
 * Restart body for the offset bar; value is the offset percent.
 */
fun `audioSection$lambda`(scope: BoxScope, visible: Boolean, value: Int, isPlaying: Boolean, onPlayPause: Function0<*>, onDecrement: Function0<*>, onIncrement: Function0<*>, onClose: Function0<*>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleOffsetTopBar(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement, onClose, composer, changed)
    return Unit
}

/**
 * Restart body for the size bar; value is the size percent.
 */
fun `subtitleSection$lambda`(scope: BoxScope, visible: Boolean, value: Int, isPlaying: Boolean, onPlayPause: Function0<*>, onDecrement: Function0<*>, onIncrement: Function0<*>, onClose: Function0<*>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleSizeTopBar(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement, onClose, composer, changed)
    return Unit
}

/**
 * Restart body for the delay bar; value is the delay in ms as an Int.
 */
fun `trackSection$lambda`(scope: BoxScope, visible: Boolean, value: Int, isPlaying: Boolean, onPlayPause: Function0<*>, onDecrement: Function0<*>, onIncrement: Function0<*>, onClose: Function0<*>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleDelayTopBar(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement, onClose, composer, changed)
    return Unit
}

/**
 * Same body as the delay-bar restart.
 */
fun `subtitleSectionBody$lambda`(scope: BoxScope, visible: Boolean, value: Int, isPlaying: Boolean, onPlayPause: Function0<*>, onDecrement: Function0<*>, onIncrement: Function0<*>, onClose: Function0<*>, changed: Int, composer: Composer, force: Int): Any =
    `trackSection$lambda`(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement, onClose, changed, composer, force)

/**
 * Restart body for the colour bar, which takes two colours and two setters in place of a value.
 */
fun `audioTrackPanel$lambda`(scope: BoxScope, visible: Boolean, textColor: Int, backgroundColor: Int, isPlaying: Boolean, onPlayPause: Function0<*>, onSetTextColor: Function1<*, *>, onSetBackgroundColor: Function1<*, *>, onClose: Function0<*>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleColorTopBar(scope, visible, textColor, backgroundColor, isPlaying, onPlayPause, onSetTextColor, onSetBackgroundColor, onClose, composer, changed)
    return Unit
}

/**
 * Same body as the colour-bar restart.
 */
fun `subtitleTrackPanel$lambda`(scope: BoxScope, visible: Boolean, textColor: Int, backgroundColor: Int, isPlaying: Boolean, onPlayPause: Function0<*>, onSetTextColor: Function1<*, *>, onSetBackgroundColor: Function1<*, *>, onClose: Function0<*>, changed: Int, composer: Composer, force: Int): Any =
    `audioTrackPanel$lambda`(scope, visible, textColor, backgroundColor, isPlaying, onPlayPause, onSetTextColor, onSetBackgroundColor, onClose, changed, composer, force)

/**
 * Restart body for the subtitle side panel, which needs two change words and a default mask
 * because of its number of parameters.
 */
fun `layoutSection$lambda`(scope: BoxScope, visible: Boolean, title: String, tracks: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, onShowOffsetBar: Function0<*>, onShowSizeBar: Function0<*>, onShowDelayBar: Function0<*>, onShowColorBar: Function0<*>, changed: Int, changed1: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleSelectionSidePanel(scope, visible, title, tracks, selectedId, onDismiss, onSelect, onShowOffsetBar, onShowSizeBar, onShowDelayBar, onShowColorBar, composer, changed, changed1, default)
    return Unit
}

/**
 * Same body as the subtitle-panel restart.
 */
fun `layoutFooter$lambda`(scope: BoxScope, visible: Boolean, title: String, tracks: List<*>, selectedId: String, onDismiss: Function0<*>, onSelect: Function1<*, *>, onShowOffsetBar: Function0<*>, onShowSizeBar: Function0<*>, onShowDelayBar: Function0<*>, onShowColorBar: Function0<*>, changed: Int, changed1: Int, default: Int, composer: Composer, force: Int): Any =
    `layoutSection$lambda`(scope, visible, title, tracks, selectedId, onDismiss, onSelect, onShowOffsetBar, onShowSizeBar, onShowDelayBar, onShowColorBar, changed, changed1, default, composer, force)

/**
 * Restart body for one audio language row.
 */
fun audioLanguageGroup(group: AudioLanguageGroup, isSelected: Boolean, isSelectedVariantParent: Boolean, onSelected: Function0<*>, onMoveRight: Function0<*>, selectedVariantFocusRequester: FocusRequester, onFocused: Function0<*>, itemFocusRequester: FocusRequester, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.AudioLanguageListItem(group, isSelected, isSelectedVariantParent, onSelected, onMoveRight, selectedVariantFocusRequester, onFocused, itemFocusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for one subtitle language row.
 */
fun subtitleLanguageGroup(group: SubtitleLanguageGroup, isSelected: Boolean, hasSelectedTrack: Boolean, onClick: Function0<*>, onOpenTracks: Function0<*>, selectedTrackFocusRequester: FocusRequester, onFocused: Function0<*>, focusRequester: FocusRequester, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleLanguageListItem(group, isSelected, hasSelectedTrack, onClick, onOpenTracks, selectedTrackFocusRequester, onFocused, focusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for one audio variant row.
 */
fun audioOptionRow(track: PlayerTrackOption, isSelected: Boolean, onSelected: Function0<*>, languageFocusRequester: FocusRequester?, trackFocusRequester: FocusRequester?, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.AudioVariantListItem(track, isSelected, onSelected, languageFocusRequester, trackFocusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for one subtitle variant row, including its supported flag.
 */
fun trackOptionRow(track: PlayerTrackOption, selected: Boolean, onSelect: Function0<*>, languageRequester: FocusRequester?, trackRequester: FocusRequester?, supported: Boolean, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SubtitleVariantListItem(track, selected, onSelect, languageRequester, trackRequester, supported, composer, changed, default)
    return Unit
}

/**
 * Restart body for the skip-intro button.
 */
fun `audioSelectionPanel$lambda`(onClick: Function0<*>, focusRequester: FocusRequester, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SkipIntroButton(onClick, focusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for the play-next button shown after the end.
 */
fun `subtitleSelectionPanel$lambda`(onClick: Function0<*>, focusRequester: FocusRequester, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PlayNextEpisodeButton(onClick, focusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for the next-episode card with its countdown.
 */
fun restartNextEpisodeCard(nextEpisodeInfo: NextEpisodeInfo, countdownSeconds: Int, onClick: Function0<*>, focusRequester: FocusRequester, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.NextEpisodeButton(nextEpisodeInfo, countdownSeconds, onClick, focusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for one control-bar button.
 */
fun playerScaffoldRow(icon: ImageVector, label: String, onClick: Function0<*>, focusRequester: FocusRequester?, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PlayerControlButton(icon, label, onClick, focusRequester, composer, changed, default)
    return Unit
}

/**
 * Restart body for a seek-step button.
 */
fun settingsRow(stepMs: Long, forward: Boolean, enabled: Boolean, onClick: Function0<*>, modifier: Modifier, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.SeekStepButton(stepMs, forward, enabled, onClick, modifier, composer, changed, default)
    return Unit
}

/**
 * Restart body for the progress bar.
 */
fun playbackRangeControl(positionMs: Long, durationMs: Long, focused: Boolean, changed: Int, default: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PlayerProgressBar(positionMs, durationMs, focused, composer, changed, default)
    return Unit
}

/**
 * Restart body for a time label.
 */
fun `namedIdRow$lambda`(prefix: String, timeMs: Long, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PlayerTimeText(prefix, timeMs, composer, changed)
    return Unit
}

/**
 * Restart body for the pause title overlay.
 */
fun `stringPairRow$lambda`(logoUrl: String?, titleText: String, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PauseBrandOverlay(logoUrl, titleText, composer, changed)
    return Unit
}

/**
 * Restart body for the title header over the controls.
 */
fun `stringPairFallback$lambda`(title: String, subtitle: String, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PlayerTitleHeader(title, subtitle, composer, changed)
    return Unit
}

/**
 * Restart body for the error overlay.
 */
fun recomposeControlBar(scope: BoxScope, visible: Boolean, positionMs: Long, hasOtherSources: Boolean, onRetry: Function0<*>, onSources: Function0<*>, onExit: Function0<*>, onShown: Function0<*>, changed: Int, composer: Composer, force: Int): Any {
    PlayerComposeBridge.PlayerErrorOverlay(scope, visible, positionMs, hasOtherSources, onRetry, onSources, onExit, onShown, composer, changed)
    return Unit
}

/**
 * Same body as the error-overlay restart.
 */
fun recomposeSeekBar(scope: BoxScope, visible: Boolean, positionMs: Long, hasOtherSources: Boolean, onRetry: Function0<*>, onSources: Function0<*>, onExit: Function0<*>, onShown: Function0<*>, changed: Int, composer: Composer, force: Int): Any =
    recomposeControlBar(scope, visible, positionMs, hasOtherSources, onRetry, onSources, onExit, onShown, changed, composer, force)

// ── Controller actions (the scaffold's click bodies) ──────────────────────────────────────────

fun togglePlayPause(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>): Any {
    // Marking first removes the pause overlay before the toggle, and the change of playWhenReady
    // then restarts the pause effect too.
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    controller.togglePlayPause()
    return Unit
}

fun seekForward(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    // Seeks at once by 10 s, with no preview or commit delay.
    controller.seekBy(PREVIEW_SEEK_STEP_MS)
    return Unit
}

fun seekBackward(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    controller.seekBy(-PREVIEW_SEEK_STEP_MS)
    return Unit
}

fun restartPlayback(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    // Seeks to the start; this alone does not show the controls.
    controller.seekTo(0L)
    return Unit
}

fun onAudioTrackSelected(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, trackId: String?): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    // A null id leaves the audio track as it is.
    if (trackId != null) controller.selectAudioTrack(trackId)
    return Unit
}

fun onSubtitleTrackSelected(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, trackId: String?): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    // Unlike audio, a null id is passed through to the controller.
    controller.selectSubtitleTrack(trackId)
    return Unit
}

/** Picks the source at index among the controller's sources. */
fun onQualitySelected(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, index: Int?): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    // A null index or one past the end does nothing beyond the interaction. With three sources,
    // index 3 gives null from getOrNull.
    val source = index?.let { controller.sources.value.getOrNull(it) } ?: return Unit
    controller.selectSource(source.id)
    return Unit
}

/** Steps the subtitle delay by stepMs (negative steps shorten it). */
fun onSpeedSelected(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, stepMs: Int?): Any {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    val style = controller.subtitleStyle.value
    // The delay is clamped to 0 to 10,000 ms, and a null step re-applies the current delay within
    // that range. From 9,900 ms, a step of 250 gives 10,000 ms.
    controller.updateSubtitleStyle(style.copy(delayMs = (style.delayMs + (stepMs ?: 0)).coerceIn(0L, 10_000L)))
    return Unit
}

/**
 * Only sets the flag; the scaffold's effect keyed on it then calls onAutoplayNextEpisode.
 */
fun playNextEpisode(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, nextEpisodeRequested: MutableState<*>): Any =
    markAndSet(interactionSignal, showPauseOverlay, backHideArmed, nextEpisodeRequested, true)

/**
 * Sets the dismissed flag, which makes inIntro false and hides the skip prompt.
 */
fun skipSegment(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, segmentDismissed: MutableState<*>): Any =
    markAndSet(interactionSignal, showPauseOverlay, backHideArmed, segmentDismissed, true)

/** A key press or click that sets one of the scaffold's flags. */
private fun markAndSet(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, flag: MutableState<*>, value: Boolean): Any {
    // Marks the interaction before writing the flag; the flag must hold a Boolean because the cast
    // is unchecked.
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    (flag as MutableState<Boolean>).value = value
    return Unit
}

fun retryPlayback(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, exitRequested: MutableState<*>): Any {
    // Resetting exitRequested to false means a later exit is a change the exit effect can react
    // to.
    markAndSet(interactionSignal, showPauseOverlay, backHideArmed, exitRequested, false)
    controller.retry()
    return Unit
}

/**
 * Setting the flag makes the scaffold's exit effect call the latest onBack.
 */
fun exitPlayer(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, exitRequested: MutableState<*>): Any =
    markAndSet(interactionSignal, showPauseOverlay, backHideArmed, exitRequested, true)

/**
 * Hides the countdown prompt for this next episode; the flag resets only when nextEpisodeInfo
 * changes.
 */
fun dismissNextEpisode(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, nextEpisodeDismissed: MutableState<*>): Any =
    markAndSet(interactionSignal, showPauseOverlay, backHideArmed, nextEpisodeDismissed, true)

/**
 * Same effect as skipSegment: the prompt is dismissed for the current skipSegmentInfo.
 */
fun dismissSkipSegment(controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, skipIntroDismissed: MutableState<*>): Any =
    markAndSet(interactionSignal, showPauseOverlay, backHideArmed, skipIntroDismissed, true)

// ── Panel openers ─────────────────────────────────────────────────────────────────────────────

fun showSourcePanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState): Any {
    // The hideControlsSignal parameter is not passed on; openPanel hides the controls outright
    // instead.
    openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.SOURCES)
    return Unit
}

fun showAudioPanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState): Any {
    openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.AUDIO)
    return Unit
}

fun showSubtitlePanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState): Any {
    openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.SUBTITLES)
    return Unit
}

/** Closes any panel and brings the controls back. */
fun showSettingsPanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState): Any {
    // Closes any panel, shows the controls and restarts their 5 s hide timer.
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    setActivePanel(activePanel, PlayerPanel.NONE)
    setShowControls(showControls, true)
    scheduleHideControls(hideControlsSignal)
    return Unit
}

/**
 * The requester may not be attached yet, because the panel only composes on a later frame; the
 * thrown exception is swallowed, and the focus then stays where it was.
 */
private fun focusAfterOpen(requester: FocusRequester) {
    runCatching { requester.requestFocus() }
}

fun focusSourcePanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, requester: FocusRequester): Any {
    // The panel is opened first so that the requester belongs to a panel that is now due to show.
    showSourcePanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, hideControlsSignal)
    focusAfterOpen(requester)
    return Unit
}

fun focusAudioPanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, requester: FocusRequester): Any {
    showAudioPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, hideControlsSignal)
    focusAfterOpen(requester)
    return Unit
}

fun focusSubtitlePanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, requester: FocusRequester): Any {
    showSubtitlePanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, hideControlsSignal)
    focusAfterOpen(requester)
    return Unit
}

fun focusSettingsPanel(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, requester: FocusRequester): Any {
    showSettingsPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, hideControlsSignal)
    focusAfterOpen(requester)
    return Unit
}

/**
 * The controls are left alone, because an open bar already counts as an open panel and hides the
 * controls overlay.
 */
private fun openWithTopBar(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, activeTopBar: MutableState<*>, bar: String?) {
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    setActivePanel(activePanel, PlayerPanel.NONE)
    (activeTopBar as MutableState<String?>).value = bar
}

/** Opens the subtitle offset bar (activeTopBar holds the open bar). */
fun showOffsetBar(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, activeTopBar: MutableState<*>): Any {
    // Offset bar; the same bar handleBack and closeBar turn back into the subtitles panel.
    openWithTopBar(interactionSignal, showPauseOverlay, backHideArmed, activePanel, activeTopBar, OFFSET_BAR)
    return Unit
}

fun showSizeBar(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, activeTopBar: MutableState<*>): Any {
    openWithTopBar(interactionSignal, showPauseOverlay, backHideArmed, activePanel, activeTopBar, SIZE_BAR)
    return Unit
}

fun showDelayBar(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, activeTopBar: MutableState<*>): Any {
    openWithTopBar(interactionSignal, showPauseOverlay, backHideArmed, activePanel, activeTopBar, DELAY_BAR)
    return Unit
}

fun showColorBar(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, hideControlsSignal: MutableIntState, activeTopBar: MutableState<*>): Any {
    openWithTopBar(interactionSignal, showPauseOverlay, backHideArmed, activePanel, activeTopBar, COLOR_BAR)
    return Unit
}

/** The control bar's settings entry: the subtitle panel with its bars. */
fun onSettingsSelected(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, showSeekOverlay: MutableState<*>): Any {
    // Opens the subtitles panel. showControls is set true, but the controls overlay stays hidden
    // while the panel is open, so it is what appears once the panel is dismissed.
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    setActivePanel(activePanel, PlayerPanel.SUBTITLES)
    setShowControls(showControls, true)
    setShowSeekOverlay(showSeekOverlay, false)
    return Unit
}

/**
 * A named menu option: "sources", "audio", "subtitles", "episodes" open their panel, "offset",
 * "size", "delay", "color" their subtitle bar, "exit" leaves the player.
 */
fun onMenuOptionSelected(
    controller: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>,
    backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>,
    hideControlsSignal: MutableIntState, activeTopBar: MutableState<*>, showSeekOverlay: MutableState<*>,
    exitRequested: MutableState<*>, pendingPreviewSeekPosition: MutableState<*>, option: String,
): Any {
    // The interaction is marked here and marked again by openPanel or openWithTopBar, so the
    // counter may rise by two, which the effects treat the same as one.
    markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
    setShowSeekOverlay(showSeekOverlay, false)
    // Any pending preview is dropped so that its commit cannot seek after the menu has acted.
    setPendingPreviewSeekPosition(pendingPreviewSeekPosition, null)
    when (option) {
        "sources" -> openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.SOURCES)
        "audio" -> openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.AUDIO)
        "subtitles" -> openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.SUBTITLES)
        "episodes" -> openPanel(interactionSignal, showPauseOverlay, backHideArmed, activePanel, showControls, PlayerPanel.EPISODES)
        // The bar strings match the constants, so the option name itself is stored in
        // activeTopBar.
        OFFSET_BAR, SIZE_BAR, DELAY_BAR, COLOR_BAR -> openWithTopBar(interactionSignal, showPauseOverlay, backHideArmed, activePanel, activeTopBar, option)
        "exit" -> (exitRequested as MutableState<Boolean>).value = true
        else -> scheduleHideControls(hideControlsSignal)
    }
    // An unknown option does nothing beyond restarting the hide timer.
    return Unit
}

// ── Panel list helpers ────────────────────────────────────────────────────────────────────────

/** Scrolls the audio track list to the selected track and focuses it. */
fun `audioListItems$lambda`(tracks: List<*>, selectedTrackFocusRequester: FocusRequester, scope: CoroutineScope, trackListState: LazyListState, selectedTrackIndex: Int): Any {
    // With no tracks there is nothing to scroll to; otherwise the scroll and focus run in scope.
    if (tracks.isEmpty()) return Unit
    scope.launch { focusSelectedTrack(trackListState, selectedTrackIndex, selectedTrackFocusRequester) }
    return Unit
}

/** Scrolls the subtitle track list to the selected track and focuses it. */
fun `subtitleListItems$lambda`(tracks: List<*>, selectedTrackFocusRequester: FocusRequester, scope: CoroutineScope, trackListState: LazyListState, selectedTrackIndex: Int): Any {
    // Same as the audio list, using the subtitle focus effect.
    if (tracks.isEmpty()) return Unit
    scope.launch { moveFocusToSelectedSubtitleEffect(trackListState, selectedTrackIndex, selectedTrackFocusRequester) }
    return Unit
}

/** requestAudioSelection: the panel's key follows the pick, which is applied unless already current. */
fun selectionKeyHandler(currentId: String, scope: CoroutineScope, selectedLanguageKey: MutableState<*>, onSelect: Function1<*, *>, trackId: String?): Any {
    // No pick, or the pick already current, does nothing; selectedLanguageKey is not written here.
    if (trackId == null || trackId == currentId) return Unit
    val select = onSelect as (String) -> Unit
    scope.launch { selectAudioTrack(select, trackId) }
    return Unit
}

/** requestSubtitleSelection: a null pick means off. */
fun selectionTextHandler(currentId: String, scope: CoroutineScope, selectedLanguageKey: MutableState<*>, onSelect: Function1<*, *>, trackId: String?): Any {
    // A null pick means off, and choosing off when it is already current does nothing.
    val target = trackId ?: SUBTITLE_OFF_ID
    if (target == currentId) return Unit
    // Choosing off also moves the panel's language key to off before the selection runs.
    if (target == SUBTITLE_OFF_ID) (selectedLanguageKey as MutableState<String?>).value = SUBTITLE_OFF_ID
    val select = onSelect as (String) -> Unit
    scope.launch { requestSubtitleSelectionEffect(select, target) }
    return Unit
}

/**
 * Label of the selected audio track, or "Default" when nothing is selected.
 */
fun `audioOptionLabel$lambda`(selected: Function0<*>): Any = (selected.invoke() as PlayerTrackOption?)?.label ?: "Default"
/**
 * Label of the selected subtitle, or "Off" when nothing is selected.
 */
fun `subtitleOptionLabel$lambda`(selected: Function0<*>): Any = (selected.invoke() as PlayerTrackOption?)?.label ?: "Off"
fun `audioTrackCount$lambda`(tracks: Function0<*>): Any = (tracks.invoke() as List<*>).size
/**
 * The off entry is not counted, so [off, en, fr] gives 2.
 */
fun `subtitleTrackCount$lambda`(tracks: Function0<*>): Any = (tracks.invoke() as List<*>).count { (it as PlayerTrackOption).id != SUBTITLE_OFF_ID }

/** The loading overlay shows while the video buffers and no error is shown. */
fun resolveItemState(uiStateDelegate: State<*>): Any {
    // While an error shows, buffering does not bring up the loading overlay.
    val state = uiStateDelegate.value as PlayerUiState
    return state.isBuffering && state.errorMessage == null
}

/**
 * Collator orders the labels by the rules of its locale rather than by raw character codes.
 */
fun `compareAudioGroups$lambda`(collator: Collator, group: AudioLanguageGroup, other: AudioLanguageGroup): Any =
    collator.compare(group.label, other.label)

fun `compareSubtitleGroups$lambda`(collator: Collator, group: SubtitleLanguageGroup, other: SubtitleLanguageGroup): Any =
    collator.compare(group.label, other.label)

/**
 * The comparator result is cast to Int; the groups are passed through untyped.
 */
fun compareAudioLanguage(comparator: LanguageGroupComparator, a: Any?, b: Any?): Int = comparator.invoke(a, b) as Int
fun compareSubtitleLanguage(comparator: LanguageGroupComparator, a: Any?, b: Any?): Int = comparator.invoke(a, b) as Int

fun audioGroupKey(group: AudioLanguageGroup): Any = group.key
fun audioGroupTitle(group: AudioLanguageGroup): Any = group.label
fun subtitleGroupKey(group: SubtitleLanguageGroup): Any = group.key
fun subtitleGroupTitle(group: SubtitleLanguageGroup): Any = group.label

// ── Labels ────────────────────────────────────────────────────────────────────────────────────

fun `formatIndex$lambda`(index: Int): Any = "${index + 1}"
/**
 * One-based, so index 0 reads "Track 1".
 */
fun `formatTrackNumber$lambda`(index: Int): Any = "Track ${index + 1}"
/**
 * One-based, so index 0 reads "Source 1".
 */
fun `formatStreamIndex$lambda`(index: Int): Any = "Source ${index + 1}"
/**
 * Zero-based, unlike the labels above.
 */
fun indexText(index: Int): Any = index.toString()
/**
 * Only exactly 1 takes the singular form; 0 reads "0 tracks".
 */
fun countLabel(count: Int): Any = if (count == 1) "1 track" else "$count tracks"
/**
 * 135 gives "2 h 15 min", 60 gives "1 h 0 min" and 59 gives "59 min".
 */
fun lengthLabel(minutes: Int): Any = if (minutes >= 60) "${minutes / 60} h ${minutes % 60} min" else "$minutes min"

/**
 * The teens are checked first, so 11, 12, 13 and 111 take "th", while 21 takes "st". Negative
 * numbers give negative remainders and fall to "th".
 */
fun ordinalSuffix(number: Int): Any = when {
    number % 100 in 11..13 -> "th"
    number % 10 == 1 -> "st"
    number % 10 == 2 -> "nd"
    number % 10 == 3 -> "rd"
    else -> "th"
}

/**
 * 22 gives "22nd".
 */
fun ordinalLabel(number: Int): Any = "$number${ordinalSuffix(number)}"

/**
 * The description is used only when the title is null, not when it is blank; blank parts are
 * dropped. Name "A" with title "1080p" gives "A · 1080p".
 */
fun streamLabel(stream: Stream): Any =
    listOfNotNull(stream.name, stream.title ?: stream.description).filter { it.isNotBlank() }.joinToString(" · ")

/**
 * Falls back to the id when there is no title.
 */
fun videoTitle(video: MetaVideo): Any = video.title ?: video.id

fun episodeLabel(video: MetaVideo): Any {
    // The code appears only when both season and episode are present: season 2, episode 5, title
    // "Pilot" gives "S2 E5 · Pilot".
    val code = if (video.season != null && video.episode != null) "S${video.season} E${video.episode}" else null
    return listOfNotNull(code, videoTitle(video) as String).joinToString(" · ")
}

/**
 * A stream with no URL is skipped without calling onSelect.
 */
fun streamActionPrimary(onSelect: Function1<*, *>, stream: Stream): Any {
    stream.url?.let { (onSelect as (String) -> Unit)(it) }
    return Unit
}

/**
 * A stream with an info hash is turned into a magnet URI of the BitTorrent info-hash form before
 * it is passed on.
 */
fun streamActionSecondary(onSelect: Function1<*, *>, stream: Stream): Any {
    stream.infoHash?.let { (onSelect as (String) -> Unit)("magnet:?xt=urn:btih:$it") }
    return Unit
}

/**
 * Passes text on unchanged.
 */
fun streamActionText(onSelect: Function1<*, *>, text: String): Any {
    (onSelect as (String) -> Unit)(text)
    return Unit
}

// ── Defaults of the subtitle bars ─────────────────────────────────────────────────────────────

fun defaultTextColor(): Any = PLAYER_TEXT_COLORS.first().second
/**
 * The first entry of each table is the default: white text and no background.
 */
fun defaultBackgroundColor(): Any = PLAYER_BACKGROUND_COLORS.first().second
/**
 * The size default of 100 lies inside the bar's 50 to 300 range.
 */
fun defaultSubtitleSize(): Any = 100
fun defaultSubtitleOffset(): Any = 0
/**
 * The delay default of 0 is the bar's lower bound.
 */
fun defaultSubtitleDelay(): Any = 0L
fun defaultPlaybackSpeed(): Any = 1f
fun defaultAudioTrack(): Any = ""

// ── Focus rules ───────────────────────────────────────────────────────────────────────────────

fun audioTrackFocus(requester: FocusRequester, properties: FocusProperties): Any { properties.left = requester; return Unit }
fun subtitleTrackFocus(requester: FocusRequester, properties: FocusProperties): Any { properties.right = requester; return Unit }
fun playbackSpeedFocus(requester: FocusRequester, properties: FocusProperties): Any { properties.up = requester; return Unit }
fun volumeFocus(requester: FocusRequester, properties: FocusProperties): Any { properties.down = requester; return Unit }
/**
 * Up and Down both lead to the same requester.
 */
fun sleepTimerFocus(requester: FocusRequester, properties: FocusProperties): Any {
    properties.up = requester
    properties.down = requester
    return Unit
}

/**
 * Left and Right each go to their own requester.
 */
fun subtitleFocusProperties(left: FocusRequester, right: FocusRequester, properties: FocusProperties): Any {
    properties.left = left
    properties.right = right
    return Unit
}

/** onFocusChanged bodies: run action when the item (or, for sections, something inside it) gains focus. */
fun playerDialogContent(action: Function0<*>, state: FocusState): Any { if (state.isFocused) action.invoke(); return Unit }
/**
 * hasFocus is also true when a child holds the focus, so a section reacts to focus anywhere inside
 * it.
 */
fun playerDialogSection(action: Function0<*>, state: FocusState): Any { if (state.hasFocus) action.invoke(); return Unit }
/**
 * Like the content body, this reacts only to focus on the node itself.
 */
fun playerDialogHeader(action: Function0<*>, state: FocusState): Any { if (state.isFocused) action.invoke(); return Unit }
/**
 * Like the section body, this reacts to focus on the node or any child.
 */
fun playerDialogFooter(action: Function0<*>, state: FocusState): Any { if (state.hasFocus) action.invoke(); return Unit }
