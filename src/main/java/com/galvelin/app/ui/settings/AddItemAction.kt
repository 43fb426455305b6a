/*
 * A click action that adds one editor item to the tab selected at click time, closes the dialog,
 * then shows a snackbar naming the tab label.
 */
package com.galvelin.app.ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddItemAction(
    private val viewModel: DashboardViewModel,
    private val item: EditorListItem,
    private val tabLabel: String,
    private val selectedTab: MutableState<MainTab>,
    private val dialogState: MutableState<DialogState>,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        viewModel.addItemToTab(item, selectedTab.value)
        dialogState.value = DialogState.None
        // The snackbar is launched in scope because showSnackbar suspends and invoke does not.
        scope.launch { snackbarHostState.showSnackbar("Added to $tabLabel") }
    }
}
