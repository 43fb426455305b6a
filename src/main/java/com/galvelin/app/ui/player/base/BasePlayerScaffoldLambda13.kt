/*
 * Draws the VerticalAlignCenter icon labelled "Subtitle offset" at size 20f in a box slot, passing
 * the composer on to PlayerComposeBridge.PlayerIcon.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerticalAlignCenter
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

object BasePlayerScaffoldLambda13 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Only the 1 and 16 bits of changed decide: 16 with a skipping composer ends the group
        // early, and any other masked value draws.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerIcon(composer, Icons.Filled.VerticalAlignCenter, "Subtitle offset", 20f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
