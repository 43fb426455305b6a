/*
 * Acts on a category row: while reordering, it finishes by clearing reorderingConfig and showing a
 * Reorder complete snackbar; otherwise it opens the manage-category dialog for config by setting
 * dialogState.
 */
package com.galvelin.app.ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.CatalogConfigEntity
import kotlinx.coroutines.CoroutineScope

internal class ManageCategoryOrFinishAction(private val isReordering: Boolean, private val config: CatalogConfigEntity, private val reorderingConfig: MutableState<CatalogConfigEntity?>, private val scope: CoroutineScope, private val snackbarHostState: SnackbarHostState, private val dialogState: MutableState<DialogState>     ) : () -> Unit {
    override fun invoke() {
        if (this.isReordering) {
            setReorderingConfig(this.reorderingConfig, null)
            showSnackbar(this.scope, this.snackbarHostState, "Reorder complete")
        } else {
            setDialogState(this.dialogState, DialogState.ManageCategory(this.config))
        }
    }
}
