/*
 * Edits which catalog configs and hub rows appear on each dashboard tab, in what order, and each
 * profile's per-tab hero and layout settings. Every item carries its own show flag and order for
 * each of the three tabs, read through the shownIn and orderIn extensions and changed through
 * withOrder. Tab edits go through launchOnTab: it reads fresh snapshots from the DAO, builds that
 * tab's sorted editor list and passes it to a block that writes changed items through save. Every
 * write is launched in viewModelScope and returns nothing, and the two StateFlows pick up the
 * change when the DAO emits again.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.local.AddonDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.HubRowWithItems
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HeroConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/** The dashboard editor: catalog rows and hub rows of the home, movies and series tabs. */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dao: AddonDao,
) : ViewModel() {
    /**
     * Both flows start eagerly and hold an empty list until the DAO's first emission.
     */
    val catalogConfigs: StateFlow<List<CatalogConfigEntity>> =
        dao.getAllCatalogConfigs().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val hubRows: StateFlow<List<HubRowWithItems>> =
        dao.getHubRowsWithItems().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The catalogs and hub rows shown on [tab], in the order the tab shows them. */
    fun editorItems(tab: DashboardTab, configs: List<CatalogConfigEntity>, hubs: List<HubRowWithItems>): List<EditorListItem> =
        (configs.filter { it.shownIn(tab) }.map { EditorListItem.CategoryItem(it, it.orderIn(tab)) } +
            hubs.filter { it.hubRow.shownIn(tab) }.map { EditorListItem.HubRowItem(it.hubRow, it.items.sortedBy { i -> i.itemOrder }, it.hubRow.orderIn(tab)) })
            .sortedBy { it.order }

    /** The catalogs and hub rows not on [tab], which can be added to it. */
    fun hiddenItems(tab: DashboardTab, configs: List<CatalogConfigEntity>, hubs: List<HubRowWithItems>): List<EditorListItem> =
        configs.filterNot { it.shownIn(tab) }.map { EditorListItem.CategoryItem(it, 0) } +
            hubs.filterNot { it.hubRow.shownIn(tab) }.map { EditorListItem.HubRowItem(it.hubRow, it.items, 0) }

    /**
     * Appends after the highest order on the tab, or at 0 on an empty tab; orders 0, 2 and 5 give
     * 6.
     */
    fun addItemToTab(item: EditorListItem, tab: DashboardTab) = launchOnTab(tab) { items ->
        val next = (items.maxOfOrNull { it.order } ?: -1) + 1
        save(item.withOrder(tab, next, shown = true))
    }

    /**
     * Keeps the item's order and only clears its flag, and the other items are not renumbered, so
     * gaps can remain until a reorder.
     */
    fun removeItemFromTab(item: EditorListItem, tab: DashboardTab) = launchOnTab(tab) { save(item.withOrder(tab, item.order, shown = false)) }

    fun moveEditorItem(item: EditorListItem, delta: Int, tab: MainTab) = launchOnTab(tab) { items ->
        val from = items.indexOfFirst { it.key == item.key }
        // A negative delta moves the item up; a key not on the tab gives -1 and saves nothing, and
        // reorder clamps the target, so moving the first item up changes nothing.
        if (from >= 0) reorder(items, tab, from, from + delta)
    }

    fun moveItem(tab: DashboardTab, item: EditorListItem, newIndex: Int) = launchOnTab(tab) { items ->
        val from = items.indexOfFirst { it.key == item.key }
        // newIndex is clamped by reorder, so an index past the end moves the item last.
        if (from >= 0) reorder(items, tab, from, newIndex)
    }

    fun renameCatalog(config: CatalogConfigEntity, newName: String) {
        // A blank name stores null, so the title falls back to the catalog name or add-on name
        // wherever customTitle ?: catalogName ?: addonName picks the label.
        viewModelScope.launch { dao.saveCatalogConfig(config.copy(customTitle = newName.ifBlank { null })) }
    }

    fun updateLayoutSettings(config: CatalogConfigEntity, gridView: Boolean, itemCount: Int, infiniteScrolling: Boolean) {
        viewModelScope.launch {
            // Reads the stored row first so fields saved since the caller took its copy are kept,
            // and uses the passed config only if no row is stored.
            val current = dao.getCatalogConfig(config.uniqueId) ?: config
            dao.saveCatalogConfig(current.copy(isInfiniteLoopEnabled = gridView, visibleItemCount = itemCount, isInfiniteScrollingEnabled = infiniteScrolling))
        }
    }

    fun updateTabHero(profileId: Int, tab: DashboardTab, hero: HeroConfig) {
        viewModelScope.launch {
            // An unknown profile id saves nothing.
            val p = dao.getProfileById(profileId) ?: return@launch
            dao.updateProfile(
                when (tab) {
                    // Each tab has its own category, poster count and auto-scroll fields, and only
                    // the chosen tab's fields change.
                    DashboardTab.HOME -> p.copy(homeHeroCategory = hero.categoryId, homeHeroPosterCount = hero.posterCount, homeHeroAutoScrollSeconds = hero.autoScrollSeconds)
                    DashboardTab.MOVIES -> p.copy(moviesHeroCategory = hero.categoryId, moviesHeroPosterCount = hero.posterCount, moviesHeroAutoScrollSeconds = hero.autoScrollSeconds)
                    DashboardTab.SERIES -> p.copy(seriesHeroCategory = hero.categoryId, seriesHeroPosterCount = hero.posterCount, seriesHeroAutoScrollSeconds = hero.autoScrollSeconds)
                }
            )
        }
    }

    /** Stores the layout ("cinematic" or "simple") [tab] shows for the profile. */
    fun updateTabLayout(profileId: Int, tab: DashboardTab, layout: String) {
        viewModelScope.launch {
            // As with the hero, an unknown profile id saves nothing.
            val p = dao.getProfileById(profileId) ?: return@launch
            dao.updateProfile(
                when (tab) {
                    DashboardTab.HOME -> p.copy(homeTabLayout = layout)
                    DashboardTab.MOVIES -> p.copy(moviesTabLayout = layout)
                    DashboardTab.SERIES -> p.copy(seriesTabLayout = layout)
                }
            )
        }
    }

    fun addCategoryToHub(hubId: String, configUniqueId: String) {
        // An id with no stored config adds nothing.
        viewModelScope.launch { dao.getCatalogConfig(configUniqueId)?.let { insertHubItem(hubId, it) } }
    }

    fun addCategoryToHubRow(hubId: String, config: CatalogConfigEntity) {
        // Uses the given entity as is, without reading it again from the DAO.
        viewModelScope.launch { insertHubItem(hubId, config) }
    }

    private suspend fun insertHubItem(hubId: String, config: CatalogConfigEntity) {
        // Appends after the hub's highest item order, or at 0 for an empty hub; the label falls
        // back from custom title to catalog name to add-on name, and the image starts null.
        val order = (dao.getMaxHubItemOrder(hubId) ?: -1) + 1
        dao.insertHubRowItem(HubRowItemEntity(hubId, config.uniqueId, config.customTitle ?: config.catalogName ?: config.addonName, null, order))
    }

    /** Creates a hub row at the end of [tab], holding [items] in their given order. */
    fun createHubRow(title: String, shape: String, tab: DashboardTab, items: List<CatalogConfigEntity>) = launchOnTab(tab) { current ->
        dao.saveNewHubRow(title, shape, tab, (current.maxOfOrNull { it.order } ?: -1) + 1, items)
    }

    fun updateHubRow(hub: HubRowEntity) {
        viewModelScope.launch { dao.updateHubRow(hub) }
    }

    /** Replaces the items of [hubId] with [items], numbered in list order. */
    fun saveHubItems(hubId: String, items: List<HubRowItemEntity>) {
        viewModelScope.launch {
            // The old items are deleted before the new ones go in, so none stay behind; the two
            // calls are made one after the other.
            dao.deleteHubRowItems(hubId)
            dao.insertHubRowItems(items.mapIndexed { i, it -> it.copy(hubRowId = hubId, itemOrder = i) })
        }
    }

    fun updateHubItemImage(item: HubRowItemEntity, url: String?) {
        // The item is found by its hub id together with its config's unique id.
        viewModelScope.launch { dao.updateHubItemImage(item.hubRowId, item.configUniqueId, url) }
    }

    fun deleteHubRow(hubId: String) {
        viewModelScope.launch { dao.deleteHubRowWithItems(hubId) }
    }

    private fun launchOnTab(tab: DashboardTab, block: suspend (List<EditorListItem>) -> Unit) {
        // Takes one value from each DAO flow with first() instead of reading the StateFlows, so
        // the block sees the stored data and not their empty starting list.
        viewModelScope.launch { block(editorItems(tab, dao.getAllCatalogConfigs().first(), dao.getHubRowsWithItems().first())) }
    }

    /** Moves the item at [from] to [to] (clamped) and renumbers every item of the tab. */
    private suspend fun reorder(items: List<EditorListItem>, tab: DashboardTab, from: Int, to: Int) {
        // The item at from exists, so the list is not empty; with 3 items a target of 7 becomes 2.
        val target = to.coerceIn(0, items.lastIndex)
        if (target == from) return
        // Removing and then inserting turns [A, B, C] with from 0 and target 2 into [B, C, A].
        val list = items.toMutableList().apply { add(target, removeAt(from)) }
        // Only items whose stored order differs from their new index are written, and each written
        // item is also marked shown on the tab.
        list.forEachIndexed { i, it -> if (it.order != i) save(it.withOrder(tab, i, shown = true)) }
    }

    /**
     * Catalogs are stored with saveCatalogConfig, hub rows with updateHubRow.
     */
    private suspend fun save(item: EditorListItem) = when (item) {
        is EditorListItem.CategoryItem -> dao.saveCatalogConfig(item.config)
        is EditorListItem.HubRowItem -> dao.updateHubRow(item.hub)
    }
}

