/*
 * Wraps an (index, item) key lambda as index-only, reading items[index].
 */
package com.galvelin.app.ui.search

class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
