/*
 * Searches the movie catalog for the query within the catalog timeout and sanitizes the results;
 * any failure or timeout yields an empty list.
 */
package com.galvelin.app.data.repository

import android.net.Uri
import com.galvelin.app.data.model.stremio.MetaItem
import kotlinx.coroutines.withTimeout

internal suspend fun AddonRepository.searchMovieMetas(query: String): List<MetaItem> =
    try {
        withTimeout(CATALOG_TIMEOUT_MS) {
            // Encoding turns "star wars" into "star%20wars".
            api.getCatalog("https://v3-cinemeta.strem.io/catalog/movie/top/search=${Uri.encode(query)}.json")
        }.metas.orEmpty().sanitize()
    } catch (_: Exception) {
        emptyList()
    }
