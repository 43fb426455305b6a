/*
 * Updates the grid only when the view-model row matching the grid's config id holds more items
 * than the grid shows.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Refreshes the grid view items when the matching row has loaded more items.
internal fun applyGridViewRowItems(
    gridViewConfigIdDelegate: MutableState<*>,
    vmStateDelegate: State<*>,
    gridViewItemsDelegate: MutableState<*>
) {
    // An empty config id means no grid is open, so no row can match.
    if (MainActivityGridHelpers.gridViewConfigId(gridViewConfigIdDelegate).isEmpty()) return
    val vmState = MainActivityGridHelpers.vmState(vmStateDelegate)
    val row = vmState.rows.firstOrNull { it.configId == MainActivityGridHelpers.gridViewConfigId(gridViewConfigIdDelegate) }
    // A missing row or a list that has not grown leaves the grid as it is. For example, 40 row
    // items replace 20 shown, but 20 never replace 40.
    if (row != null && row.items.size > MainActivityGridHelpers.gridViewItems(gridViewItemsDelegate).size) {
        MainActivityGridHelpers.setGridViewItems(gridViewItemsDelegate, row.items)
    }
}
