/*
 * Lays out the action column for the hub item held in the managing state, and supplies the state
 * changes those actions make. All coordination runs through MutableState holders passed in by the
 * caller. One holds the item being managed, others hold the item awaiting rename, reordering or a
 * removal confirmation, and one holds the editable rename text. Rename and reorder hand the item
 * over and clear the managing state. The two removal requests copy the item into a confirmation
 * state and leave the managing state set.
 */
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

/**
 * Holds only the state objects that the button callbacks need, and keeps no state of its own.
 */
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
            HubCategoryLambda(managingItemDelegate, renameItemDelegate, newRenameNameDelegate, 2) as () -> Unit,
            Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        VoidButton(
            "Move Item",
            DeferredScreenAction(managingItemDelegate, reorderingItemDelegate, 0) as () -> Unit,
            Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(12.dp))
        // Reading the state's value inside the composable makes the column recompose when a
        // different item, or none, is managed.
        val managingItem = managingItemDelegate.value
        // The Remove Image button and its spacer appear only for items with a custom image URL, so
        // items without one show no extra gap.
        if (managingItem?.customImageUrl != null) {
            VoidButton(
                "Remove Image",
                DeferredScreenAction(managingItemDelegate, confirmRemoveImageItemDelegate, 1) as () -> Unit,
                Modifier.fillMaxWidth(),
                isDestructive = true
            )
            Spacer(Modifier.height(12.dp))
        }
        VoidButton(
            "Remove from Hub",
            DeferredScreenAction(managingItemDelegate, confirmRemoveItemDelegate, 2) as () -> Unit,
            Modifier.fillMaxWidth(),
            isDestructive = true
        )
        Spacer(Modifier.height(24.dp))
        VoidButton(
            "Close",
            EditorSectionThunk(managingItemDelegate, 17) as () -> Unit,
            Modifier.fillMaxWidth()
        )
    }

    companion object {
        @JvmStatic
        fun startRename(
            managingItem: MutableState<HubRowItemEntity?>,
            renameItem: MutableState<HubRowItemEntity?>,
            newRenameName: MutableState<String>
        ): Unit? {
            // The item is copied before the managing state is cleared below; reversing the order
            // would hand null to the rename state.
            renameItem.value = managingItem.value
            // Seeds the rename field with the current title, so the editor opens with the existing
            // name already typed.
            val currentName: String = managingItem.value?.title ?: ""
            newRenameName.value = currentName
            managingItem.value = null
            return Unit
        }

        @JvmStatic
        fun startReordering(
            managingItem: MutableState<HubRowItemEntity?>,
            reorderingItem: MutableState<HubRowItemEntity?>
        ): Unit? {
            reorderingItem.value = managingItem.value
            managingItem.value = null
            return Unit
        }

        @JvmStatic
        fun requestRemoveImage(
            managingItem: MutableState<HubRowItemEntity?>,
            confirmRemoveImageItem: MutableState<HubRowItemEntity?>
        ): Unit? {
            // The managing state is left set here, unlike in startRename and startReordering, so
            // the item stays selected while the confirmation is pending.
            confirmRemoveImageItem.value = managingItem.value
            return Unit
        }

        @JvmStatic
        fun requestRemoveItem(
            managingItem: MutableState<HubRowItemEntity?>,
            confirmRemoveItem: MutableState<HubRowItemEntity?>
        ): Unit? {
            confirmRemoveItem.value = managingItem.value
            return Unit
        }

        @JvmStatic
        fun closeManaging(managingItem: MutableState<HubRowItemEntity?>): Unit? {
            managingItem.value = null
            return Unit
        }
    }
}
