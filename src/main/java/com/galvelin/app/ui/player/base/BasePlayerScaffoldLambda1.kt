/*
 * Draws a 12 dp vertical gap as a lazy-list item by passing the item's composer and a height
 * modifier to PlayerComposeBridge.Spacer.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvelin.app.ui.player.base.PlayerComposeBridge.Spacer

object BasePlayerScaffoldLambda1 : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Only bits 1 and 16 of changed are tested: changed 16 masks to 16 and skips if the
        // composer is skipping, while 17 or 0 always draws.
        if (changed and 17 != 16 || !composer.skipping) {
            Spacer(composer, Modifier.height(12.dp))
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
