/*
 * Renders the body of the uninstall confirmation dialog for one addon: a prompt naming it, then a
 * Cancel/Uninstall row. Uninstall finds the addon's position in the current list, stores where
 * focus should go next in pendingFocusUrl or focusInstallAfterDelete, then calls deleteAddon and
 * sets addonToDelete to null.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.AddonEntity

/**
 * Delete addon confirmation dialog content.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.DeleteDialogContent(
    addon: AddonEntity,
    state: State<AddonsUiState>,
    viewModel: AddonsViewModel,
    focusRequester: FocusRequester,
    addonToDelete: MutableState<AddonEntity?>,
    pendingFocusUrl: MutableState<String?>,
    focusInstallAfterDelete: MutableState<Boolean>,
) {
    Text(
        text = "Are you sure you want to remove ${addon.name}?",
        color = Color.LightGray
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // remember has no keys, so this callback is built once and stays tied to the addonToDelete
        // instance from the first composition.
        VoidButton(
            text = "Cancel",
            onClick = remember { AddonScopeThunk(addonToDelete, 3) as () -> Unit },
            modifier = Modifier.weight(1f)
        )
        // The focus target is worked out from state.value at click time, before deleteAddon
        // changes the list; this button holds the dialog's focusRequester.
        VoidButton(
            text = "Uninstall",
            onClick = {
                // Hand focus to the previous addon, else the next one, else to the install controls
                val addons = state.value.addons
                val index = addons.indexOfFirst { it.transportUrl == addon.transportUrl }
                val nextFocusUrl = if (index > 0) {
                    // Example with addons A, B, C: deleting B gives index 1, so A is chosen;
                    // deleting A gives index 0 with size 3, so B is chosen.
                    addons[index - 1].transportUrl
                } else if (index >= 0 && addons.size > 1) {
                    // index is 0 here, and a size above 1 means index + 1 exists.
                    addons[index + 1].transportUrl
                } else {
                    // Reached when the addon is the only one (index 0, size 1) or its URL is not
                    // in the list (index -1).
                    null
                }
                if (nextFocusUrl != null) {
                    pendingFocusUrl.value = nextFocusUrl
                } else {
                    focusInstallAfterDelete.value = true
                }
                viewModel.deleteAddon(addon.transportUrl)
                addonToDelete.value = null
            },
            modifier = Modifier.weight(1f),
            isDestructive = true,
            focusRequester = focusRequester
        )
    }
}
