package com.galvelin.app.data.repository

import com.galvelin.app.data.model.stremio.CatalogResponse
import java.net.URLEncoder

/**
 * Unlike searchMovieMetas, there is no timeout or catch, so failures propagate.
 */
internal suspend fun AddonRepository.searchSeriesCatalog(query: String): CatalogResponse =
    api.getCatalog("https://v3-cinemeta.strem.io/catalog/series/top/search=${URLEncoder.encode(query, "UTF-8").replace("+", "%20")}.json")
