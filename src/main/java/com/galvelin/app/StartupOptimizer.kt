package com.galvelin.app

import android.content.Context
import coil.ImageLoader
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Work done once at start so that the first screens do not pay for it. */
@Singleton
class StartupOptimizer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val imageLoader: ImageLoader,
) {
    /** Builds the image loader's memory and disk caches off the main thread. */
    fun warmup() {
        Thread({
            imageLoader.memoryCache
            imageLoader.diskCache
        }, "startup-warmup").start()
    }
}
