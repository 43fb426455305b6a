/*
 * Fetches a later page of an already-built catalog URL, returning an empty list on any failure.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.stremio.MetaItem
import kotlinx.coroutines.withTimeout

suspend fun AddonRepository.fetchNextCatalogPage(skip: Int, baseUrl: String): List<MetaItem> {
    return try {
        // Example: ".../top.json" with skip 100 becomes ".../top/skip=100.json".
        val url = if (skip == 0) baseUrl else baseUrl.replace(".json", "/skip=$skip.json")
        val response = withTimeout(CATALOG_TIMEOUT_MS) { api.getCatalog(url) }
        sanitize(response.metas.orEmpty())
    } catch (e: Exception) {
        emptyList()
    }
}
