/*
 * Passes the item's movie to onMovieClick. The item is cast, so it must be a MovieItem.
 */
package com.galvelin.app.ui.home

internal class MovieClickAction(
    private val onMovieClick: (Any?) -> Unit,
    private val item: GridRowItem,
) : () -> Unit {
    override fun invoke() {
        onMovieClick.invoke(((item as GridRowItem.MovieItem).movie))
    }
}
