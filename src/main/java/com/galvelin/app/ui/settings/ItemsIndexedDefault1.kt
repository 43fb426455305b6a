/*
 * Adapts an (index, item) key function to one that takes only an index, looking the item up in the
 * list.
 */
package com.galvelin.app.ui.settings

class ItemsIndexedKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
