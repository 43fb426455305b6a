package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposePlayerSurface(
	renderSurface: PlayerRenderSurface,
	modifier: Modifier = Modifier,
) {
	// All drawing is delegated to the render surface, and the modifier is passed through
	// unchanged.
	renderSurface.Content(modifier = modifier)
}
