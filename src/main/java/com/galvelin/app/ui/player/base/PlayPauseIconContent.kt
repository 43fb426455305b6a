/*
 * Draws a pause icon while isPlaying is true and a play icon otherwise, each with a matching
 * description, as content placed in a BoxScope slot.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

internal class PlayPauseIconContent(private val isPlaying: Boolean) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(
        iconButtonScope: BoxScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags match this pattern and the composer reports it may skip, the
        // group is skipped and the earlier output stays.
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        PlayerIcon(
            composer,
            if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
            if (isPlaying) "Pause" else "Play",
            26f,
        )
    }
}
