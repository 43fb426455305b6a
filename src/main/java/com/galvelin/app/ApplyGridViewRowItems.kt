package com.galvelin.app

import W.c0_2
import W.g1_2

// Refreshes the grid view items when the matching row has loaded more items.
internal fun applyGridViewRowItems(
    gridViewConfigIdDelegate: c0_2,
    vmStateDelegate: g1_2,
    gridViewItemsDelegate: c0_2
) {
    // With an empty config id there is no row to match, so items stay unchanged.
    if (MainActivityGridHelpers.gridViewConfigId(gridViewConfigIdDelegate).isEmpty()) return
    val vmState = MainActivityGridHelpers.vmState(vmStateDelegate)
    val row = vmState.rows.firstOrNull { it.configId == MainActivityGridHelpers.gridViewConfigId(gridViewConfigIdDelegate) }
    // Only a longer list replaces the current items, so a shorter or reloaded row never truncates
    // what the grid shows.
    if (row != null && row.items.size > MainActivityGridHelpers.gridViewItems(gridViewItemsDelegate).size) {
        MainActivityGridHelpers.setGridViewItems(gridViewItemsDelegate, row.items)
    }
}