/** Saves a hub row placed at [order] on [tab] alone, holding [items] in their given order. */
internal suspend fun AddonDao.saveNewHubRow(title: String, shape: String, tab: DashboardTab, order: Int, items: List<CatalogConfigEntity>): HubRowWithItems {
    // The id is a random UUID, the row is flagged only on the given tab, the same order is set for
    // all three tabs, and the current time is stored last.
    val hub = HubRowEntity(UUID.randomUUID().toString(), title, shape, tab == DashboardTab.HOME, tab == DashboardTab.MOVIES,
        tab == DashboardTab.SERIES, order, order, order, System.currentTimeMillis())
    // Items are numbered from 0 in list order, with no image and the same label fallback as
    // insertHubItem.
    val hubItems = items.mapIndexed { i, c -> HubRowItemEntity(hub.id, c.uniqueId, c.customTitle ?: c.catalogName ?: c.addonName, null, i) }
    insertHubRowWithItems(hub, hubItems)
    // Returns the values built here, without reading them back from the DAO.
    return HubRowWithItems(hub, hubItems)
}

/**
 * Picks the show flag that belongs to the tab.
 */
private fun CatalogConfigEntity.shownIn(tab: DashboardTab) = when (tab) {
    DashboardTab.HOME -> showInHome
    DashboardTab.MOVIES -> showInMovies
    DashboardTab.SERIES -> showInSeries
}

