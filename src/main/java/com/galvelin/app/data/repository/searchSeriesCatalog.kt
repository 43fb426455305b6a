/*
 * Searches the series catalog for the encoded query, returning the raw response with no timeout,
 * sanitizing or catch.
 */
package com.galvelin.app.data.repository

import android.net.Uri
import com.galvelin.app.data.model.stremio.CatalogResponse

internal suspend fun AddonRepository.searchSeriesCatalog(query: String): CatalogResponse =
    api.getCatalog("https://v3-cinemeta.strem.io/catalog/series/top/search=${Uri.encode(query)}.json")
