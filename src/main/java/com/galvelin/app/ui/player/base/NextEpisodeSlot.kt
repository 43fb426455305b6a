/*
 * Shows a next-episode button inside an animated-visibility scope when next-episode info exists,
 * wiring up its click, focus and countdown; the companion helper runs the autoplay callback with
 * the current source URL.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.MutableIntState

internal class NextEpisodeSlot(
    private val nextEpisodeInfo: NextEpisodeInfo?,
    private val onAutoplayNextEpisode: ((String) -> Unit)?,
    private val currentSourceUrl: String,
    private val nextEpisodeFocusRequester: FocusRequester,
    private val countdownSeconds: MutableIntState,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Nothing is drawn when nextEpisodeInfo is null; otherwise the countdown is read from the
        // shared MutableIntState, so the button recomposes whenever its owner changes the value.
        nextEpisodeInfo?.let { nextEpisode ->
                NextEpisodeButton(
                    nextEpisodeInfo = nextEpisode,
                    countdownSeconds = countdownSeconds.intValue,
                    onClick = PanelActionSupplier(onAutoplayNextEpisode, currentSourceUrl, 0) as () -> Unit,
                    focusRequester = nextEpisodeFocusRequester,
                )
            }
    }

    companion object {
        @JvmStatic
        fun autoplayNextEpisode(
            onAutoplayNextEpisode: ((String) -> Unit)?,
            currentSourceUrl: String,
        ): Any {
            // A null callback makes this a no-op; it is given the current source URL.
            onAutoplayNextEpisode?.invoke(currentSourceUrl)
            return Unit
        }
    }
}
