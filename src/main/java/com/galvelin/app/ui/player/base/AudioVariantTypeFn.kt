/*
 * Returns null as the content type for each track row.
 */
package com.galvelin.app.ui.player.base

class AudioVariantTypeFn(private val items: List<PlayerTrackOption>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
