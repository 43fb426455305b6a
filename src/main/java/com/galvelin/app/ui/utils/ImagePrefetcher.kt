package com.galvelin.app.ui.utils

import android.content.Context
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Warms the image cache for the cards next to the focused one, so scrolling a row shows their
 * images without waiting.
 */
object ImagePrefetcher {
    private const val DEFAULT_RADIUS = 6

    /** Poster-sized loads of the urls within [radius] of [index] (the focused card's own included). */
    fun prefetchAround(context: Context, urls: List<String>, index: Int) = prefetchAround(context, urls, index, DEFAULT_RADIUS)

    fun prefetchAround(context: Context, urls: List<String>, index: Int, radius: Int) =
        enqueue(context, urls, index, radius, 300, 450)

    /** The same for landscape (16:9) cards. */
    fun prefetchAroundLandscape(context: Context, urls: List<String>, index: Int) =
        enqueue(context, urls, index, DEFAULT_RADIUS, 480, 270)

    private fun enqueue(context: Context, urls: List<String>, index: Int, radius: Int, width: Int, height: Int) {
        if (urls.isEmpty()) return
        val loader = context.imageLoader
        val from = (index - radius).coerceAtLeast(0)
        val to = (index + radius).coerceAtMost(urls.lastIndex)
        for (i in from..to) {
            val url = urls[i]
            if (url.isEmpty()) continue
            loader.enqueue(ImageRequest.Builder(context).data(url).size(width, height).build())
        }
    }
}
