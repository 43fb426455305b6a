/*
 * Binds one item to the click callback so a cell's click reports that item.
 */
package com.galvelin.app.ui.search

import com.galvelin.app.data.model.stremio.MetaItem

internal class ItemClickAction(
    private val onItemClick: (MetaItem) -> Unit,
    private val item: MetaItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}
