/*
 * Focus callback for a landscape card. It prefetches landscape images around index in imageUrls,
 * then passes the item and its unique key to onFocused.
 */
package com.galvelin.app.ui.home

import android.content.Context
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.utils.ImagePrefetcher

class MovieFocusLandscapeAction(
    private val context: Context,
    private val imageUrls: List<String>,
    private val index: Int,
    private val onFocused: (MetaItem?, String) -> Unit,
    private val item: MetaItem,
    private val uniqueKey: String,
) : Function0<Unit> {
    override fun invoke() {
        ImagePrefetcher.prefetchAroundLandscape(context, imageUrls, index)
        onFocused(item, uniqueKey)
    }
}
