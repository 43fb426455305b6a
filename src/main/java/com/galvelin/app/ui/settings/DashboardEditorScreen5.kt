/*
 * Builds the body of a per-category actions dialog and holds the state changes behind its buttons.
 * The content lambda lays out Move, Rename, Layout Settings, Hide and Close buttons. Each button
 * gets a remembered thunk that receives the shared MutableState holders, and the top-level
 * functions below take the same arguments to change that state. Every function here ends by
 * replacing dialogState. Reordering and hiding also post a snackbar through the given scope.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.ui.addons.VoidButton
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a ColumnScope lambda instead of drawing directly, so the caller can place it inside its
 * own dialog column. The remember keys rebuild each thunk when a value it captured changes.
 */
internal fun categoryActionsDialogContent(
    title: String,
    config: CatalogConfigEntity,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    tabLabel: String,
    editorItems: List<EditorListItem>,
    viewModel: DashboardViewModel,
    reorderingConfig: MutableState<CatalogConfigEntity?>,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState,
    pendingFocusKey: MutableState<String?>,
    focusTabAfterRemoval: MutableState<Boolean>,
    selectedTab: MutableState<DashboardTab>
): @Composable ColumnScope.() -> Unit = {
    Text(
        text = title,
        modifier = Modifier.padding(bottom = 24.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium
    )
    val onMoveCategory = remember<() -> Unit>(config, scope) {
        EditorItemThunk(config, reorderingConfig, dialogState, scope, snackbarHostState, 1) as () -> Unit
    }
    VoidButton("Move Category", onMoveCategory, Modifier.fillMaxWidth(), focusRequester = focusRequester)
    Spacer(Modifier.height(12.dp))
    val onRenameClick = remember<() -> Unit>(config, title) {
        SettingsDispatchLambda(config, title, dialogState, 0) as () -> Unit
    }
    VoidButton("Rename", onRenameClick, Modifier.fillMaxWidth())
    Spacer(Modifier.height(12.dp))
    val onLayoutSettings = remember<() -> Unit>(config) {
        SettingsPairThunk(config, dialogState, 1) as () -> Unit
    }
    VoidButton("Layout Settings", onLayoutSettings, Modifier.fillMaxWidth())
    Spacer(Modifier.height(12.dp))
    val s = "Hide from $tabLabel"
    val onRemove = remember<() -> Unit>(config, editorItems, viewModel, scope, tabLabel) {
        // Keyed on editorItems, so a changed list yields a new thunk holding the current list.
        EditorRowThunk(config, editorItems, viewModel, tabLabel, pendingFocusKey, focusTabAfterRemoval, selectedTab, dialogState, scope, snackbarHostState, 1) as () -> Unit
    }
    VoidButton(s, onRemove, Modifier.fillMaxWidth())
    Spacer(Modifier.height(24.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // No keys, so the thunk built on first composition is kept for as long as this content
        // stays composed.
        val onClose = remember<() -> Unit> { EditorSectionThunk(dialogState, 12) as () -> Unit }
        VoidButton("Close", onClose, Modifier.width(120.dp))
    }
}

internal fun startReordering(
    config: CatalogConfigEntity,
    reorderingConfig: MutableState<CatalogConfigEntity?>,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    // Records which category is being moved before the dialog is cleared.
    reorderingConfig.value = config
    dialogState.value = DialogState.None
    showSnackbar(scope, snackbarHostState, "Use \u25b2\u25bc to reorder, OK when done")
    return Unit
}

internal fun openRenameDialog(config: CatalogConfigEntity, title: String, dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.RenameCategory(config, title)
    return Unit
}

internal fun openLayoutSettings(config: CatalogConfigEntity, dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.LayoutSettings(config)
    return Unit
}

internal fun removeCategory(
    config: CatalogConfigEntity,
    editorItems: List<EditorListItem>,
    viewModel: DashboardViewModel,
    tabLabel: String,
    pendingFocusKey: MutableState<String?>,
    focusTabAfterRemoval: MutableState<Boolean>,
    selectedTab: MutableState<DashboardTab>,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    val catKey = "cat:${config.uniqueId}"
    // indexOfFirst gives -1 when no row carries this key.
    val removeIdx = editorItems.indexOfFirst { it.key == catKey }
    // Move focus to a neighbouring item, or back to the tab row when none is left
    val nextFocusKey = if (removeIdx > 0) {
        // With rows [a, cat:5, b], removing cat:5 at index 1 focuses a. With [cat:5, b], index 0
        // focuses b. A lone row or a missing key yields null.
        editorItems[removeIdx - 1].key
    } else if (removeIdx >= 0 && editorItems.size > 1) {
        editorItems[removeIdx + 1].key
    } else {
        null
    }
    if (nextFocusKey != null) {
        pendingFocusKey.value = nextFocusKey
    } else {
        focusTabAfterRemoval.value = true
    }
    // Removes from the tab selected when the action runs. The focus target is stored before this
    // call, so it is already set when the list changes.
    viewModel.removeItemFromTab(EditorListItem.CategoryItem(config, 0), selectedTab.value)
    dialogState.value = DialogState.None
    showSnackbar(scope, snackbarHostState, "Hidden from $tabLabel")
    // Always returns a non-null Unit, as every function in this file does.
    return Unit
}

internal fun dismissCategoryActions(dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.None
    return Unit
}
