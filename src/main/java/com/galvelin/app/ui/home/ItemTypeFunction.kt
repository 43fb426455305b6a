/*
 * Gives the lazy list content type: it throws unless the entry is a MetaItem, then returns
 * "landscape" or "movie" from the layout flag.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.data.model.stremio.MetaItem

class ItemTypeFunction(private val items: List<Any?>, private val isLandscapeCards: Boolean) : (Any?) -> Any? {
    override fun invoke(i: Any?) = invoke((i as Number).toInt())
    operator fun invoke(i: Int): Any? {
        items[i] as MetaItem
        return if (isLandscapeCards) "landscape" else "movie"
    }
}
