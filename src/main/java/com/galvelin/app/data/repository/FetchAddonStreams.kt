/*
 * Fetches one addon's streams for a title from its transport URL within the stream timeout, labels
 * each stream with the addon's nickname or name and records its transport URL, and returns an
 * empty list on any failure or timeout.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.stremio.Stream
import kotlinx.coroutines.withTimeout

internal suspend fun AddonRepository.fetchAddonStreams(
    addon: AddonEntity,
    type: String,
    id: String
): List<Stream> {
    return try {
        val url = "${addon.transportUrl}/stream/$type/$id.json"

        val response = withTimeout(STREAM_TIMEOUT_MS) { api.getStreams(url) }

        val providerName = addon.nickname ?: addon.name

        response.streams
            .orEmpty()
            .map { stream ->
                stream.copy(
                    name = "[$providerName] ${stream.name.orEmpty()}".trim(),
                    transportUrl = addon.transportUrl
                )
            }

    } catch (_: Exception) {
        emptyList<Stream>()
    }
}
