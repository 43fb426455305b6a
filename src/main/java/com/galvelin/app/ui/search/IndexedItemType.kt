package com.galvelin.app.ui.search

class IndexedItemType(
    private val items: List<*>
) : (Int) -> Any? {
    // Every item has the same (null) content type; the lookup still checks the index.
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here rather than quietly yielding null.
        items[index]
        return null
    }
}
