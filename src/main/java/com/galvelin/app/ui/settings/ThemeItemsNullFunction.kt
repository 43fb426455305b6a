/*
 * Content-type function that returns null for every item, whatever argument it gets.
 */
package com.galvelin.app.ui.settings


object ThemeItemsNullFunction : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = null
}
