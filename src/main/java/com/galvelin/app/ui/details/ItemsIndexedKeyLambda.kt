/*
 * Turns an (index, item) key function into an index-only one by looking up items[idx].
 */
package com.galvelin.app.ui.details

class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(idx: Int): Any? {
        return key(idx, items[idx])
    }
}
