package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import W.a0_2
import W.c0_2
import W.g1_2
import com.galvelin.app.data.model.stremio.MetaVideo

/**
 * This captures the position, the focus requesters and the delegates once, so every control lambda
 * below acts on the same set of values.
 */
internal class PlayerControlsOverlayContent(
    private val displayPositionMs: Long,
    private val isPlaybackIntended: Boolean,
    private val playPauseFocusRequester: FocusRequester,
    private val seekBarFocusRequester: FocusRequester,
    private val playbackController: PlayerPlaybackController,
    private val episodes: List<MetaVideo>,
    private val onEpisodeSelected: Function2<*, *, *>?,
    private val uiStateDelegate: g1_2,
    private val sourcesDelegate: g1_2,
    private val audioTracksDelegate: g1_2,
    private val subtitleTracksDelegate: g1_2,
    private val interactionSignalDelegate: a0_2,
    private val showPauseOverlayDelegate: c0_2,
    private val backHideArmedDelegate: c0_2,
    private val showControlsDelegate: c0_2,
    private val showSeekOverlayDelegate: c0_2,
    private val hideControlsSignalDelegate: a0_2,
    private val pendingPreviewSeekPositionDelegate: c0_2,
    private val activePanelDelegate: c0_2,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val uiStateValue = uiState(uiStateDelegate)
        val sourcesValue = sources(sourcesDelegate)
        val audioTracksValue = audioTracks(audioTracksDelegate)
        val subtitleTracksValue = subtitleTracks(subtitleTracksDelegate)
        // The source flag needs two or more sources, so one source gives false. Audio and
        // subtitles need at least one track. Episodes need a non-empty list and a non-null
        // callback.
        PlayerControlsOverlay(
            displayPositionMs,
            uiStateValue.durationMs,
            isPlaybackIntended,
            sourcesValue.size > 1,
            audioTracksValue.isNotEmpty(),
            subtitleTracksValue.isNotEmpty(),
            playPauseFocusRequester,
            seekBarFocusRequester,
            { onTogglePlayPause(playbackController, interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, showControlsDelegate, showSeekOverlayDelegate, hideControlsSignalDelegate) },
            { onSeekBy(playbackController, interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, pendingPreviewSeekPositionDelegate, hideControlsSignalDelegate, it) },
            { onSourcesSelected(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate) },
            { onAudioSelected(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate) },
            { onSubtitlesSelected(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate) },
            episodes.isNotEmpty() && onEpisodeSelected != null,
            { onEpisodesSelected(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, activePanelDelegate, showControlsDelegate, showSeekOverlayDelegate) },
            { onHideControlsRequested(interactionSignalDelegate, showPauseOverlayDelegate, backHideArmedDelegate, hideControlsSignalDelegate) },
        )
    }

    /**
     * Each handler takes only the delegates it touches, so each lambda's state access can be seen
     * at the call site.
     */
    private companion object {
        /**
         * Interaction is marked before the toggle, and the controls are shown temporarily only
         * after the playback state has changed.
         */
        private fun onTogglePlayPause(
            playbackController: PlayerPlaybackController,
            interactionSignal: a0_2,
            showPauseOverlay: c0_2,
            backHideArmed: c0_2,
            showControls: c0_2,
            showSeekOverlay: c0_2,
            hideControlsSignal: a0_2,
        ) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            playbackController.togglePlayPause()
            showControlsTemporarily(showControls, showSeekOverlay, hideControlsSignal)
        }

        /**
         * A relative seek clears any pending preview position before seeking. Unlike play/pause,
         * it does not force the controls visible and only schedules the hide.
         */
        private fun onSeekBy(playbackController: PlayerPlaybackController, interactionSignal: a0_2, showPauseOverlay: c0_2, backHideArmed: c0_2, pendingPreviewSeekPosition: c0_2, hideControlsSignal: a0_2, seekOffsetMs: Long) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setPendingPreviewSeekPosition(pendingPreviewSeekPosition, null)
            playbackController.seekBy(seekOffsetMs)
            scheduleHideControls(hideControlsSignal)
        }

        /**
         * Opening a panel keeps the controls shown and hides the seek overlay. No hide is
         * scheduled here, unlike play/pause and seek.
         */
        private fun onSourcesSelected(interactionSignal: a0_2, showPauseOverlay: c0_2, backHideArmed: c0_2, activePanel: c0_2, showControls: c0_2, showSeekOverlay: c0_2) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.SOURCES)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
        }

        /**
         * This follows the same steps as onSourcesSelected but opens the audio panel.
         */
        private fun onAudioSelected(interactionSignal: a0_2, showPauseOverlay: c0_2, backHideArmed: c0_2, activePanel: c0_2, showControls: c0_2, showSeekOverlay: c0_2) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.AUDIO)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
        }

        /**
         * This follows the same steps as onSourcesSelected but opens the subtitles panel.
         */
        private fun onSubtitlesSelected(interactionSignal: a0_2, showPauseOverlay: c0_2, backHideArmed: c0_2, activePanel: c0_2, showControls: c0_2, showSeekOverlay: c0_2) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.SUBTITLES)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
        }

        /**
         * This follows the same steps as onSourcesSelected but opens the episodes panel.
         */
        private fun onEpisodesSelected(interactionSignal: a0_2, showPauseOverlay: c0_2, backHideArmed: c0_2, activePanel: c0_2, showControls: c0_2, showSeekOverlay: c0_2) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            setActivePanel(activePanel, PlayerPanel.EPISODES)
            setShowControls(showControls, true)
            setShowSeekOverlay(showSeekOverlay, false)
        }

        /**
         * A hide request still counts as interaction. The hide goes through the scheduled signal
         * rather than by setting the controls flag directly.
         */
        private fun onHideControlsRequested(interactionSignal: a0_2, showPauseOverlay: c0_2, backHideArmed: c0_2, hideControlsSignal: a0_2) {
            markInteraction(interactionSignal, showPauseOverlay, backHideArmed)
            scheduleHideControls(hideControlsSignal)
        }
    }
}
