package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Move the current item one position DOWN in the overall editor order, then
 * scroll the list so the row above the new position is at the top.
 */
internal class MoveDownButtonAction(
    private val index: Int,
    private val editorItems: List<EditorListItem>,
    private val viewModel: DashboardViewModel,
    private val item: EditorListItem,
    private val scope: CoroutineScope,
    private val selectedTab: MutableState<MainTab>,
    private val listState: LazyListState,
) : () -> Unit {

    override fun invoke() = performMove()

    private fun performMove() {
        // The last row has nowhere to go, so pressing there does nothing; an empty list is also
        // skipped.
        if (index < editorItems.size - 1) {
            viewModel.moveEditorItem(item, 1, `DashboardEditorScreen$lambda$3`(selectedTab))
            val target = index + 1
            scope.launch {
                delay(50)
                // Scrolls one row above the new position, for example index 2 moves to 3 and the
                // list scrolls to row 2.
                listState.scrollToItem((target - 1).coerceAtLeast(0))
            }
        }
    }
}
