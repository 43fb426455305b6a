package com.galvelin.app.data.repository

import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.remote.StremioApiService
import com.galvelin.app.domain.AddonSubtitle
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import javax.inject.Inject
import javax.inject.Singleton

/** Subtitles of a title from every enabled addon; an addon that fails or is too slow adds none. */
@Singleton
class SubtitleRepository @Inject constructor(
    private val api: StremioApiService,
    private val dao: AddonDao,
) {
    suspend fun getSubtitles(type: String, id: String): List<AddonSubtitle> = coroutineScope {
        dao.getAllAddons().first()
            .filter { it.isEnabled }
            .map { addon ->
                async {
                    try {
                        withTimeout(STREAM_TIMEOUT_MS) {
                            api.getSubtitles("${addon.transportUrl}/subtitles/$type/$id.json")
                        }.subtitles.orEmpty()
                    } catch (_: Exception) {
                        emptyList()
                    }
                }
            }
            .awaitAll()
            .flatten()
    }
}
