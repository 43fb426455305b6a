package com.galvelin.app.ui.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.HubRowWithItems
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.CATALOG_TIMEOUT_MS
import com.galvelin.app.data.repository.dashboardDeferredJob
import com.galvelin.app.data.repository.fetchNextCatalogPage
import com.galvelin.app.data.repository.requestMeta
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HomeRow
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubGroupRow
import com.galvelin.app.domain.HubItem
import com.galvelin.app.domain.HubShape
import com.galvelin.app.domain.heroFor
import com.galvelin.app.ui.settings.saveNewHubRow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/** Rows of the home, movies and series dashboards, loaded from the addons' catalogs. */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: AddonRepository,
    private val dao: AddonDao,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * What one dashboard screen shows. [loadedScreen] and [loadedProfileId] name the screen and
     * profile the rows belong to; [mixedRows] are the catalog and hub rows in screen order, [rows]
     * every loaded catalog row (also those only used by the hero), [enrichedMeta] full metas keyed
     * "type:id".
     */
    data class HomeState(
        val isLoading: Boolean = true,
        val loadedScreen: String? = null,
        val loadedProfileId: Int? = null,
        val history: List<MetaItem> = emptyList(),
        val heroRow: HomeRow? = null,
        val mixedRows: List<HomeRowItem> = emptyList(),
        val rows: List<HomeRow> = emptyList(),
        val enrichedMeta: Map<String, MetaItem> = emptyMap(),
    )

    private val _state = MutableStateFlow(HomeState())
    val state: StateFlow<HomeState> = _state.asStateFlow()

    /** Where the user left each screen: focused key, row scroll positions, vertical position. */
    private class ScreenMemory {
        var lastFocusedKey: String = ""
        val rowScrollPositions = mutableMapOf<String, Pair<Int, Int>>()
        var verticalScrollPosition: Pair<Int, Int> = Pair(0, 0)
        var savedWithHistory: Boolean? = null
    }

    private val memories = mutableMapOf<String, ScreenMemory>()
    private var currentScreen: String = "home"
    private var sessionKey: Pair<String, Int?>? = null
    private var loadJob: Job? = null
    private val loadingMore = mutableSetOf<String>()
    private val exhausted = mutableSetOf<String>()
    private val nextSkip = mutableMapOf<String, Int>()
    private val enriching = mutableSetOf<String>()

    init {
        // Continue Watching follows the watch history as it changes (a title watched, then Back).
        viewModelScope.launch {
            dao.getWatchHistory().collect { history ->
                _state.update { s -> s.loadedScreen?.let { s.copy(history = historyFor(it, history)) } ?: s }
            }
        }
    }

    private fun memory(): ScreenMemory = memories.getOrPut(currentScreen) { ScreenMemory() }

    val lastFocusedKey: String get() = memory().lastFocusedKey
    val rowScrollPositions: Map<String, Pair<Int, Int>> get() = memory().rowScrollPositions.toMap()
    val verticalScrollPosition: Pair<Int, Int> get() = memory().verticalScrollPosition

    /** Loads [type] for [profile] unless that screen and profile are already loaded or loading. */
    suspend fun syncSession(type: String, profile: ProfileEntity?) {
        val key = Pair(type, profile?.id)
        currentScreen = type
        val current = _state.value
        if (sessionKey == key && (current.isLoading || current.loadedScreen == type)) return
        loadScreen(type, profile)
    }

    /** Forgets the loaded rows and positions, so the next sync loads again (settings changed). */
    fun invalidate() {
        loadJob?.cancel()
        sessionKey = null
        memories.clear()
        nextSkip.clear()
        exhausted.clear()
        _state.value = HomeState()
    }

    /** Loads the rows, hero, hubs and history of one screen ("home", "movies", "series"). */
    suspend fun loadScreen(tab: String, profile: ProfileEntity?) {
        currentScreen = tab
        sessionKey = Pair(tab, profile?.id)
        loadJob?.cancel()
        nextSkip.clear()
        exhausted.clear()
        _state.value = _state.value.copy(isLoading = true, loadedScreen = tab, loadedProfileId = profile?.id)
        val job = viewModelScope.launch { _state.value = buildState(tab, profile) }
        loadJob = job
        job.join()
    }

    private suspend fun buildState(tab: String, profile: ProfileEntity?): HomeState = coroutineScope {
        val addons = dao.getAllAddons().first().filter { it.isEnabled }.associateBy { it.transportUrl }
        val configs = dao.getAllCatalogConfigs().first()
        val shown = configs.filter { it.shownOn(tab) && addons.containsKey(it.transportUrl) }
        val rows = shown.map { config ->
            async { repository.dashboardDeferredJob(config, CATALOG_TIMEOUT_MS, tab, addons.getValue(config.transportUrl)) }
        }.awaitAll().filterNotNull().sortedBy { it.order }

        val heroConfig = profile?.let { heroFor(it, DashboardTab.fromString(tab)) }
        val heroRow = heroConfig?.categoryId?.let { id ->
            rows.firstOrNull { it.id == id } ?: loadRow(configs.firstOrNull { it.uniqueId == id }, addons, tab)
        }

        val hubs = dao.getHubRowsWithItems().first().filter { it.hubRow.shownOn(tab) && it.items.isNotEmpty() }
        // Hubs and catalog rows share one order on each screen; a hub goes before a row of the same order.
        val mixed = (hubs.map { Pair(it.hubRow.orderOn(tab), it.toGroupRow() as HomeRowItem) } +
            rows.map { Pair(it.order, it.toCategoryRow() as HomeRowItem) })
            .sortedWith(compareBy({ it.first }, { if (it.second is HubGroupRow) 0 else 1 }))
            .map { it.second }

        HomeState(
            isLoading = false,
            loadedScreen = tab,
            loadedProfileId = profile?.id,
            history = historyFor(tab, dao.getWatchHistory().first()),
            heroRow = heroRow,
            mixedRows = mixed,
            rows = if (heroRow != null && rows.none { it.id == heroRow.id }) rows + heroRow else rows,
            enrichedMeta = _state.value.enrichedMeta,
        )
    }

    private suspend fun loadRow(config: CatalogConfigEntity?, addons: Map<String, AddonEntity>, tab: String): HomeRow? {
        val addon = config?.let { addons[it.transportUrl] } ?: return null
        return repository.dashboardDeferredJob(config, CATALOG_TIMEOUT_MS, tab, addon)
    }

    private fun CatalogConfigEntity.shownOn(tab: String) = when (tab) {
        "movies" -> showInMovies
        "series" -> showInSeries
        else -> showInHome
    }

    private fun com.galvelin.app.data.model.HubRowEntity.shownOn(tab: String) = when (tab) {
        "movies" -> showInMovies
        "series" -> showInSeries
        else -> showInHome
    }

    private fun CatalogConfigEntity.orderOn(tab: String) = when (tab) {
        "movies" -> moviesOrder
        "series" -> seriesOrder
        else -> homeOrder
    }

    private fun com.galvelin.app.data.model.HubRowEntity.orderOn(tab: String) = when (tab) {
        "movies" -> moviesOrder
        "series" -> seriesOrder
        else -> homeOrder
    }

    private fun HubRowWithItems.toGroupRow() = HubGroupRow(
        id = hubRow.id,
        title = hubRow.title,
        shape = HubShape.fromString(hubRow.shape),
        items = items.sortedBy { it.itemOrder }.map { HubItem(it.hubRowId, it.title, it.customImageUrl, it.configUniqueId) },
    )

    private fun HomeRow.toCategoryRow() =
        CategoryRow(id, title, items, isInfiniteLoopEnabled, visibleItemCount, isInfiniteScrollingEnabled)

    /**
     * Continue watching: the most recent first, one entry per series (episodes are kept under
     * "seriesId:season:episode"), movies only on "movies" and series only on "series".
     */
    private fun historyFor(tab: String, history: List<WatchHistoryEntity>): List<MetaItem> =
        history.sortedByDescending { it.lastWatched }
            .filter { tab == "home" || (tab == "movies" && it.type == "movie") || (tab == "series" && it.type == "series") }
            .map { entry ->
                val id = if (entry.type == "series") entry.id.substringBefore(':') else entry.id
                val progress = if (entry.duration > 0) (entry.position.toFloat() / entry.duration).coerceIn(0f, 1f) else null
                MetaItem(id = id, type = entry.type, name = entry.title, poster = entry.poster, progress = progress)
            }
            .distinctBy { "${it.type}:${it.id}" }

    /** Appends the next page of a catalog row, once at a time per row, until a page comes back empty. */
    fun loadMoreItems(configId: String) {
        val row = _state.value.rows.firstOrNull { it.id == configId } ?: return
        if (!row.supportsSkip || configId in exhausted || !loadingMore.add(configId)) return
        viewModelScope.launch {
            try {
                val skip = nextSkip[configId] ?: row.items.size
                val page = repository.fetchNextCatalogPage(skip, row.url)
                val known = row.items.mapTo(HashSet()) { it.id }
                val fresh = page.filter { it.id !in known }
                if (fresh.isEmpty()) {
                    exhausted += configId
                    return@launch
                }
                nextSkip[configId] = skip + page.size
                _state.update { s ->
                    val rows = s.rows.map { if (it.id == configId) it.copy(items = it.items + fresh) else it }
                    val grown = rows.firstOrNull { it.id == configId } ?: return@update s
                    s.copy(
                        rows = rows,
                        heroRow = if (s.heroRow?.id == configId) grown else s.heroRow,
                        mixedRows = s.mixedRows.map { if (it is CategoryRow && it.id == configId) it.copy(items = grown.items) else it },
                    )
                }
            } finally {
                loadingMore -= configId
            }
        }
    }

    /**
     * Opens a hub tile: the items of the catalog it stands for, from the loaded rows or fetched
     * for it, handed to [onResult] with the tile's title.
     */
    fun openHub(hub: HubItem, onResult: (String, List<MetaItem>) -> Unit) {
        val configId = hub.categoryId ?: return
        val loaded = _state.value.rows.firstOrNull { it.id == configId }
        if (loaded != null) {
            onResult(hub.title, loaded.items)
            return
        }
        viewModelScope.launch {
            val addons = dao.getAllAddons().first().filter { it.isEnabled }.associateBy { it.transportUrl }
            val row = loadRow(dao.getCatalogConfig(configId), addons, currentScreen) ?: return@launch
            _state.update { it.copy(rows = it.rows + row) }
            onResult(hub.title, row.items)
        }
    }

    /** Every catalog, for the create-hub dialog. */
    val catalogs: Flow<List<CatalogConfigEntity>> = dao.getAllCatalogConfigs()

    /**
     * Creates a hub row after the last row of the current screen, holding [catalogs] in their given
     * order, and shows it there; [onCreated] gets its tiles.
     */
    fun createHub(title: String, shape: HubShape, catalogs: List<CatalogConfigEntity>, onCreated: (List<HubRowItemEntity>) -> Unit) {
        val tab = currentScreen
        viewModelScope.launch {
            val last = (dao.getAllCatalogConfigs().first().filter { it.shownOn(tab) }.map { it.orderOn(tab) } +
                dao.getHubRowsWithItems().first().map { it.hubRow }.filter { it.shownOn(tab) }.map { it.orderOn(tab) }).maxOrNull() ?: -1
            val hub = dao.saveNewHubRow(title, shape.name.lowercase(), DashboardTab.fromString(tab), last + 1, catalogs)
            _state.update { it.copy(mixedRows = it.mixedRows + hub.toGroupRow()) }
            onCreated(hub.items)
        }
    }

    /** Saves an image uploaded for the tile [configId] of hub [hubId] and shows it on the tile. */
    fun saveHubImage(hubId: String, configId: String, bytes: ByteArray) {
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) {
                File(File(context.filesDir, "hub_images").apply { mkdirs() }, "${hubId}_${configId.hashCode()}_${System.currentTimeMillis()}.img").apply { writeBytes(bytes) }
            }
            dao.updateHubItemImage(hubId, configId, file.absolutePath)
            _state.update { s ->
                s.copy(mixedRows = s.mixedRows.map { row ->
                    if (row is HubGroupRow && row.id == hubId) row.copy(items = row.items.map { if (it.categoryId == configId) it.copy(imageUrl = file.absolutePath) else it }) else row
                })
            }
        }
    }

    /**
     * How far a saved vertical position must move now that the history row is there ([hasHistory])
     * or not: +1 when it appeared since the position was saved, -1 when it went away, else 0.
     */
    fun needsHistoryScrollAdjustment(hasHistory: Boolean): Int {
        val savedWithHistory = memory().savedWithHistory ?: return 0
        return when {
            hasHistory && !savedWithHistory -> 1
            !hasHistory && savedWithHistory && memory().verticalScrollPosition.first > 0 -> -1
            else -> 0
        }
    }

    fun setLastFocusedKey(key: String) {
        memory().lastFocusedKey = key
    }

    fun setRowScrollPosition(key: String, pos: Pair<Int, Int>) {
        memory().rowScrollPositions[key] = pos
    }

    fun setVerticalScrollPosition(pos: Pair<Int, Int>, hasHistory: Boolean) {
        memory().verticalScrollPosition = pos
        memory().savedWithHistory = hasHistory
    }

    /**
     * Fetches the full meta of [item] (backdrop and logo for landscape cards) from the first meta
     * addon that has it, once per item, into [HomeState.enrichedMeta].
     */
    fun ensureMetadataFallback(item: MetaItem) {
        val key = "${item.type}:${item.id}"
        if (_state.value.enrichedMeta.containsKey(key) || !enriching.add(key)) return
        viewModelScope.launch {
            val addons = dao.getAllAddons().first().filter { it.isEnabled && it.supportsMeta }
            for (addon in addons) {
                val meta = try {
                    repository.requestMeta("${addon.transportUrl}/meta/${item.type}/${item.id}.json").meta
                } catch (_: Exception) {
                    null
                } ?: continue
                _state.update { it.copy(enrichedMeta = it.enrichedMeta + (key to meta)) }
                break
            }
            enriching -= key
        }
    }
}
