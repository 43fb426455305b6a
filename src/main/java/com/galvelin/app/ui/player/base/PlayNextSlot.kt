/*
 * Shows a play-next button with its own focus requester inside an animated-visibility scope; it
 * needs no episode info or countdown, and the companion helper invokes the autoplay callback with
 * the current source URL.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

internal class PlayNextSlot(
    private val onAutoplayNextEpisode: ((String) -> Unit)?,
    private val currentSourceUrl: String,
    private val playNextFocusRequester: FocusRequester,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        PlayNextEpisodeButton(
            onClick = PanelActionSupplier(onAutoplayNextEpisode, currentSourceUrl, 1) as () -> Unit,
            focusRequester = playNextFocusRequester,
        )
    }

    companion object {
        @JvmStatic
        fun playNextEpisode(
            onAutoplayNextEpisode: ((String) -> Unit)?,
            currentSourceUrl: String,
        ): Any {
            // With a null callback nothing happens, and Unit is still returned.
            onAutoplayNextEpisode?.invoke(currentSourceUrl)
            return Unit
        }
    }
}
