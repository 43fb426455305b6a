package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Move the current item one position UP in the overall editor order, then
 * scroll the list so the row above the new position is at the top.
 */
internal class MoveUpAction(
    private val index: Int,
    private val viewModel: DashboardViewModel,
    private val item: EditorListItem,
    private val scope: CoroutineScope,
    private val selectedTab: MutableState<MainTab>,
    private val listState: LazyListState,
) : () -> Unit {

    override fun invoke() = performMove()

    private fun performMove() {
        // The first row cannot move up, so a press at index 0 does nothing.
        if (index > 0) {
            viewModel.moveEditorItem(item, -1, `DashboardEditorScreen$lambda$3`(selectedTab))
            val target = index - 1
            scope.launch {
                delay(50)
                // Index 3 moves to 2 and scrolls to row 1; index 1 moves to 0, and -1 is clamped
                // to 0.
                listState.scrollToItem((target - 1).coerceAtLeast(0))
            }
        }
    }
}
