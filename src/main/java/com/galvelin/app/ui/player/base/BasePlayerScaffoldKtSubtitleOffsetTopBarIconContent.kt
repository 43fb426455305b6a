/*
 * Draws the play/pause button's icon from the isPlaying value fixed at construction: Pause with
 * label "Pause" while playing, otherwise PlayArrow with "Play", both at size 26 through
 * PlayerIcon.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

internal class BasePlayerScaffoldKtSubtitleOffsetTopBarIconContent(
    private val isPlaying: Boolean,
) : Function3<BoxScope, Composer, Int, Unit> {

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Skip when the icon's inputs are unchanged
        if ((changed and 0x11) == 16) {
            if (composer.skipping) {
                // Skipping leaves the icon already drawn in place.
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
