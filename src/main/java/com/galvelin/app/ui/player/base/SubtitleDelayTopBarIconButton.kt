/*
 * Composable icon body for a player button that shows Pause with "Pause" as its description while
 * isPlaying is true, and PlayArrow with "Play" otherwise. It is written as a raw function that
 * takes the box scope, the composer and the change bits.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

internal class SubtitleDelayTopBarIconButton(
    private val isPlaying: Boolean
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(iconButton: BoxScope, composable: Composer, i: Int) {
        // Draws unless bit 4 is set, bit 0 is clear and skipping is allowed. Example: 16 may skip,
        // while 17 always draws.
        if ((i and 17) != 16 || !composable.skipping) {
            PlayerIcon(
                composable,
                if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                if (isPlaying) "Pause" else "Play",
                26f,
            )
        } else {
            // Jumps the composer past this group, so the icon drawn on the previous composition
            // stays as it was.
            composable.skipToGroupEnd()
        }
    }
}
