/*
 * Composes one entry of a lazy list of catalog configs offered for adding to a hub row. invoke
 * uses the change flags to decide whether the entry can be skipped; otherwise it casts the item at
 * the index to a catalog config, derives a title, remembers a click handler and shows a simple
 * item. A click adds the catalog to the current hub through the view model, then hides the
 * add-category picker.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity

class IndexedItemContent(private val items: List<*>, private val viewModel: DashboardViewModel, private val currentHub: HubRowEntity, private val addFocusRequester: FocusRequester, private val showAddCategoryToHub: MutableState<Boolean>     ) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // When the scope's flag bits are unset, the composer is asked: 4 marks it changed, 2
        // unchanged; the index uses 32 and 16 the same way.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // 2 + 16 + 128 = 146: scope and index unchanged, caller flag 0x80 set and force bit clear
        // is the only case that skips.
        val shouldExecute = (dirty and 0x93) != 146
        val composerImpl = composer
        if (composerImpl.shouldExecute(shouldExecute, dirty and 1)) {
            val obj = items.get(index) as CatalogConfigEntity
            composerImpl.startReplaceGroup(307295861)
            // Without a custom title, show the catalog name and capitalized type, or the addon and catalog id
            val customTitle = obj.customTitle
            // For example catalogName Popular with type movie gives Popular - Movie.
            val customTitle2 = if (customTitle != null) {
                customTitle
            } else if (obj.catalogName != null) {
                obj.catalogName + " - " + obj.catalogType.replaceFirstChar { it.uppercase() }
            } else {
                obj.addonName + " - " + obj.catalogId
            }
            composerImpl.startReplaceGroup(425566755)
            val z = composerImpl.changedInstance(this.viewModel) or composerImpl.changed(this.currentHub) or composerImpl.changed(obj)
            var onClick = composerImpl.rememberedValue()
            if (z || onClick === Composer.Empty) {
                onClick = { addCategoryToHub(viewModel, currentHub, obj, showAddCategoryToHub) }
                composerImpl.updateRememberedValue(onClick)
            }
            composerImpl.endReplaceGroup()
            // Only the first entry gets the focus requester, so focus can land at the top of the
            // list.
            composeWith(composerImpl) { VoidSimpleItem(customTitle2, onClick as () -> Unit, if (index == 0) this.addFocusRequester else null) }
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.skipToGroupEnd()
        }
    }

    companion object {
        private fun addCategoryToHub(viewModel: DashboardViewModel, currentHub: HubRowEntity, obj: CatalogConfigEntity, showAddCategoryToHub: MutableState<Boolean>) {
            viewModel.addCategoryToHubRow(currentHub.id, obj)
            setShowAddCategoryToHub(showAddCategoryToHub, false)
            return Unit
        }

    }
}
