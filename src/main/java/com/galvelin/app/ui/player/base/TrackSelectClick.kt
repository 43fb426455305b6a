/*
 * Click handler that requests the subtitle with this track's id.
 */
package com.galvelin.app.ui.player.base

internal class TrackSelectClick(
    val requestSubtitleSelection: (String?) -> Unit,
    val track: PlayerTrackOption,
) : Function0<Unit> {
    override fun invoke() {
        requestSubtitleSelection(track.id)
    }
}
