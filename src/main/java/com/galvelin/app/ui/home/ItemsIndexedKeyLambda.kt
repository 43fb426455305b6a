package com.galvelin.app.ui.home

// Key for each item of itemsIndexed.
internal class ItemsIndexedKeyLambda(
    private val key: (Int, GridRowItem) -> Any,
    private val items: List<GridRowItem>,
) : Function1<Int, Any> {
    /**
     * The index must lie within items, or the list lookup throws.
     */
    override fun invoke(index: Int): Any = key.invoke(
        index,
        items[index]
    )
}
