package com.galvelin.app.ui.search

/**
 * Maps a grid position to the key of the item at that position.
 */
internal class ItemKeyProvider<T>(
    private val key: (Int, T) -> Any,
    private val items: List<T>,
) : (Int) -> Any {
    /**
     * Throws for an index outside items, so the list must match the grid's item count.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
