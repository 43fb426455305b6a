package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.ui.addons.VoidButton

internal class HubCategoryManagerDialogLambda4(
    private val managingItemDelegate: MutableState<HubRowItemEntity?>,
    private val renameItemDelegate: MutableState<HubRowItemEntity?>,
    private val newRenameNameDelegate: MutableState<String>,
    private val reorderingItemDelegate: MutableState<HubRowItemEntity?>,
    private val confirmRemoveImageItemDelegate: MutableState<HubRowItemEntity?>,
    private val confirmRemoveItemDelegate: MutableState<HubRowItemEntity?>,
) {

    // Action buttons shown for the hub item currently being managed.
    @Composable
    fun invoke(
        voidDialog: ColumnScope
    ) {
        VoidButton(
            "Rename",
            { startRename(managingItemDelegate, renameItemDelegate, newRenameNameDelegate) },
            Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        VoidButton(
            "Move Item",
            { startReordering(managingItemDelegate, reorderingItemDelegate) },
            Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        val managingItem = managingItemDelegate.value
        // Shown only when the item has a custom image. The spacer sits inside the check, so no
        // extra gap appears when the button is hidden.
        if (managingItem?.customImageUrl != null) {
            VoidButton(
                "Remove Image",
                { requestRemoveImage(managingItemDelegate, confirmRemoveImageItemDelegate) },
                Modifier.fillMaxWidth(),
                isDestructive = true
            )
            Spacer(Modifier.height(12.dp))
        }
        VoidButton(
            "Remove from Hub",
            { requestRemoveItem(managingItemDelegate, confirmRemoveItemDelegate) },
            Modifier.fillMaxWidth(),
            isDestructive = true
        )
        Spacer(Modifier.height(24.dp))
        VoidButton(
            "Close",
            { closeManaging(managingItemDelegate) },
            Modifier.fillMaxWidth()
        )
    }

    companion object {
        private fun startRename(
            managingItem: MutableState<HubRowItemEntity?>,
            renameItem: MutableState<HubRowItemEntity?>,
            newRenameName: MutableState<String>
        ) {
            // Reads the managed item before clearing it; swapping these steps would hand a null
            // item to the rename state.
            renameItem.value = managingItem.value
            // Seeds the rename field with the current title, or an empty string when no item is
            // being managed.
            val currentName: String = managingItem.value?.title ?: ""
            newRenameName.value = currentName
            // Clearing the managed item closes this action list, so only the rename step stays
            // open.
            managingItem.value = null
        }

        private fun startReordering(
            managingItem: MutableState<HubRowItemEntity?>,
            reorderingItem: MutableState<HubRowItemEntity?>
        ) {
            // Same hand-off as rename: copy first, then clear, so the move step gets the item.
            reorderingItem.value = managingItem.value
            managingItem.value = null
        }

        private fun requestRemoveImage(
            managingItem: MutableState<HubRowItemEntity?>,
            confirmRemoveImageItem: MutableState<HubRowItemEntity?>
        ) {
            // The managed item is kept, so cancelling the confirmation returns to these actions.
            confirmRemoveImageItem.value = managingItem.value
        }

        private fun requestRemoveItem(
            managingItem: MutableState<HubRowItemEntity?>,
            confirmRemoveItem: MutableState<HubRowItemEntity?>
        ) {
            // The managed item is kept here too; the removal confirmation clears it only when
            // removal goes ahead.
            confirmRemoveItem.value = managingItem.value
        }

        private fun closeManaging(managingItem: MutableState<HubRowItemEntity?>) {
            managingItem.value = null
        }
    }
}
