package com.galvelin.app.domain

import com.galvelin.app.data.model.stremio.MetaItem

/** A row of the home screen below the hero and the history: a catalog row or a hub row. */
sealed interface HomeRowItem {
    val id: String
}

/** A catalog row; [id] is the catalog config's unique id. */
data class CategoryRow(
    override val id: String,
    val title: String,
    val items: List<MetaItem>,
    val isInfiniteLoopEnabled: Boolean,
    val visibleItemCount: Int,
    val isInfiniteScrollingEnabled: Boolean,
) : HomeRowItem

/** A hub row: tiles that each open one catalog. */
data class HubGroupRow(
    override val id: String,
    val title: String,
    val shape: HubShape,
    val items: List<HubItem>,
) : HomeRowItem
