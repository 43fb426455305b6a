/*
 * Builds one home row from an addon catalog. It fetches the catalog under the caller's timeout,
 * sanitizes the items, and picks a title and a per-screen order. It returns null when the fetch
 * fails or yields no items.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.domain.HomeRow
import kotlinx.coroutines.withTimeout

suspend fun AddonRepository.dashboardDeferredJob(
    config: CatalogConfigEntity,
    catalogTimeoutMs: Long,
    screen: String,
    addon: AddonEntity,
): HomeRow? {
    val url = "${config.transportUrl}/catalog/${config.catalogType}/${config.catalogId}.json"
    return try {
        val response = withTimeout(catalogTimeoutMs) { api.getCatalog(url) }
        // A sanitize failure counts as no items, so the row is dropped.
        val metas = try { sanitize(response.metas ?: emptyList()) } catch (_: Exception) { emptyList() }
        if (metas.isEmpty()) return null
        // Example: catalogType "movie" with catalogName "Top" gives "Top - Movie". With no name,
        // the title falls back to the addon name plus the capitalized catalog id.
        val capType = config.catalogType.replaceFirstChar { it.uppercase() }
        val defaultTitle = config.catalogName?.let { "$it - $capType" }
            ?: "${config.addonName} - ${config.catalogId.replaceFirstChar { it.uppercase() }}"
        val title = config.customTitle ?: defaultTitle
        // Screens other than movies, series and home get order 999.
        val order = when (screen) { "movies" -> config.moviesOrder; "series" -> config.seriesOrder; "home" -> config.homeOrder; else -> 999 }
        HomeRow(
            config.uniqueId,
            title,
            metas,
            url,
            config.isInfiniteLoopEnabled,
            config.visibleItemCount,
            config.isInfiniteScrollingEnabled,
            order,
            catalogSupportsSkip(addon, config.catalogType, config.catalogId),
        )
    } catch (_: Exception) {
        // Any exception, including the timeout thrown by withTimeout, yields null.
        null
    }
}
