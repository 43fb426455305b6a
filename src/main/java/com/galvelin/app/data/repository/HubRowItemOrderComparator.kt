/*
 * Sorts hub row items ascending by itemOrder; equal values return 0, so a stable sort keeps their
 * order.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.HubRowItemEntity

private class HubRowItemOrderComparator : Comparator<HubRowItemEntity> {

    override fun compare(o1: HubRowItemEntity, o2: HubRowItemEntity): Int {
        return compareValues(
            o1.itemOrder,
            o2.itemOrder
        )
    }
}
