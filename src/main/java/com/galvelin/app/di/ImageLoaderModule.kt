/*
 * Hilt module that builds the app-wide Coil image loader on the shared OkHttp client, with a
 * memory cache, a disk cache under the app's cache directory and crossfaded image changes.
 */
package com.galvelin.app.di

import android.content.Context
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient

/** The app's one Coil image loader, sharing the network client. */
@Module
@InstallIn(SingletonComponent::class)
object ImageLoaderModule {
    /**
     * Both caches are passed as factory lambdas, which Coil calls only when it first needs that
     * cache; the unchecked casts only retype the supplier objects as those lambdas.
     */
    @Provides
    @Singleton
    @Suppress("UNCHECKED_CAST")
    fun provideImageLoader(@ApplicationContext context: Context, okHttpClient: OkHttpClient): ImageLoader =
        ImageLoader.Builder(context)
            .okHttpClient(okHttpClient)
            .memoryCache(ImageLoaderSupplier(context, 0) as () -> MemoryCache?)
            .diskCache(ImageLoaderSupplier(context, 1) as () -> DiskCache?)
            .crossfade(true)
            .build()

    /**
     * Holds at most a quarter of the memory available to the app.
     */
    @JvmStatic
    fun buildMemoryCache(context: Context): MemoryCache =
        MemoryCache.Builder(context).maxSizePercent(0.25).build()

    /** The image loader's disk cache. */
    @JvmStatic
    fun buildImageLoader(context: Context): DiskCache =
        DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).maxSizePercent(0.02).build()
}
