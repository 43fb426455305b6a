/*
 * Draws the Add icon labelled "Increase offset" at size 22f in a box slot through
 * PlayerComposeBridge.PlayerIcon and the given composer.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

object BasePlayerScaffoldLambda3 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Changed 16 masked with 17 stays 16 and skips when the composer is skipping; changed 1
        // masks to 1 and draws.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerIcon(composer, Icons.Filled.Add, "Increase offset", 22f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
