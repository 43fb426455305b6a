/*
 * Fetches streams for a series episode id from the addon repository, returning an empty list
 * whenever the call throws an Exception.
 */
package com.galvelin.app

import com.galvelin.app.data.model.stremio.Stream
import kotlinx.coroutines.CoroutineScope

internal class StreamsFetchTask(private val activity: MainActivity, private val nextStreamId: String) {
    suspend operator fun invoke(scope: CoroutineScope): List<Stream> = try {
        activity.run { addonRepository.getStreams("series", nextStreamId) }
    } catch (e: Exception) {
        emptyList()
    }
}