/**
 * Picks the order that belongs to the tab.
 */
private fun CatalogConfigEntity.orderIn(tab: DashboardTab) = when (tab) {
    DashboardTab.HOME -> homeOrder
    DashboardTab.MOVIES -> moviesOrder
    DashboardTab.SERIES -> seriesOrder
}

/**
 * Hub rows keep the same per-tab flag fields as catalog configs.
 */
private fun HubRowEntity.shownIn(tab: DashboardTab) = when (tab) {
    DashboardTab.HOME -> showInHome
    DashboardTab.MOVIES -> showInMovies
    DashboardTab.SERIES -> showInSeries
}

/**
 * Hub rows keep the same per-tab order fields as catalog configs.
 */
private fun HubRowEntity.orderIn(tab: DashboardTab) = when (tab) {
    DashboardTab.HOME -> homeOrder
    DashboardTab.MOVIES -> moviesOrder
    DashboardTab.SERIES -> seriesOrder
}

/** A copy placed at [order] on [tab] and shown or hidden there. */
private fun EditorListItem.withOrder(tab: DashboardTab, order: Int, shown: Boolean): EditorListItem = when (this) {
    is EditorListItem.CategoryItem -> copy(
        config = when (tab) {
            // Only the chosen tab's flag and order change; the other tabs keep theirs.
            DashboardTab.HOME -> config.copy(showInHome = shown, homeOrder = order)
            DashboardTab.MOVIES -> config.copy(showInMovies = shown, moviesOrder = order)
            DashboardTab.SERIES -> config.copy(showInSeries = shown, seriesOrder = order)
        },
        order = order,
    )
    is EditorListItem.HubRowItem -> copy(
        hub = when (tab) {
            DashboardTab.HOME -> hub.copy(showInHome = shown, homeOrder = order)
            DashboardTab.MOVIES -> hub.copy(showInMovies = shown, moviesOrder = order)
            DashboardTab.SERIES -> hub.copy(showInSeries = shown, seriesOrder = order)
        },
        order = order,
    )
}
