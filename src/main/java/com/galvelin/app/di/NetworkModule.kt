/*
 * Hilt module that builds one OkHttp client and one Retrofit and creates both remote services from
 * that Retrofit, so they share its base URL, Gson converter and client. The client's interceptor
 * can reroute Cinemeta requests to another server, and a system property can move the Retrofit
 * base URL; both are read from system properties.
 */
package com.galvelin.app.di

import com.galvelin.app.data.remote.IntroDbService
import com.galvelin.app.data.remote.StremioApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    const val INTRO_DB_BASE_URL = "https://api.introdb.app/"
    private const val CINEMETA_HOST = "v3-cinemeta.strem.io"

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            // Run setting: -Dgalvelin.cinemeta.url=http://127.0.0.1:7000 sends the fixed search
            // catalog requests to that server instead.
            val request = chain.request()
            // Read on each request, so setting or clearing the property takes effect without
            // rebuilding the singleton client.
            val override = System.getProperty("galvelin.cinemeta.url")
            if (override == null || request.url.host != CINEMETA_HOST) {
                chain.proceed(request)
            } else {
                val base = override.toHttpUrl()
                val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        // Run setting: -Dgalvelin.introdb.url=http://127.0.0.1:7000/ points the intro service there.
        .baseUrl(System.getProperty("galvelin.introdb.url") ?: INTRO_DB_BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideStremioApi(retrofit: Retrofit): StremioApiService = retrofit.create(StremioApiService::class.java)

    @Provides
    @Singleton
    fun provideIntroDbService(retrofit: Retrofit): IntroDbService = retrofit.create(IntroDbService::class.java)
}
