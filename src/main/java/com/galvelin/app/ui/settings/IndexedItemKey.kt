/*
 * Maps a list index to its key by passing the index and that item to key.
 */
package com.galvelin.app.ui.settings

class IndexedItemKey(private val key: (Int, Any?) -> Any, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val invokeResult = key.invoke(index, items.get(index))
        return invokeResult
    }

}
