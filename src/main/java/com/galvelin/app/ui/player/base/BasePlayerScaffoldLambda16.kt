/*
 * Draws the palette drawable resource labelled "Subtitle color" at size 20f in a box slot, using
 * PlayerComposeBridge.PlayerPainterIcon rather than a vector icon.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import com.galvelin.app.R
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerPainterIcon

object BasePlayerScaffoldLambda16 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Masking changed with 17 gives 16 for changed 16, allowing a skip while composer.skipping
        // is true; 0 or 17 draws the icon.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerPainterIcon(composer, R.drawable.palette_icon, "Subtitle color", 20f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
