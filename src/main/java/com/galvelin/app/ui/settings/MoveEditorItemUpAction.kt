/*
 * Moves an editor item one place up within the selected tab through the view model, then scrolls
 * so the row above its new place sits at the top; at index 0 it does nothing.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class MoveEditorItemUpAction(private val index: Int, private val viewModel: DashboardViewModel, private val item: EditorListItem, private val scope: CoroutineScope, private val selectedTab: MutableState<MainTab>, private val listState: LazyListState     ) : () -> Unit {
    override fun invoke() {
        if (this.index > 0) {
            this.viewModel.moveEditorItem(this.item, -1, getSelectedTab(this.selectedTab))
            val target = this.index - 1
            // Wait briefly, then scroll to the row above the item's new position
            this.scope.launch {
                delay(50L)
                // Index 5 lands at 4 and scrolls to 3; index 1 lands at 0 and the scroll clamps to
                // 0.
                listState.scrollToItem((target - 1).coerceAtLeast(0))
            }
        }
    }
}
