/*
 * Maps a lazy-list index to the caller's key for that track.
 */
package com.galvelin.app.ui.player.base

internal class TrackItemKeyAdapter(
    val key: (Int, PlayerTrackOption) -> Any,
    val items: List<PlayerTrackOption>,
) : Function1<Int, Any> {
    override fun invoke(p1: Int): Any = key(p1, items[p1])
}
