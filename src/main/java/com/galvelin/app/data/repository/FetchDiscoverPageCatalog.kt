/*
 * Builds the catalog URL by joining the optional filters with "&" into one path segment before
 * ".json". It then fetches that URL under the shared catalog timeout and sanitizes the items.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.stremio.MetaItem
import kotlinx.coroutines.withTimeout
import java.net.URLEncoder

/** Fetches one page of a discover catalog, optionally filtered by [genre]; returns an empty list on failure. */
suspend fun AddonRepository.fetchDiscoverPageCatalog(
    genre: String?,
    skip: Int,
    transportUrl: String,
    type: String,
    catalogId: String,
): List<MetaItem> {
    // Genre is URL-encoded, and skip is added only when positive. Example: genre "Sci Fi" with
    // skip 20 gives the segment "genre=Sci+Fi&skip=20".
    val extras = buildList {
        if (!genre.isNullOrEmpty()) {
            add("genre=${URLEncoder.encode(genre, "UTF-8")}")
        }
        if (skip > 0) {
            add("skip=$skip")
        }
    }
    val url = if (extras.isEmpty()) {
        "$transportUrl/catalog/$type/$catalogId.json"
    } else {
        "$transportUrl/catalog/$type/$catalogId/${extras.joinToString("&")}.json"
    }
    return try {
        val response = withTimeout(CATALOG_TIMEOUT_MS) { api.getCatalog(url) }
        sanitize(response.metas.orEmpty())
    } catch (e: Exception) {
        emptyList()
    }
}
