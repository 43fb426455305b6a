/*
 * Moves one editor row down by one place through the view model, passing the current tab, then
 * scrolls the list so the row just above the moved row's new position is first in view.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Move the current row one position DOWN in the overall editor order and
 * scroll the viewport to follow.
 */
internal class MoveDownRowAction(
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
        // The last row (index `size - 1`) cannot move further down, so nothing happens; with 5
        // items, index 4 is skipped.
        if (index < editorItems.size - 1) {
            viewModel.moveEditorItem(item, 1, `DashboardEditorScreen$lambda$3`(selectedTab))
            val target = index + 1
            scope.launch {
                delay(50)
                // For index 2, `target` is 3, so the list scrolls to item 2.
                listState.scrollToItem((target - 1).coerceAtLeast(0))
            }
        }
    }
}
