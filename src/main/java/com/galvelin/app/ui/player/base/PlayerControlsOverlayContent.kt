/*
 * Builds the player's control overlay by reading UI state, sources and tracks from state holders,
 * working out which buttons are available, and passing handler objects built from the playback
 * controller and shared state. The companion holds static handlers for play/pause, relative
 * seeking, opening the sources, audio, subtitles or episodes panel, and requesting hide. Each
 * handler first calls markInteraction with the shared interaction, pause-overlay and back-hide
 * holders. It then acts on the controller or active panel and finally adjusts control or
 * seek-overlay visibility.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.data.model.stremio.MetaVideo

/**
 * The same holder instances are passed into every handler object built in invoke, so this overlay
 * and its handlers work on one shared set of state.
 */
internal class PlayerControlsOverlayContent(
    private val displayPositionMs: Long,
    private val isPlaybackIntended: Boolean,
    private val playPauseFocusRequester: FocusRequester,
    private val seekBarFocusRequester: FocusRequester,
    private val playbackController: PlayerPlaybackController,
    private val episodes: List<MetaVideo>,
    private val onEpisodeSelected: Function2<*, *, *>?,
    private val uiStateDelegate: State<*>,
    private val sourcesDelegate: State<*>,
    private val audioTracksDelegate: State<*>,
    private val subtitleTracksDelegate: State<*>,
    private val interactionSignalDelegate: MutableIntState,
    private val showPauseOverlayDelegate: MutableState<*>,
    private val backHideArmedDelegate: MutableState<*>,
    private val showControlsDelegate: MutableState<*>,
    private val showSeekOverlayDelegate: MutableState<*>,
    private val hideControlsSignalDelegate: MutableIntState,
    private val pendingPreviewSeekPositionDelegate: MutableState<*>,
    private val activePanelDelegate: MutableState<*>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val uiStateValue = uiState(uiStateDelegate)
        val sourcesValue = sources(sourcesDelegate)
        val audioTracksValue = audioTracks(audioTracksDelegate)
        val subtitleTracksValue = subtitleTracks(subtitleTracksDelegate)
        // Availability flags: source switching needs more than one source (one source gives false,
        // two give true). Audio and subtitle buttons each need at least one track. The episodes
        // button needs a non-empty list and a non-null onEpisodeSelected. Handler objects are
        // created on every call and cast to the function types the overlay expects. The four
        // ControlBarSupplier instances differ only in their final integer argument.
        PlayerControlsOverlay(
            displayPositionMs,
            uiStateValue.durationMs,
            isPlaybackIntended,
            sourcesValue.size > 1,
            audioTracksValue.isNotEmpty(),
            subtitleTracksValue.isNotEmpty(),
            playPauseFocusRequester,
            seekBarFocusRequester,
            BasePlayerScaffoldSupplier(playbackController, interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, showControlsDelegate, showSeekOverlayDelegate, hideControlsSignalDelegate) as () -> Unit,
            TrackListFunction(playbackController, interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, pendingPreviewSeekPositionDelegate, hideControlsSignalDelegate) as (Long) -> Unit,
            ControlBarSupplier(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate, 1) as () -> Unit,
            ControlBarSupplier(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate, 0) as () -> Unit,
            ControlBarSupplier(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate, 2) as () -> Unit,
            episodes.isNotEmpty() && onEpisodeSelected != null,
            ControlBarSupplier(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate, 3) as () -> Unit,
            BasePlayerActionsLambda(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, hideControlsSignalDelegate) as () -> Unit,
        )
    }

    companion object {
        /**
         * Toggles playback on the controller and then calls showControlsTemporarily with the
         * controls, seek-overlay and hide-signal holders; the Unit result is returned typed as
         * Any.
         */
        @JvmStatic
        fun onTogglePlayPause(
            playbackController: PlayerPlaybackController,
            interactionSignal: MutableIntState,
            showPauseOverlay: MutableState<*>,
            backHideArmed: MutableState<*>,
            showControls: MutableState<*>,
            showSeekOverlay: MutableState<*>,
            hideControlsSignal: MutableIntState,
        ): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            playbackController.togglePlayPause()
            showControlsTemporarily(showControls, showSeekOverlay, hideControlsSignal)
            return Unit
        }

        /**
         * Sets the pending preview seek position to null before calling seekBy with the signed
         * offset, then schedules hiding through the hide signal. Unlike toggle, it never writes
         * showControls directly.
         */
        @JvmStatic
        fun onSeekBy(playbackController: PlayerPlaybackController, interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, pendingPreviewSeekPosition: MutableState<*>, hideControlsSignal: MutableIntState, seekOffsetMs: Long): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setPendingPreviewSeekPosition(pendingPreviewSeekPosition, null)
            playbackController.seekBy(seekOffsetMs)
            scheduleHideControls(hideControlsSignal)
            return Unit
        }

        /**
         * Opens the sources panel by setting it active, forcing the controls visible and hiding
         * the seek overlay. The audio, subtitles and episodes handlers below follow the same steps
         * in the same order and differ only in the PlayerPanel value.
         */
        @JvmStatic
        fun onSourcesSelected(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, showSeekOverlay: MutableState<*>): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.SOURCES)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
            return Unit
        }

        @JvmStatic
        fun onAudioSelected(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, showSeekOverlay: MutableState<*>): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.AUDIO)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
            return Unit
        }

        @JvmStatic
        fun onSubtitlesSelected(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, showSeekOverlay: MutableState<*>): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.SUBTITLES)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
            return Unit
        }

        @JvmStatic
        fun onEpisodesSelected(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, activePanel: MutableState<*>, showControls: MutableState<*>, showSeekOverlay: MutableState<*>): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.EPISODES)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
            return Unit
        }

        /**
         * Records an interaction and schedules hiding through the hide signal; it writes no
         * visibility or panel state itself.
         */
        @JvmStatic
        fun onHideControlsRequested(interactionSignal: MutableIntState, showPauseOverlay: MutableState<*>, backHideArmed: MutableState<*>, hideControlsSignal: MutableIntState): Any {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            scheduleHideControls(hideControlsSignal)
            return Unit
        }
    }
}
