/*
 * Shows the seek overlay with a fixed display position and the duration read from the UI state
 * holder each time it is invoked.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class SeekOverlayContent(
    private val displayPositionMs: Long,
    private val uiStateDelegate: State<*>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        SeekOverlay(
            displayPositionMs,
            uiState(uiStateDelegate).durationMs,
        )
    }
}
