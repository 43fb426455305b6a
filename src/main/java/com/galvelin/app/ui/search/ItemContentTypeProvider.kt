package com.galvelin.app.ui.search

/** Content type is null for every item. */
internal class ItemContentTypeProvider<T>(
    private val items: List<T>,
) : (Int) -> Any? {
    /**
     * Still indexes items, so an out-of-range index throws despite the null result.
     */
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
