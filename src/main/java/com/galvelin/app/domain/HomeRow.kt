package com.galvelin.app.domain

import com.galvelin.app.data.model.stremio.MetaItem

/** One loaded catalog row of a dashboard screen; [url] is the catalog's first page, [order] its place on the screen. */
data class HomeRow(
    val configId: String,
    val title: String,
    val items: List<MetaItem>,
    val url: String,
    val isInfiniteLoopEnabled: Boolean,
    val visibleItemCount: Int,
    val isInfiniteScrollingEnabled: Boolean,
    val order: Int,
    val supportsSkip: Boolean,
) {
    val id: String get() = configId
}
