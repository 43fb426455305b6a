/*
 * Clears any earlier skip-segment info, then for series playback looks up intro and outro segments
 * for the episode encoded in the selected playback id and publishes them as SkipSegmentInfo. Intro
 * times are kept only when skip-intro is enabled; outro times pass through whenever segments come
 * back.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.introdb.IntroDbSegmentsResponse
import com.galvelin.app.ui.player.base.SkipSegmentInfo
import kotlinx.coroutines.CoroutineScope

internal class IntroSkipTask(
    private val needIntroDB: Boolean,
    private val isSeries: Boolean,
    private val activity: MainActivity,
    private val skipIntroEnabled: Boolean,
    private val skipSegmentInfoDelegate: MutableState<SkipSegmentInfo?>,
    private val selectedPlaybackIdDelegate: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Resetting first means a guard returning early below never leaves a previous episode's
        // segments in place.
        skipSegmentInfoDelegate.value = null
        if (!needIntroDB) return
        if (!isSeries || selectedPlaybackIdDelegate.value.isBlank()) return

        // Series playback ids end with the season and episode numbers: <id>:<season>:<episode>
        val parts = selectedPlaybackIdDelegate.value.split(":")
        if (parts.size < 3) return
        // Everything before the last two parts is rejoined, so an id containing colons survives;
        // "tt1:2:5" gives id "tt1", season 2, episode 5.
        val imdbId = parts.dropLast(2).joinToString(":")
        val season = parts[parts.lastIndex - 1].toIntOrNull() ?: return
        val episode = parts.last().toIntOrNull() ?: return

        val segments: IntroDbSegmentsResponse? = activity.introRepository.getSegments(imdbId, season, episode)

        // A null response leaves the info null from the reset above.
        if (segments != null) {
            skipSegmentInfoDelegate.value = SkipSegmentInfo(
                if (skipIntroEnabled) segments.intro?.start_ms else null,
                if (skipIntroEnabled) segments.intro?.end_ms else null,
                segments.outro?.start_ms,
                segments.outro?.end_ms,
            )
        }
    }
}
