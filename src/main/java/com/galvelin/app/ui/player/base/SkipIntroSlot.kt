/*
 * Shows a skip-intro button inside an animated-visibility scope; its companion helper seeks
 * playback to the end of the intro segment.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

internal class SkipIntroSlot(
    private val skipSegmentInfo: SkipSegmentInfo?,
    private val playbackController: PlayerPlaybackController,
    private val skipIntroFocusRequester: FocusRequester,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        SkipIntroButton(
            onClick = PanelActionSupplier(skipSegmentInfo, playbackController, 2) as () -> Unit,
            focusRequester = skipIntroFocusRequester,
        )
    }

    companion object {
        @JvmStatic
        fun seekToIntroEnd(
            skipSegmentInfo: SkipSegmentInfo?,
            playbackController: PlayerPlaybackController,
        ): Any {
            // When skipSegmentInfo is null, the helper returns right away and playback does not
            // move.
            val introEndMs = skipSegmentInfo?.introEndMs ?: return Unit
            // The intro end is converted with toLong for seekTo, so an intro ending at 85000 ms
            // seeks to 85000L.
            playbackController.seekTo(introEndMs.toLong())
            return Unit
        }
    }
}
