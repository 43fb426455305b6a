package com.galvelin.app.ui.settings

import W.c0_2
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity

class IndexedItemContent(private val items: List<*>, private val viewModel: DashboardViewModel, private val currentHub: HubRowEntity, private val addFocusRequester: p0.w_2, private val showAddCategoryToHub: c0_2     ) : (y.c_2, Int, W.m_2, Int) -> Unit {
    override fun invoke(itemScope: y.c_2, index: Int, composer: W.m_2, changed: Int) {
        var dirty: Int
        // Only when the caller left these bits unset, fold in whether itemScope changed (4) or not
        // (2). Index is handled the same way with 32 and 16.
        if ((changed and 6) == 0) {
            dirty = (if ((composer as W.r_2).f(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as W.r_2).d(index)) 32 else 16
        }
        // A masked value of 146 means nothing changed, so the row may skip and the else branch
        // runs.
        val shouldExecute = (dirty and 0x93) != 146
        val composerImpl = composer as W.r_2
        if (composerImpl.T(dirty and 1, shouldExecute)) {
            // Every element must be a CatalogConfigEntity, or this cast throws.
            val obj = items.get(index) as CatalogConfigEntity
            composerImpl.c0(307295861)
            // Without a custom title, show the catalog name and capitalized type, or the addon and catalog id
            val customTitle = obj.customTitle
            val customTitle2 = if (customTitle != null) {
                customTitle
            } else if (obj.catalogName != null) {
                // Example: catalog "Top" with type "movie" shows as "Top - Movie".
                obj.catalogName + " - " + obj.catalogType.replaceFirstChar { it.uppercase() }
            } else {
                obj.addonName + " - " + obj.catalogId
            }
            composerImpl.c0(425566755)
            // The click lambda is rebuilt when the view model, hub or catalog changes.
            val z = composerImpl.h(this.viewModel) or composerImpl.f(this.currentHub) or composerImpl.f(obj)
            var onClick = composerImpl.Q()
            if (z || onClick === W.l_2.a) {
                onClick = { addCategoryToHub(viewModel, currentHub, obj, showAddCategoryToHub) }
                composerImpl.n0(onClick)
            }
            composerImpl.p(false)
            // Only the first row takes the add focus requester.
            VoidSimpleItem(customTitle2, onClick as () -> Unit, if (index == 0) this.addFocusRequester else null, composerImpl, 0, 0)
            composerImpl.p(false)
        } else {
            composerImpl.W()
        }
    }

    companion object {
        private fun addCategoryToHub(viewModel: DashboardViewModel, currentHub: HubRowEntity, obj: CatalogConfigEntity, showAddCategoryToHub: c0_2) {
            // The catalog is added before the picker is hidden.
            viewModel.addCategoryToHubRow(currentHub.id, obj)
            setShowAddCategoryToHub(showAddCategoryToHub, false)
            return Unit
        }

    }
}
