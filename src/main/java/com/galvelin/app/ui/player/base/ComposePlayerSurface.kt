/*
 * Draws a PlayerRenderSurface inside Compose and registers a restart scope holding the same
 * surface and modifier, so it can be redrawn later; the companion function forwards that redraw
 * through the bridge with its changed and default flags.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

@Composable
@NonRestartableComposable
fun ComposePlayerSurface(
	renderSurface: PlayerRenderSurface,
	modifier: Modifier = Modifier,
) {
	currentComposer.startRestartGroup(-1874212690)
	renderSurface.Content(modifier = modifier)
	// The safe call skips registration when endRestartGroup yields no scope.
	currentComposer.endRestartGroup()?.updateScope(
		ComposeScreenFunction(renderSurface, modifier, 0, 0, 0) as (Composer, Int) -> Unit,
	)
}

/** Recomposes [ComposePlayerSurface] with the arguments of its last composition. */
fun invokeComposePlayerSurface(
	renderSurface: PlayerRenderSurface,
	modifier: Modifier,
	changed: Int,
	default: Int,
	composer: Composer,
	force: Int,
): Any {
	PlayerComposeBridge.ComposePlayerSurface(renderSurface, modifier, composer, changed, default)
	return Unit
}
