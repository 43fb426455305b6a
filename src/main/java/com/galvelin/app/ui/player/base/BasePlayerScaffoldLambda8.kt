/*
 * Draws the Remove icon labelled "Decrease delay" at size 22f inside a box slot, through
 * PlayerComposeBridge.PlayerIcon and the given composer.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

object BasePlayerScaffoldLambda8 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // With changed 16 the mask yields 16, so a skipping composer jumps to the group end; with
        // changed 1 the icon is drawn.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerIcon(composer, Icons.Filled.Remove, "Decrease delay", 22f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
