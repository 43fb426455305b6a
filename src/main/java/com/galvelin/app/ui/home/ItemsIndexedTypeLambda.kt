/*
 * Maps an index to a content-type string, "movie" or "viewmore", chosen by the subclass of the
 * item at that index.
 */
package com.galvelin.app.ui.home

internal class ItemsIndexedTypeLambda(private val items: List<GridRowItem>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any = when (items[index]) {
        is GridRowItem.MovieItem -> "movie"
        is GridRowItem.ViewMoreItem -> "viewmore"
    }
}
