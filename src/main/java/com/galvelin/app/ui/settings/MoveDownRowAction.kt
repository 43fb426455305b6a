package com.galvelin.app.ui.settings

import W.c0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import y.x_2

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
    private val selectedTab: c0_2<MainTab>,
    private val listState: x_2,
) : () -> Unit {

    override fun invoke() = performMove()

    private fun performMove() {
        // Pressing on the final row, or in an empty list, leaves the order unchanged.
        if (index < editorItems.size - 1) {
            viewModel.moveEditorItem(item, 1, `DashboardEditorScreen$lambda$3`(selectedTab))
            val target = index + 1
            scope.launch {
                delay(50)
                // Keeps one row above the moved row visible, for example moving index 4 down to 5
                // scrolls to row 4.
                x_2.f(listState, (target - 1).coerceAtLeast(0))
            }
        }
    }
}
