/*
 * Draws the Add icon labelled "Increase size" at size 22f inside a box slot through
 * PlayerComposeBridge.PlayerIcon with the composer.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

object BasePlayerScaffoldLambda6 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Changed 16 masks to 16 and may skip while the composer is skipping; changed 17 masks to
        // 17 and always draws.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerIcon(composer, Icons.Filled.Add, "Increase size", 22f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
