/*
 * Focus callback for a poster card. It first prefetches images around index in imageUrls, then
 * reports the item and its unique key to onFocused.
 */
package com.galvelin.app.ui.home

import android.content.Context
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.utils.ImagePrefetcher

class MovieFocusAction(
    private val context: Context,
    private val imageUrls: List<String>,
    private val index: Int,
    private val onFocused: (MetaItem?, String) -> Unit,
    private val item: MetaItem,
    private val uniqueKey: String,
) : Function0<Unit> {
    override fun invoke() {
        ImagePrefetcher.prefetchAround(context, imageUrls, index)
        onFocused(item, uniqueKey)
    }
}
