/*
 * Passes the target track id straight to the selection callback, unchanged.
 */
package com.galvelin.app.ui.player.base

internal suspend fun requestSubtitleSelectionEffect(
  onSelectTrack: (String) -> Unit,
  targetTrackId: String,
) {
  onSelectTrack.invoke(targetTrackId)
}
