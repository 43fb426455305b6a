/*
 * Builds the body of the rename dialog: a text input bound to newName, with Cancel and Save
 * buttons beneath it. The functions below carry out the dialog's state changes. setNewName stores
 * typed text, and requestInputFocus moves focus to the Save button's requester. saveRename sends
 * the current text with the RenameCategory config to the view model, then closes the dialog and
 * shows a snackbar.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.addons.VoidInput
import kotlinx.coroutines.CoroutineScope

internal fun renameCategoryDialogContent(
    inputFocusRequester: FocusRequester,
    newName: MutableState<String>,
    saveFocusRequester: FocusRequester,
    viewModel: DashboardViewModel,
    state: DialogState,
    scope: CoroutineScope,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState
): @Composable ColumnScope.() -> Unit = {
    val s = newName.value
    val onValueChange = remember<(String) -> Unit> { SettingsValueHandler(newName, 2) as (String) -> Unit }
    val focusRequester = Modifier.focusRequester(inputFocusRequester)
    val onDone = remember<() -> Unit> { SettingsInvokeLambda(0, saveFocusRequester) as () -> Unit }
    VoidInput(s, onValueChange, "Category Name", focusRequester, onDone)
    Spacer(Modifier.height(24.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        val onCancel = remember<() -> Unit> { EditorSectionThunk(dialogState, 13) as () -> Unit }
        VoidButton("Cancel", onCancel, Modifier.weight(1f, true))
        // Rebuilt when viewModel, state or scope changes. newName is a state holder, so the thunk
        // can read the latest text when clicked.
        val onSave = remember<() -> Unit>(viewModel, state, scope) {
            SettingsActionLambda(viewModel, state, newName, dialogState, scope, snackbarHostState) as () -> Unit
        }
        VoidButton("Save", onSave, Modifier.weight(1f, true), true, focusRequester = saveFocusRequester)
    }
}

/**
 * Replaces the whole text on each call.
 */
internal fun setNewName(newName: MutableState<String>, value: String): Unit? {
    newName.value = value
    return Unit
}

internal fun requestInputFocus(saveFocusRequester: FocusRequester): Unit? {
    // Focus goes to the requester passed in, which the dialog attaches to the Save button.
    saveFocusRequester.requestFocus()
    return Unit
}

internal fun dismissRenameCategory(dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.None
    return Unit
}

internal fun saveRename(
    viewModel: DashboardViewModel,
    state: DialogState,
    newName: MutableState<String>,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    // state must be a DialogState.RenameCategory. Any other value makes the cast throw a
    // ClassCastException before anything is saved.
    viewModel.renameCatalog((state as DialogState.RenameCategory).config, newName.value)
    dialogState.value = DialogState.None
    showSnackbar(scope, snackbarHostState, "Renamed")
    return Unit
}
