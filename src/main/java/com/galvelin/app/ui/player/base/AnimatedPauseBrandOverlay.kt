/*
 * Renders the pause brand overlay inside an animated-visibility scope, using the stored logo URL
 * and the header's primary text as its title.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal class AnimatedPauseBrandOverlay(
    private val logoUrl: String?,
    private val headerInfo: PlayerHeaderInfo,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        PauseBrandOverlay(
            logoUrl = logoUrl,
            titleText = headerInfo.primaryText,
        )
    }
}
