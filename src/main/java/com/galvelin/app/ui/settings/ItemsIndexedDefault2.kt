/*
 * Gives a null content type for every valid index of a list.
 */
package com.galvelin.app.ui.settings

class ItemsIndexedContentType(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item still throws for an index outside the list.
        items[index]
        return null
    }
}
