/*
 * Lazy-list key provider: converts the boxed index to an Int and returns the caller's key(i,
 * items[i]).
 */
package com.galvelin.app.ui.home

internal class HomeScreenSimpleLayoutItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? =
        invoke((index as Number).toInt())

    fun invoke(i: Int): Any? = key(i, items[i])
}
