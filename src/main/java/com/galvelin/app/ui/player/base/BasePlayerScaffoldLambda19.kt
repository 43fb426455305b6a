/*
 * Adds a 20 dp vertical gap as a lazy-list item, the only spacer here taller than 12 dp, via
 * PlayerComposeBridge.Spacer.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvelin.app.ui.player.base.PlayerComposeBridge.Spacer

object BasePlayerScaffoldLambda19 : Function3<LazyItemScope, Composer, Int, Unit> {
    override operator fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Changed is masked with 17: 16 lets a skipping composer jump to the group end, while 0, 1
        // or 17 emits the spacer.
        if (changed and 17 != 16 || !composer.skipping) {
            Spacer(composer, Modifier.height(20.dp))
        } else {
            // Nothing changed: skip recomposition.
            composer.skipToGroupEnd()
        }
    }
}
