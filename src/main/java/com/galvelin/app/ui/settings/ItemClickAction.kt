/*
 * Handles a click on a hub row in the dashboard editor. If the `isReordering` flag captured at
 * construction is set, it clears the hub being reordered and shows a "Reorder complete" snackbar;
 * otherwise it opens the manage dialog for this row.
 */
package com.galvelin.app.ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Click handler: in reorder mode, ends reordering and shows a confirmation.
 * Otherwise opens the manage dialog for the hub.
 */
internal class ItemClickAction(
    private val isReordering: Boolean,
    private val item: EditorListItem,
    private val reorderingHub: MutableState<String?>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val dialogState: MutableState<DialogState>,
) : () -> Unit {

    override fun invoke() = performClick()

    private fun performClick() {
        if (isReordering) {
            `DashboardEditorScreen$lambda$16`(reorderingHub, null)
            `DashboardEditorScreen$showSnackbar`(scope, snackbarHostState, "Reorder complete")
        } else {
            // The cast requires `item` to be a `HubRowItem`; any other item type throws
            // `ClassCastException`.
            `DashboardEditorScreen$lambda$10`(dialogState, DialogState.ManageHub(item as EditorListItem.HubRowItem))
        }
    }
}
