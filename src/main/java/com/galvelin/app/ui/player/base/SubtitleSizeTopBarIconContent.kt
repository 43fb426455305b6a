/*
 * Draws a play or pause icon inside a box-scoped player button as a Compose content lambda object,
 * picking the icon and its text from the playing flag fixed at construction.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composer
import com.galvelin.app.ui.player.base.PlayerComposeBridge.PlayerIcon

internal class SubtitleSizeTopBarIconContent(private val isPlaying: Boolean) : (BoxScope, Composer, Int) -> Unit {
  override fun invoke(iconButton: BoxScope, composer: Composer, changed: Int) {
    // Skip this content when nothing changed and the composer allows skipping.
    if ((changed and 0x11) == 16) {
      if (composer.skipping) {
        composer.skipToGroupEnd()
        return
      }
    }
    // True draws Pause with the text "Pause"; false draws PlayArrow with the text "Play".
    PlayerIcon(
      composer,
      if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
      if (isPlaying) "Pause" else "Play",
      26f,
    )
  }
}
