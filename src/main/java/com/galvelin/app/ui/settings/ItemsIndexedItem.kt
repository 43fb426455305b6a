/*
 * Renders one row of an indexed editor list. It derives a display name from the item and attaches
 * a remembered AddItemAction that adds the item to the selected tab. Only the first row receives
 * the focus requester.
 */
package com.galvelin.app.ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class ItemsIndexedItem(
    private val items: List<EditorListItem>,
    private val viewModel: DashboardViewModel,
    private val scope: CoroutineScope,
    private val tabLabel: String,
    private val focusRequester: FocusRequester,
    private val selectedTab: MutableState<MainTab>,
    private val dialogState: MutableState<DialogState>,
    private val snackbarHostState: SnackbarHostState
) {
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        val name = when (item) {
            is EditorListItem.CategoryItem -> {
                val c = item.config
                // A custom title is used first. Otherwise the catalog name is joined with the
                // capitalized type, so catalogName Top and catalogType movie give "Top - Movie".
                // Failing that, the name is the addon name and catalog id.
                c.customTitle ?: if (c.catalogName != null) "${c.catalogName} - ${c.catalogType.replaceFirstChar { it.uppercase() }}" else "${c.addonName} - ${c.catalogId}"
            }
            is EditorListItem.HubRowItem -> "⬡ ${item.hub.title}"
        }
        // The action is rebuilt only when one of these four keys changes; otherwise the same
        // instance is reused.
        val onClick = remember(viewModel, item, scope, tabLabel) {
            AddItemAction(viewModel, item, tabLabel, selectedTab, dialogState, scope, snackbarHostState)
        }
        VoidSimpleItem(name, onClick = onClick, focusRequester = if (index == 0) focusRequester else null)
    }
}
