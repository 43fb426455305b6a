/*
 * View-more click handler: casts the captured row to CategoryRow and passes its title, items and
 * id to onViewMore. It throws ClassCastException if the captured item is not a category row.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem

internal class HomeScreenSimpleLayoutRowViewMoreAction(
    private val onViewMore: (String, List<MetaItem>, String) -> Unit,
    private val item: HomeRowItem
) : () -> Unit {
    override fun invoke() {
        callViewMore()
    }

    fun callViewMore() {
        onViewMore(
            (item as CategoryRow).title,
            (item as CategoryRow).items,
            (item as CategoryRow).id
        )
    }
}
