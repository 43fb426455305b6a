/*
 * Returns the index of the row list's first visible item, or 0 when nothing is laid out.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState

internal class RowIndexProvider(
    private val rowListState: LazyListState
) : () -> Int {
    override fun invoke(): Int = rowListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
}
