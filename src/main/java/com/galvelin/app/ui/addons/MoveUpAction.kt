/*
 * Click handler that asks the view model to shift an addon one step up, then scrolls the list
 * toward it.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.lazy.LazyListState
import com.galvelin.app.data.model.AddonEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MoveUpAction(
    private val viewModel: AddonsViewModel,
    private val addon: AddonEntity,
    private val index: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        viewModel.moveAddon(addon, -1)
        scope.launch {
            // For example, index 3 gives target 2, which scrolls to item 1.
            moveUpScrollJob(listState, index - 1)
        }
    }
}
