/*
 * Declares the addon requests as suspend Retrofit GETs, each parsing the JSON body into the
 * matching response type.
 */
package com.galvelin.app.data.remote

import com.galvelin.app.data.model.stremio.AddonManifest
import com.galvelin.app.data.model.stremio.CatalogResponse
import com.galvelin.app.data.model.stremio.MetaResponse
import com.galvelin.app.data.model.stremio.StreamsResponse
import com.galvelin.app.data.model.stremio.SubtitlesResponse
import retrofit2.http.GET
import retrofit2.http.Url

/** Addon protocol requests; every call takes the full URL built from the addon's transport URL. */
interface StremioApiService {
    @GET
    suspend fun getManifest(@Url url: String): AddonManifest

    @GET
    suspend fun getCatalog(@Url url: String): CatalogResponse

    @GET
    suspend fun getMeta(@Url url: String): MetaResponse

    @GET
    suspend fun getStreams(@Url url: String): StreamsResponse

    @GET
    suspend fun getSubtitles(@Url url: String): SubtitlesResponse
}
