/*
 * Turns a (index, item) key function into one-argument lookup; the Any? overload requires a
 * Number.
 */
package com.galvelin.app.ui.home

class ItemKeyFunction(private val key: (Int, Any?) -> Any?, private val items: List<Any?>) : (Any?) -> Any? {
    override fun invoke(i: Any?) = invoke((i as Number).toInt())
    operator fun invoke(i: Int): Any? {
        return key.invoke(i, items[i])
    }
}
