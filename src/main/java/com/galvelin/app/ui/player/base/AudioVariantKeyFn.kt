/*
 * Adapts a two-argument key lambda into an index-only key function over the track options.
 */
package com.galvelin.app.ui.player.base

class AudioVariantKeyFn(
    private val key: (Int, PlayerTrackOption) -> Any,
    private val items: List<PlayerTrackOption>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
