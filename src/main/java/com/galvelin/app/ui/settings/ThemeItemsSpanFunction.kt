package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Maps an item index to the grid span of the item at that index. */
class ThemeItemsSpanFunction(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override operator fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan {
        val spanOf = spanOf(p1, p2)
        return spanOf
    }

    /**
     * span must return a GridItemSpan; an index outside items throws
     * IndexOutOfBoundsException.
     */
    fun spanOf(k: LazyGridItemSpanScope, i: Int): GridItemSpan =
        span(k, items[i])
}
