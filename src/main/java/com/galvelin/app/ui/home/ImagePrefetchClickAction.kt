/*
 * On click, prefetches the images around the given index in imageUrls, then reports the item's
 * movie and key to onFocused. The item is cast to MovieItem, so it must be one.
 */
package com.galvelin.app.ui.home

import android.content.Context
import com.galvelin.app.ui.utils.ImagePrefetcher

internal class ImagePrefetchClickAction(
    private val context: Context,
    private val imageUrls: List<String>,
    private val index: Int,
    private val onFocused: (Any?, String) -> Unit,
    private val item: GridRowItem,
    private val uniqueKey: String,
) : () -> Unit {
    override fun invoke() {
        ImagePrefetcher.prefetchAround(context, imageUrls, index)
        onFocused.invoke(((item as GridRowItem.MovieItem).movie), uniqueKey)
    }
}
