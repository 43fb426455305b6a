package com.galvelin.app.ui.home

/** Computes the key of the item at the given index with [key]. */
class IndexedKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * i must be a valid index into items, else IndexOutOfBoundsException.
     */
    override fun invoke(i: Int): Any = key.invoke(i, items[i])
}
