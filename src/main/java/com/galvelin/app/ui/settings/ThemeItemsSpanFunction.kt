package com.galvelin.app.ui.settings

import u3.f_2
import z.b_2
import z.k_2

/** Maps an item index to the grid span of the item at that index. */
class ThemeItemsSpanFunction(
    private val span: f_2,
    private val items: List<*>
) : f_2 {
    override operator fun invoke(p1: Any, p2: Any): Any {
        val spanOf = spanOf(p1 as k_2, (p2 as Number).toInt())
        return b_2(spanOf)
    }

    /**
     * span must return a b_2, or ClassCastException is thrown; an index outside items throws
     * IndexOutOfBoundsException.
     */
    fun spanOf(k: k_2, i: Int): Long =
        (span(k, items[i]) as b_2).a
}
