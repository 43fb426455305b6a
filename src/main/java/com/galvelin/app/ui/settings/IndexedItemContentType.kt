/*
 * Returns null as the content type for every list index.
 */
package com.galvelin.app.ui.settings

class IndexedItemContentType(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items.get(index)
        return null
    }

}
