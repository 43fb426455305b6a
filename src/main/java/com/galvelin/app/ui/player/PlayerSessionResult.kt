package com.galvelin.app.ui.player

/**
 * How a player session ended: where playback stood, whether the next episode was asked for, the
 * source that played and the track choices to remember for this title.
 */
data class PlayerSessionResult(
    val positionMs: Long,
    val durationMs: Long?,
    val playNextRequested: Boolean,
    val sourceUrl: String,
    val audioTrackId: String?,
    val subtitleTrackId: String?,
    val subtitleDelayMs: Long? = null,
)
