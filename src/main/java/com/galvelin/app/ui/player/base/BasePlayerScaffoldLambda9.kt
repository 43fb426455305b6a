/*
 * Draws the Add icon labelled "Increase delay" at size 22f in a box slot, handing the composer to
 * PlayerComposeBridge.PlayerIcon.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

object BasePlayerScaffoldLambda9 : Function3<BoxScope, Composer, Int, Unit> {
    override operator fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // A skip needs changed masked with 17 to be exactly 16 and the composer to be skipping;
        // changed 0 masks to 0 and draws.
        if (changed and 17 != 16 || !composer.skipping) {
            PlayerIcon(composer, Icons.Filled.Add, "Increase delay", 22f)
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
