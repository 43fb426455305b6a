package com.galvelin.app.ui.settings


/** Maps an item index to the content type of the item at that index. */
class ThemeItemsContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when i is outside the range of items.
     */
    override operator fun invoke(i: Int): Any? = contentType(items[i])
}
