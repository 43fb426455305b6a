/*
 * Renders one entry of the dashboard editor's lazy list as either a hub row or a catalog category,
 * giving each a focus requester and callbacks for the menu, moving up and moving down. The reorder
 * selection, pending focus key and dialog state live in MutableState holders owned by the caller,
 * so reading them here recomposes the row and writing them updates the rest of the screen. Moves
 * go through the view model with the currently selected tab, then scroll the list to the target
 * index.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.domain.DashboardTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Content of one row of the dashboard editor list: either a hub row or a catalog category.
@Composable
fun LazyItemScope.DashboardEditorScreenItemContent(
    index: Int,
    items: List<EditorListItem>,
    scope: CoroutineScope,
    viewModel: DashboardViewModel,
    listState: LazyListState,
    editorItems: List<EditorListItem>,
    goBackModifier: Modifier,
    reorderingHubDelegate: MutableState<HubRowEntity?>,
    pendingFocusKeyDelegate: MutableState<String?>,
    snackbarHostState: SnackbarHostState,
    dialogStateDelegate: MutableState<DialogState>,
    selectedTabDelegate: MutableState<DashboardTab>,
    reorderingConfigDelegate: MutableState<CatalogConfigEntity?>,
) {
    // items is indexed directly, while the move callbacks bound index by editorItems.lastIndex, so
    // both lists must line up by index.
    val item = items[index]
    when (item) {
        is EditorListItem.HubRowItem -> {
            // Matching by id keeps the row selected even if the hub is a new instance with the
            // same id; a null holder means no row is selected.
            val isSelected = reorderingHubDelegate.value?.id == item.hub.id
            // remember keeps one requester for this slot across recompositions, so the effects and
            // the child item share the same instance.
            val focusTarget = remember { FocusRequester() }
            // Keep focus on the hub while it is being reordered.
            LaunchedEffect(isSelected, item.order) {
                // Keying on item.order as well reruns this effect after each move, so focus is
                // requested again once the row is at its new position.
                if (isSelected) {
                    focusTarget.requestFocus()
                }
            }
            // Focus the hub once it becomes the pending focus target.
            LaunchedEffect(pendingFocusKeyDelegate.value) {
                if (pendingFocusKeyDelegate.value == item.key) {
                    focusTarget.requestFocus()
                    // Clearing the key makes the focus request one-shot: the effects in other rows
                    // restart, see null and do nothing.
                    pendingFocusKeyDelegate.value = null
                }
            }
            val menuAction: () -> Unit = {
                if (isSelected) {
                    // For a selected row, the menu press ends reordering. The safe call on the
                    // current snackbar does nothing when none is showing.
                    reorderingHubDelegate.value = null
                    scope.launch { snackbarHostState.currentSnackbarData?.dismiss() }
                } else {
                    dialogStateDelegate.value = DialogState.ManageHub(item)
                }
            }
            val moveUpAction: () -> Unit = {
                if (index > 0) {
                    // Example: at index 3 the view model is asked to place the item at 2, and the
                    // list scrolls to 2; at index 0 the guard skips both steps.
                    viewModel.moveItem(selectedTabDelegate.value, item, index - 1)
                    scope.launch { listState.animateScrollToItem(index - 1) }
                }
            }
            val moveDownAction: () -> Unit = {
                if (index < editorItems.lastIndex) {
                    // With 5 entries, index 3 moves to 4, while index 4 is the last index and
                    // stays put.
                    viewModel.moveItem(selectedTabDelegate.value, item, index + 1)
                    scope.launch { listState.animateScrollToItem(index + 1) }
                }
            }
            // Unlike the category row, the hub row also receives the number of items in the hub.
            VoidHubEditorItem(
                item.hub,
                item.items.size,
                isSelected,
                focusTarget,
                menuAction,
                moveUpAction,
                moveDownAction,
                goBackModifier,
            )
        }
        is EditorListItem.CategoryItem -> {
            val config = item.config
            // Categories are matched by uniqueId rather than by id.
            val isSelected = reorderingConfigDelegate.value?.uniqueId == config.uniqueId
            val focusTarget = remember { FocusRequester() }
            // Keep focus on the category while it is being reordered.
            LaunchedEffect(isSelected) {
                // Unlike the hub branch, this effect keys only on isSelected, so it does not rerun
                // when the category's position changes.
                if (isSelected) {
                    focusTarget.requestFocus()
                }
            }
            // Focus the category once it becomes the pending focus target.
            LaunchedEffect(pendingFocusKeyDelegate.value) {
                if (pendingFocusKeyDelegate.value == item.key) {
                    focusTarget.requestFocus()
                    pendingFocusKeyDelegate.value = null
                }
            }
            val menuAction: () -> Unit = {
                if (isSelected) {
                    reorderingConfigDelegate.value = null
                    scope.launch { snackbarHostState.currentSnackbarData?.dismiss() }
                } else {
                    // The dialog receives only the config, not the list item.
                    dialogStateDelegate.value = DialogState.ManageCategory(config)
                }
            }
            val moveUpAction: () -> Unit = {
                if (index > 0) {
                    viewModel.moveItem(selectedTabDelegate.value, item, index - 1)
                    scope.launch { listState.animateScrollToItem(index - 1) }
                }
            }
            val moveDownAction: () -> Unit = {
                if (index < editorItems.lastIndex) {
                    viewModel.moveItem(selectedTabDelegate.value, item, index + 1)
                    scope.launch { listState.animateScrollToItem(index + 1) }
                }
            }
            VoidEditorItem(
                config,
                isSelected,
                focusTarget,
                menuAction,
                moveUpAction,
                moveDownAction,
                goBackModifier,
            )
        }
    }
}
