package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps a grid position to the span of the item at that position. */
internal class ItemSpanProvider<T>(
    private val span: (LazyGridItemSpanScope, Int, T) -> GridItemSpan,
    private val items: List<T>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * As with keys, the index must be valid for items or this throws.
     */
    override fun invoke(receiver: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(receiver, index, items[index])
}
