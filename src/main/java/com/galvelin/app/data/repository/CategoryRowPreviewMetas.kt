/*
 * Returns the raw catalog response for a URL, with no timeout or sanitizing.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.stremio.CatalogResponse

suspend fun AddonRepository.categoryRowPreviewMetas(url: String): CatalogResponse = api.getCatalog(url)
