/*
 * Shows a confirmation prompt naming the item pending removal and, on confirmation, drops it from
 * the hub's item list. The prompt reads the confirmation state, which must hold an item whenever
 * this content is composed. Removing clears both the confirmation and the managing state, while
 * cancelling clears only the confirmation.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.ui.addons.VoidButton

internal class HubCategoryManagerDialogLambda7(
    private val confirmRemoveItemDelegate: MutableState<HubRowItemEntity?>,
    private val focusRequester: FocusRequester,
    private val currentItemsDelegate: MutableState<List<HubRowItemEntity>>,
    private val managingItemDelegate: MutableState<HubRowItemEntity?>,
) {

    // Confirmation content for removing an item from the hub.
    @Composable
    fun invoke(
        voidDialog: ColumnScope
    ) {
        // The !! throws if the confirmation state is null, so this content relies on being shown
        // only after a removal was requested.
        val concatenate = "Are you sure you want to remove \"" +
            confirmRemoveItemDelegate.value!!.title +
            "\" from this hub?"
        Text(
            concatenate,
            color = Color.White
        )
        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            VoidButton(
                "Cancel",
                EditorSectionThunk(confirmRemoveItemDelegate, 18) as () -> Unit,
                Modifier.weight(1.0f, true),
                focusRequester = focusRequester
            )
            VoidButton(
                "Remove",
                HubCategoryLambda(confirmRemoveItemDelegate, currentItemsDelegate, managingItemDelegate, 3) as () -> Unit,
                Modifier.weight(1.0f, true),
                isDestructive = true
            )
        }
    }

    companion object {
        @JvmStatic
        fun removeItem(
            confirmRemoveItem: MutableState<HubRowItemEntity?>,
            currentItems: MutableState<List<HubRowItemEntity>>,
            managingItem: MutableState<HubRowItemEntity?>
        ): Unit? {
            // Matching is by configUniqueId rather than object identity, and every entry sharing
            // the id goes, so removing id 1 from [a(1), b(2), c(1)] leaves [b].
            val configUniqueId = confirmRemoveItem.value!!.configUniqueId
            // A new filtered list is assigned instead of changing the old one, and this new value
            // is what lets observers of the state see the change.
            currentItems.value = currentItems.value.filterNot { it.configUniqueId == configUniqueId }
            confirmRemoveItem.value = null
            // Clearing the managing state as well closes the item's action view, since the item it
            // pointed to is no longer in the list.
            managingItem.value = null
            return Unit
        }

        @JvmStatic
        fun cancelRemove(confirmRemoveItem: MutableState<HubRowItemEntity?>): Unit? {
            // Only the confirmation is cleared, so the managing state still holds the item and its
            // actions remain available.
            confirmRemoveItem.value = null
            return Unit
        }
    }
}
