package com.galvelin.app.data.repository

import com.galvelin.app.data.model.introdb.IntroDbSegmentsResponse
import com.galvelin.app.data.remote.IntroDbService
import javax.inject.Inject
import javax.inject.Singleton

/** Intro and outro segments of an episode; null when the service has none or cannot be reached. */
@Singleton
class IntroRepository @Inject constructor(private val api: IntroDbService) {
    suspend fun getSegments(imdbId: String, season: Int, episode: Int): IntroDbSegmentsResponse? = try {
        api.getSegments(imdbId, season, episode)
    } catch (_: Exception) {
        null
    }
}
