/*
 * Click action for one picker row. It stores the row config's uniqueId as the selected category,
 * then sets the flag that hides the picker.
 */
package com.galvelin.app.ui.settings

import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.CatalogConfigEntity

internal class SelectCategoryAction(
    private val config: CatalogConfigEntity,
    private val selectedCategoryId: MutableState<String?>,
    private val showCategoryPicker: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedCategoryId.value = config.uniqueId
        showCategoryPicker.value = false
    }
}
