/*
 * Adapts an (index, item) key function to an index-only one by reading the item from items.
 */
package com.galvelin.app.ui.settings

class LanguagePickerItemKey(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
