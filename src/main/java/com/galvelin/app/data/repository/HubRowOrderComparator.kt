/*
 * Sorts hub rows ascending by the order field of the screen given at construction, so one
 * comparator instance serves one screen.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.HubRowEntity

private class HubRowOrderComparator(
    private val screen: String
) : Comparator<HubRowEntity> {

    override fun compare(o1: HubRowEntity, o2: HubRowEntity): Int {
        // An unknown screen maps every row to 0, so a stable sort leaves rows in input order.
        val order1 = when (screen) {
            "home" -> o1.homeOrder
            "movies" -> o1.moviesOrder
            "series" -> o1.seriesOrder
            else -> 0
        }

        val order2 = when (screen) {
            "home" -> o2.homeOrder
            "movies" -> o2.moviesOrder
            "series" -> o2.seriesOrder
            else -> 0
        }

        return compareValues(
            order1,
            order2
        )
    }
}
