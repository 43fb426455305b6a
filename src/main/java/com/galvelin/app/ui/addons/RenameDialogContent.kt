/*
 * Renders the body of the rename dialog: a name input bound to newName, then a Cancel/Save row.
 * Save sends operation.transportUrl and the current newName text to renameAddon, then sets
 * renameOp to null.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

/**
 * Rename addon dialog content: text input + Cancel/Save row.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.RenameDialogContent(
    newName: MutableState<String>,
    viewModel: AddonsViewModel,
    operation: RenameOperation,
    focusRequester: FocusRequester,
    renameOp: MutableState<RenameOperation?>,
) {
    // Remembered without keys, so this callback stays tied to the newName state from the first
    // composition.
    VoidInput(
        value = newName.value,
        onValueChange = remember { AddonsCallbackHandler(newName, 0) as (String) -> Unit },
        label = "Name"
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        VoidButton(
            text = "Cancel",
            onClick = remember { AddonScopeThunk(renameOp, 2) as () -> Unit },
            modifier = Modifier.weight(1f)
        )
        // The name is passed exactly as typed. renameAddon is called before renameOp is cleared,
        // and this button holds the dialog's focusRequester.
        VoidButton(
            text = "Save",
            onClick = {
                viewModel.renameAddon(operation.transportUrl, newName.value)
                renameOp.value = null
            },
            modifier = Modifier.weight(1f),
            isSelected = true,
            focusRequester = focusRequester
        )
    }
}
