/*
 * Click handler that asks the view model to shift an addon one step, then scrolls the list to
 * follow it.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.lazy.LazyListState
import com.galvelin.app.data.model.AddonEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MoveDownAction(
    private val viewModel: AddonsViewModel,
    private val addon: AddonEntity,
    private val index: Int,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        viewModel.moveAddon(addon, 1)
        scope.launch {
            // For example, index 3 gives target 4, which scrolls to item 3.
            moveDownScrollJob(listState, index + 1)
        }
    }
}
