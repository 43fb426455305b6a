/*
 * Builds the body of the category picker: a height-capped list of catalog configs, then a
 * full-width Cancel button. populateCatalogItems emits one CategoryItemContent row per config into
 * a LazyListScope. Every row shares the two MutableState holders passed into the dialog, so a row
 * can record the chosen id and hide the picker itself. hideCategoryPicker only clears the
 * visibility flag.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.ui.addons.VoidButton

@Composable
internal fun ColumnScope.CategoryPickerDialog(
    visibleConfigs: List<CatalogConfigEntity>,
    pickerFocusRequester: FocusRequester,
    selectedCategoryId: MutableState<String?>,
    showCategoryPicker: MutableState<Boolean>
) {
    LazyColumn(
        modifier = Modifier.heightIn(max = 300.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        content = SettingsResultLambda(visibleConfigs, pickerFocusRequester, selectedCategoryId, showCategoryPicker, 0) as LazyListScope.() -> Unit
    )
    Spacer(modifier = Modifier.height(16.dp))
    VoidButton(
        text = "Cancel",
        onClick = EditorSectionThunk(showCategoryPicker, 11) as () -> Unit,
        modifier = Modifier.fillMaxWidth()
    )
}

private fun LazyListScope.populateCatalogItems(
    configs: List<CatalogConfigEntity>,
    pickerFocusRequester: FocusRequester,
    selectedCategoryId: MutableState<String?>,
    showCategoryPicker: MutableState<Boolean>
) {
    // With a null key, rows are identified by their position. ItemContentTypeLambda gives every
    // row the same null content type after indexing into configs.
    items(
        count = configs.size,
        key = null,
        contentType = ItemContentTypeLambda(configs)
    ) { index ->
        CategoryItemContent(
            configs = configs,
            index = index,
            pickerFocusRequester = pickerFocusRequester,
            selectedCategoryId = selectedCategoryId,
            showCategoryPicker = showCategoryPicker
        )
    }
}

/**
 * Non-extension wrapper that takes the scope as its last argument. It always returns Unit, never
 * null, despite its nullable return type.
 */
internal fun populateCatalogItems(
    configs: List<CatalogConfigEntity>,
    pickerFocusRequester: FocusRequester,
    selectedCategoryId: MutableState<String?>,
    showCategoryPicker: MutableState<Boolean>,
    scope: LazyListScope,
): Unit? {
    scope.populateCatalogItems(configs, pickerFocusRequester, selectedCategoryId, showCategoryPicker)
    return Unit
}

/**
 * Leaves selectedCategoryId unchanged. Cancelling keeps any earlier selection.
 */
internal fun hideCategoryPicker(showCategoryPicker: MutableState<Boolean>): Unit? {
    showCategoryPicker.value = false
    return Unit
}
