package com.galvelin.app.ui.settings


/** Maps an item index to the key of the item at that index. */
class ThemeItemsKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException when i is outside the range of items.
     */
    override operator fun invoke(i: Int): Any = key(items[i])
}
