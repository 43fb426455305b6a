/*
 * Shared constants for the player backend: per-source retry counts and delays for I/O and audio
 * errors, the subtitle-off track id, audio-switch recovery timing, and text-matching regexes.
 */
@file:JvmName("ExoPlayerBackendKt")

package com.galvelin.app.ui.player.base

internal const val MAX_IO_AUTO_RETRIES_PER_SOURCE = 1

internal const val MAX_AUDIO_AUTO_RETRIES_PER_SOURCE = 3

internal const val IO_AUTO_RETRY_DELAY_MS = 450L

internal const val AUDIO_AUTO_RETRY_DELAY_MS = 1200L

internal const val SUBTITLE_OFF_ID = "#none"

internal const val AUDIO_SWITCH_RECOVERY_DELAY_MS = 1500L

internal const val AUDIO_SWITCH_RECOVERY_SEEK_BACK_MS = 500L

internal val WHITESPACE_REGEX = Regex("\\s+")

internal val NON_LETTER_DIGIT_REGEX = Regex("[^\\p{L}\\p{N}]")

internal val BRACKET_CONTENT_REGEX = Regex("\\[[^\\]]*]")
