package com.galvelin.app.ui.player.base

internal class TrackItemTypeAdapter(
    val items: List<PlayerTrackOption>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // No content type; the lookup still checks the index bounds.
        items[p1]
        // Every track row therefore shares one null content type.
        return null
    }
}
