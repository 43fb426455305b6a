package com.galvelin.app.domain

import com.galvelin.app.data.model.stremio.MetaItem

/**
 * A catalog row of a dashboard screen, built from a catalog config; [id] is the config's uniqueId
 * (also read as [configId]). [url] is the catalog URL further pages are derived from.
 */
data class HomeRow(
    val id: String,
    val title: String,
    val items: List<MetaItem>,
    val url: String,
    val isInfiniteLoopEnabled: Boolean,
    val visibleItemCount: Int,
    val isInfiniteScrollingEnabled: Boolean,
    val order: Int,
    val supportsSkip: Boolean,
) {
    val configId: String get() = id
}
