package com.galvelin.app.data.remote

import com.galvelin.app.data.model.introdb.IntroDbSegmentsResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The intro-segments service, relative to the Retrofit base URL (NetworkModule.INTRO_DB_BASE_URL). */
interface IntroDbService {
    @GET("segments")
    suspend fun getSegments(
        @Query("imdb_id") imdbId: String,
        @Query("season") season: Int,
        @Query("episode") episode: Int,
    ): IntroDbSegmentsResponse
}
