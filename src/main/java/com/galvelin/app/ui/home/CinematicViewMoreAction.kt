/*
 * Turns a category row into a no-argument click handler that passes the row's title, items and id
 * to onViewMore; a non-CategoryRow item makes the cast throw.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem

/** View-more action for a specific cinematic row item. */
class CinematicViewMoreAction(
    private val onViewMore: (String, List<MetaItem>, String) -> Unit,
    private val item: HomeRowItem,
) : () -> Unit {
    override fun invoke() {
        onViewMore(
            (item as CategoryRow).title,
            (item as CategoryRow).items,
            (item as CategoryRow).id,
        )
    }
}
