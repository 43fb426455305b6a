package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import W.g1_2

/**
 * The position is fixed when built, and the duration is read through the delegate on each
 * composition.
 */
internal class SeekOverlayContent(
    private val displayPositionMs: Long,
    private val uiStateDelegate: g1_2,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        SeekOverlay(
            displayPositionMs,
            uiState(uiStateDelegate).durationMs,
        )
    }
}
