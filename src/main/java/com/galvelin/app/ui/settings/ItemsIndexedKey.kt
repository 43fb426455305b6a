/*
 * Adapts an index-and-item key function to an index-only lookup over items.
 */
package com.galvelin.app.ui.settings

class ItemsIndexedKey(
    private val key: (Int, EditorListItem) -> Any,
    private val items: List<EditorListItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
