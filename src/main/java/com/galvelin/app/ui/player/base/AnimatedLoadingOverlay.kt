/*
 * Renders the loading overlay inside an animated-visibility scope, passing along the torrent
 * progress given at construction, which may be null.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galvelin.app.data.torrent.TorrentProgress

internal class AnimatedLoadingOverlay(
    private val torrentProgress: TorrentProgress?,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        LoadingOverlay(torrentProgress = torrentProgress)
    }
}
