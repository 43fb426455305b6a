/*
 * Renders the body of the dialog for the selected add-on and provides helpers that move the
 * selection into a follow-up state. The composable reads selectedAddon with !!, so it throws if
 * that state is null when it composes. Each helper except dismissSelection copies the selected
 * add-on into another state (reorderingAddon, addonToDelete, or a RenameOperation) and then clears
 * selectedAddon; dismissSelection only clears it.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.AddonEntity

/**
 * The suppression covers the casts of the action objects to () -> Unit, which cannot be checked at
 * runtime because of generic type erasure.
 */
@Suppress("UNCHECKED_CAST")
/** Body of the "selected add-on" dialog: rename, move, uninstall, or close. */
@Composable
internal fun AddonsScreenDialogContent(
    focusRequester: FocusRequester,
    selectedAddon: MutableState<AddonEntity?>,
    renameOp: MutableState<RenameOperation?>,
    reorderingAddon: MutableState<AddonEntity?>,
    addonToDelete: MutableState<AddonEntity?>,
) {
    // The title falls back to the add-on's name when nickname is null.
    Text(
        text = selectedAddon.value!!.nickname ?: selectedAddon.value!!.name,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium,
    )
    Spacer(modifier = Modifier.height(24.dp))
    // remember has no keys, so each handler is built once and keeps the MutableState objects
    // passed on the first composition; only Rename takes the focus requester.
    VoidButton(
        text = "Rename",
        onClick = remember { AddonsScreenAction(selectedAddon, renameOp, 0) as () -> Unit },
        modifier = Modifier.fillMaxWidth(),
        focusRequester = focusRequester,
    )
    Spacer(modifier = Modifier.height(12.dp))
    VoidButton(
        text = "Move",
        onClick = remember { AddonsScreenAction(selectedAddon, reorderingAddon, 2) as () -> Unit },
        modifier = Modifier.fillMaxWidth(),
    )
    Spacer(modifier = Modifier.height(12.dp))
    VoidButton(
        text = "Uninstall",
        onClick = remember { AddonsScreenAction(selectedAddon, addonToDelete, 1) as () -> Unit },
        modifier = Modifier.fillMaxWidth(),
        isDestructive = true,
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
    ) {
        VoidButton(
            text = "Close",
            onClick = remember { AddonScopeThunk(selectedAddon, 7) as () -> Unit },
            modifier = Modifier.width(120.dp),
        )
    }
}

/**
 * The selection is copied before it is cleared; swapping the two assignments would store null in
 * reorderingAddon.
 */
fun startReorder(
    selectedAddon: androidx.compose.runtime.MutableState<AddonEntity?>,
    reorderingAddon: androidx.compose.runtime.MutableState<AddonEntity?>,
): Unit? {
    reorderingAddon.value = selectedAddon.value
    selectedAddon.value = null
    // The return type is nullable, but every helper here returns Unit, never null.
    return Unit
}

/**
 * The same copy-then-clear order as startReorder applies, with addonToDelete as the target.
 */
fun requestDelete(
    selectedAddon: androidx.compose.runtime.MutableState<AddonEntity?>,
    addonToDelete: androidx.compose.runtime.MutableState<AddonEntity?>,
): Unit? {
    addonToDelete.value = selectedAddon.value
    selectedAddon.value = null
    return Unit
}

fun dismissSelection(
    selectedAddon: androidx.compose.runtime.MutableState<AddonEntity?>,
): Unit? {
    selectedAddon.value = null
    return Unit
}

/**
 * The URL and display name are captured before the selection is cleared, because the !! reads
 * would throw afterward. Example: nickname null and name "X" give RenameOperation(url, "X").
 */
fun confirmRename(
    selectedAddon: androidx.compose.runtime.MutableState<AddonEntity?>,
    renameOp: androidx.compose.runtime.MutableState<RenameOperation?>,
): Unit? {
    val transportUrl = selectedAddon.value!!.transportUrl
    val currentName = selectedAddon.value!!.nickname ?: selectedAddon.value!!.name
    renameOp.value = RenameOperation(transportUrl, currentName)
    selectedAddon.value = null
    return Unit
}
