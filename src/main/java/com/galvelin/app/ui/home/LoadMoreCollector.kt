/*
 * Collects list indices and asks onLoadMore for more items once an index nears the end.
 */
package com.galvelin.app.ui.home

import kotlinx.coroutines.flow.FlowCollector

internal class LoadMoreCollector(
    private val itemSize: Int,
    private val onLoadMore: (String) -> Unit,
    private val itemId: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val size = itemSize
        // An item count of 0 never triggers; with a size of 30, every value from 20 up calls
        // onLoadMore again.
        if (size > 0 && value >= size - 10) {
            onLoadMore(itemId)
        }
    }
}
