/*
 * Models one grid row entry: either a wrapped movie or the single view-more tile.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.data.model.stremio.MetaItem

sealed class GridRowItem {
    data class MovieItem(val movie: MetaItem) : GridRowItem()
    data object ViewMoreItem : GridRowItem()
}
