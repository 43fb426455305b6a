/*
 * Passes the URL straight to the same meta call as requestMeta.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.stremio.MetaResponse

internal suspend fun AddonRepository.requestResolvedMetaDetails(url: String): MetaResponse =
    api.getMeta(url)
