/*
 * Renders one row of the category picker for the catalog config at a given list position. The
 * row's label is built from the config, and selecting the row stores that config's id and closes
 * the picker through a remembered action.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.CatalogConfigEntity

@Composable
internal fun LazyItemScope.CategoryItemContent(
    configs: List<CatalogConfigEntity>,
    index: Int,
    pickerFocusRequester: FocusRequester,
    selectedCategoryId: MutableState<String?>,
    showCategoryPicker: MutableState<Boolean>
) {
    val config = configs[index]
    // Picks the first non-null of custom title, catalog name and addon name.
    val customTitle = config.customTitle ?: config.catalogName ?: config.addonName
    val catalogType = config.catalogType.replaceFirstChar { it.uppercase() }
    // Example: title "Top" with catalog type "movie" gives "Top - Movie".
    val text = "$customTitle - $catalogType"
    // Keyed on config, so the action is rebuilt only when the entry at this index changes.
    val action = remember(config) {
        SelectCategoryAction(config, selectedCategoryId, showCategoryPicker)
    }
    // Only the first entry takes the picker's initial focus
    VoidSimpleItem(text, action, if (index == 0) pickerFocusRequester else null)
}
