/*
 * Click action that requests audio selection with this row's track id.
 */
package com.galvelin.app.ui.player.base

internal class AudioVariantSelectAction(
    private val requestAudioSelection: (String) -> Unit,
    private val track: PlayerTrackOption,
) : () -> Unit {

    override fun invoke() {
        requestAudioSelection(track.id)
    }
}
