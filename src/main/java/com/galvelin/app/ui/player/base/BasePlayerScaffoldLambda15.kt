/*
 * Draws the Timer icon labelled "Subtitle delay" at size 20f inside a box slot, through
 * PlayerComposeBridge.PlayerIcon with the given composer.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Timer
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

object BasePlayerScaffoldLambda15 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Masking changed with 17 leaves 16 for changed 16, which skips when the composer is
        // skipping; changed 1 leaves 1 and redraws.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerIcon(composer, Icons.Filled.Timer, "Subtitle delay", 20f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
