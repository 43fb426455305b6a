package com.galvelin.app.ui.settings

import u3.d_2

/** Maps an item index to the content type of the item at that index. */
class ThemeItemsContentTypeFunction(
    private val contentType: d_2,
    private val items: List<*>
) : d_2 {
    override operator fun invoke(p1: Any): Any? = invoke((p1 as Number).toInt())
    /**
     * Throws IndexOutOfBoundsException when i is outside the range of items.
     */
    operator fun invoke(i: Int): Any? = contentType(items[i])
}
