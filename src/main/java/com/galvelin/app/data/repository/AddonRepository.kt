package com.galvelin.app.data.repository

import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.stremio.ManifestCatalog
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.remote.StremioApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

/** Longest wait for one catalog page from an addon. */
const val CATALOG_TIMEOUT_MS: Long = 10_000L

/** Longest wait for the streams of one addon. */
const val STREAM_TIMEOUT_MS: Long = 15_000L

/** Talks to the installed addons; the per-request helpers are the extension functions of this package. */
@Singleton
class AddonRepository @Inject constructor(
    val api: StremioApiService,
    private val dao: AddonDao,
) {
    private val gson = Gson()

    /**
     * Drops metas the JSON left without an id or a name (Gson fills missing fields with null
     * whatever the Kotlin type says) and repeated ids, keeping the first.
     */
    fun sanitize(metas: List<MetaItem>): List<MetaItem> =
        metas.filter { (it.id as String?).isNullOrBlank().not() && (it.name as String?).isNullOrBlank().not() }
            .distinctBy { it.id }

    @JvmName("sanitizeReceiver")
    fun List<MetaItem>.sanitize(): List<MetaItem> = sanitize(this)

    /** Whether the addon's manifest lists a `skip` extra for this catalog, i.e. the catalog pages. */
    fun catalogSupportsSkip(addon: AddonEntity, type: String, catalogId: String): Boolean = try {
        val catalogs: List<ManifestCatalog> =
            gson.fromJson(addon.catalogsJson, object : TypeToken<List<ManifestCatalog>>() {}.type) ?: emptyList()
        val catalog = catalogs.firstOrNull { it.type == type && it.id == catalogId }
        catalog != null && (catalog.extra.orEmpty().any { it.name == "skip" } || "skip" in catalog.extraSupported.orEmpty())
    } catch (_: Exception) {
        false
    }

    /** Streams of all enabled stream addons serving this type and id, asked in parallel, in addon order. */
    suspend fun getStreams(type: String, id: String): List<Stream> = coroutineScope {
        dao.getAllAddons().first()
            .filter { it.isEnabled && it.supportsStream && serves(it, type, id) }
            .map { async { fetchAddonStreams(it, type, id) } }
            .awaitAll()
            .flatten()
    }

    fun installedAddons(): Flow<List<AddonEntity>> = dao.getAllAddons()

    /**
     * Reads the addon's manifest and stores it with a catalog row for each catalog it lists that
     * requires no extra (search-only catalogs are not rows), shown on the chosen tabs.
     */
    suspend fun installAddon(url: String, showInHome: Boolean = true, showInMovies: Boolean = true, showInSeries: Boolean = true) {
        val transportUrl = url.trim().removeSuffix("/manifest.json").removeSuffix("/")
        val manifest = api.getManifest("$transportUrl/manifest.json")
        val addons = dao.getAllAddons().first()
        val order = addons.firstOrNull { it.transportUrl == transportUrl }?.sortOrder
            ?: ((addons.maxOfOrNull { it.sortOrder } ?: -1) + 1)
        val catalogs = manifest.catalogs.orEmpty()
        val addon = AddonEntity(
            transportUrl, manifest.id, manifest.name, manifest.version, manifest.description, manifest.logo,
            false, true, null, gson.toJson(catalogs), "meta" in manifest.resourceNames,
            "stream" in manifest.resourceNames, gson.toJson(manifest.types.orEmpty()),
            gson.toJson(manifest.idPrefixes.orEmpty()), order,
        )
        dao.insertAddon(addon)
        val configs = dao.getAllCatalogConfigs().first()
        val known = configs.mapTo(HashSet()) { it.uniqueId }
        var next = (configs.maxOfOrNull { maxOf(it.homeOrder, it.moviesOrder, it.seriesOrder) } ?: -1) + 1
        dao.saveCatalogConfigs(
            catalogs.filter { catalog -> catalog.extra.orEmpty().none { it.isRequired } }
                .map { catalog -> "$transportUrl|${catalog.type}|${catalog.id}" to catalog }
                .filter { (uniqueId, _) -> uniqueId !in known }
                .map { (uniqueId, catalog) ->
                    val rank = next++
                    CatalogConfigEntity(
                        uniqueId, transportUrl, manifest.name, catalog.type,
                        catalog.id, catalog.name, null, showInHome, showInMovies && catalog.type == "movie",
                        showInSeries && catalog.type == "series", rank, rank, rank, false, 20, false,
                    )
                }
        )
    }

    suspend fun removeAddon(transportUrl: String) {
        dao.deleteAddonByUrl(transportUrl)
        dao.deleteCatalogConfigs(transportUrl)
    }

    /** A null nickname shows the addon's own name again. */
    suspend fun renameAddon(transportUrl: String, nickname: String?) {
        dao.getAddon(transportUrl)?.let { dao.insertAddon(it.copy(nickname = nickname)) }
    }

    /** Moves the addon delta places in the order, which decides whose streams come first. */
    suspend fun moveAddon(transportUrl: String, delta: Int) {
        val addons = dao.getAllAddons().first().toMutableList()
        val from = addons.indexOfFirst { it.transportUrl == transportUrl }
        if (from < 0) return
        val to = (from + delta).coerceIn(0, addons.lastIndex)
        addons.add(to, addons.removeAt(from))
        dao.insertAddons(addons.mapIndexed { index, addon -> addon.copy(sortOrder = index) })
    }

    /** An empty or unreadable types / id-prefix list does not restrict the addon. */
    private fun serves(addon: AddonEntity, type: String, id: String): Boolean {
        val types = stringList(addon.typesJson)
        val prefixes = stringList(addon.idPrefixesJson)
        return (types.isEmpty() || type in types) && (prefixes.isEmpty() || prefixes.any { id.startsWith(it) })
    }

    private fun stringList(json: String): List<String> = try {
        gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type).orEmpty()
    } catch (_: Exception) {
        emptyList()
    }
}
