/*
 * Sorts catalog config entries ascending by the order field of the screen fixed at construction;
 * each entry's key is picked the same way on both sides of a comparison.
 */
package com.galvelin.app.data.repository

import com.galvelin.app.data.model.CatalogConfigEntity

private class DashboardRowOrderComparator(
    private val screen: String
) : Comparator<CatalogConfigEntity> {

    override fun compare(o1: CatalogConfigEntity, o2: CatalogConfigEntity): Int {
        // Any screen other than "home", "movies" or "series" gives 0 for both entries, so all
        // compare equal and a stable sort keeps input order.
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
