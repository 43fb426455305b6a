/*
 * Fetches meta from a caller-built URL, adding no timeout or catch.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.stremio.MetaResponse

internal suspend fun AddonRepository.requestMeta(url: String): MetaResponse = api.getMeta(url)
