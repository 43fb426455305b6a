/*
 * Fetches subtitles for a series episode id from the subtitle repository; any thrown Exception
 * yields an empty list instead of propagating.
 */
package com.galvelin.app

import com.galvelin.app.domain.AddonSubtitle
import kotlinx.coroutines.CoroutineScope

internal class SubtitlesFetchTask(private val activity: MainActivity, private val nextStreamId: String) {
    suspend operator fun invoke(scope: CoroutineScope): List<AddonSubtitle> = try {
        activity.run { subtitleRepository.getSubtitles("series", nextStreamId) }
    } catch (e: Exception) {
        emptyList()
    }
}
