/*
 * Selects an audio track by handing the target track id straight to the supplied callback.
 */
package com.galvelin.app.ui.player.base

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.selectAudioTrack(
    onSelectTrack: (String) -> Unit,
    targetTrackId: String,
) {
    onSelectTrack(targetTrackId)
}
