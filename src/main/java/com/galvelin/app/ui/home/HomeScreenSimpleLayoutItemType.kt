/*
 * Supplies the lazy-list content type for each index: "hub_row" for hub rows, "row" for category
 * rows and "unknown" otherwise. Slots are then reused only among rows of the same kind.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubGroupRow

internal class HomeScreenSimpleLayoutItemType(
    private val items: List<HomeRowItem>
) : (Any?) -> Any {
    override fun invoke(index: Any?): Any =
        invoke((index as Number).toInt())

    fun invoke(i: Int): Any = when (items[i]) {
        is HubGroupRow -> "hub_row"
        is CategoryRow -> "row"
        else -> "unknown"
    }
}
