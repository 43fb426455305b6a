/*
 * Renders the body of a hub-row delete confirmation: a gray prompt naming the hub, then
 * equal-width Cancel and Delete buttons. invoke checks the composer's skip flags before composing
 * Content, which builds each click handler through remember. The companion's deleteHubRow picks
 * the next focus target, deletes the row through the view model, closes the dialog and shows a
 * snackbar, in that order, while hideDeleteHubConfirm only clears the confirm flag.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.ui.addons.VoidButton
import kotlinx.coroutines.CoroutineScope

internal class DeleteHubDialogContent(private val hubItem: EditorListItem.HubRowItem, private val showDeleteHubConfirm: MutableState<Boolean>, private val confirmFocusRequester: FocusRequester, private val editorItems: List<EditorListItem>, private val viewModel: DashboardViewModel, private val scope: CoroutineScope, private val pendingFocusKey: MutableState<String?>, private val focusTabAfterRemoval: MutableState<Boolean>, private val dialogState: MutableState<DialogState>, private val snackbarHostState: SnackbarHostState     ) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(voidDialog: ColumnScope, composer: Composer, changed: Int) {
        // The body can be skipped only when the 0x10 flag is set and the force bit 0x01 is clear:
        // changed 0x10 masks to 16 and skips if the composer is skipping, while 0x11 gives 17 and
        // always composes.
        if ((changed and 0x11) == 16) {
            val skipComposer = composer
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        composeWith(composer) { Content() }
    }

    @Composable
    private fun Content() {
        Text("Are you sure you want to delete \"" + this.hubItem.hub.title + "\"?", color = Color.Gray)
        val modifier = Modifier
        Spacer(modifier.height(24.dp))
        // Row of the two dialog buttons
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            val onCancel = remember(showDeleteHubConfirm) { EditorSectionThunk(showDeleteHubConfirm, 5) }
            // Cancel carries the dialog's focus requester, so focus requests land on the
            // non-destructive choice.
            VoidButton("Cancel", onCancel as () -> Unit, modifier.weight(1.0f, true), focusRequester = this@DeleteHubDialogContent.confirmFocusRequester)
            // Rebuilt only when the hub, list, view model or scope changes; the focus, dialog and
            // snackbar states are captured when it is first built.
            val onDelete = remember(hubItem, editorItems, viewModel, scope) {
                DashboardRowThunk(hubItem, editorItems, viewModel, pendingFocusKey, focusTabAfterRemoval, dialogState, scope, snackbarHostState)
            }
            VoidButton("Delete", onDelete as () -> Unit, modifier.weight(1.0f, true), isDestructive = true)
        }
    }

    companion object {
        @JvmStatic
        fun deleteHubRow(hubItem: EditorListItem.HubRowItem, editorItems: List<EditorListItem>, viewModel: DashboardViewModel, pendingFocusKey: MutableState<String?>, focusTabAfterRemoval: MutableState<Boolean>, dialogState: MutableState<DialogState>, scope: CoroutineScope, snackbarHostState: SnackbarHostState): Unit? {
            val str = "hub:" + hubItem.hub.id
            val index = editorItems.indexOfFirst { it.key == str }
            // Move focus to a neighbouring row, or to the tab when no row is left
            var obj: String? = null
            // Example: with keys [a, hub:7, b] and the hub at index 1, focus goes to a; at index 0
            // with more rows it goes to b; a sole row or a key not found leaves obj null.
            if (index > 0) {
                obj = editorItems[index - 1].key
            } else if (index >= 0 && editorItems.size > 1) {
                obj = editorItems[index + 1].key
            }
            if (obj != null) {
                setPendingFocusKey(pendingFocusKey, obj)
            } else {
                setFocusTabAfterRemoval(focusTabAfterRemoval, true)
            }
            // The neighbour is taken from editorItems as it stood before this removal.
            viewModel.deleteHubRow(hubItem.hub.id)
            setDialogState(dialogState, DialogState.None)
            showSnackbar(scope, snackbarHostState, "Hub row deleted")
            return Unit
        }

        @JvmStatic
        fun hideDeleteHubConfirm(showDeleteHubConfirm: MutableState<Boolean>): Unit? {
            setShowDeleteHubConfirm(showDeleteHubConfirm, false)
            return Unit
        }

    }
}
