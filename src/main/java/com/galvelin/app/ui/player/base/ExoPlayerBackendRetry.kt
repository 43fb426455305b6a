/*
 * Waits the delay and then prepares the source again at the resume position, keeping the error. It
 * gives up if the backend was released or a newer load changed the token.
 */
package com.galvelin.app.ui.player.base

import androidx.media3.common.util.UnstableApi
import kotlinx.coroutines.delay

@OptIn(UnstableApi::class)
internal suspend fun ExoPlayerBackend.retryAfterIoError(
	retryDelay: Long,
	tokenAtRetry: Long,
	source: PlayerSourceOption,
	resumePosition: Long,
	shouldAutoPlay: Boolean,
) {
		delay(retryDelay)
		if (released || loadToken != tokenAtRetry) return
		prepareSource(
			source = source,
			startPositionMs = resumePosition,
			playWhenReady = shouldAutoPlay,
			clearError = false,
		)
	}
