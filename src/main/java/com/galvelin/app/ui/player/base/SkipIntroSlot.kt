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
            onClick = { seekToIntroEnd(skipSegmentInfo, playbackController) },
            focusRequester = skipIntroFocusRequester,
        )
    }

    companion object {
        fun seekToIntroEnd(
            skipSegmentInfo: SkipSegmentInfo?,
            playbackController: PlayerPlaybackController,
        ) {
            // A null segment or null intro end makes the click a no-op, so no seek happens.
            val introEndMs = skipSegmentInfo?.introEndMs ?: return
            // Converted to Long for seekTo.
            playbackController.seekTo(introEndMs.toLong())
        }
    }
}
