/*
 * Click callback that hands its captured movie item to onMovieClick each time it runs.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.data.model.stremio.MetaItem

class MovieSelectAction(
    private val onMovieClick: (MetaItem) -> Unit,
    private val item: MetaItem,
) : Function0<Unit> {
    override fun invoke() {
        onMovieClick(item)
    }
}
