/*
 * Maps a list index to a content-type key: "hub_row" for hub rows, "row" for category rows,
 * "unknown" otherwise; a null or non-HomeRowItem element makes the cast throw.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubGroupRow

/** Returns distinct type keys for HubGroupRow vs CategoryRow. */
class IndexedRowTypeKey(
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        val item = items[i] as HomeRowItem
        return when (item) {
            is HubGroupRow -> "hub_row"
            is CategoryRow -> "row"
            else -> "unknown"
        }
    }
}
