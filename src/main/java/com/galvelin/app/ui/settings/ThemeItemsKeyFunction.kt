package com.galvelin.app.ui.settings

import u3.d_2

/** Maps an item index to the key of the item at that index. */
class ThemeItemsKeyFunction(
    private val key: d_2,
    private val items: List<*>
) : d_2 {
    override operator fun invoke(p1: Any): Any? = invoke((p1 as Number).toInt())
    /**
     * Throws IndexOutOfBoundsException when i is outside the range of items.
     */
    operator fun invoke(i: Int): Any? = key(items[i])
}
