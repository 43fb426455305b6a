package com.galvelin.app.domain

import com.galvelin.app.data.model.stremio.MetaVideo

/** Episodes in play order: by season, then episode. */
private fun playOrder(episodes: List<MetaVideo>): List<MetaVideo> =
    episodes.sortedWith(compareBy<MetaVideo>({ it.season ?: 0 }, { it.episode ?: 0 }))

/** The episode after the one whose playback id is [currentPlaybackId], or null at the end or when it is not in the list. */
fun findNextEpisode(seriesId: String, currentPlaybackId: String, episodes: List<MetaVideo>): MetaVideo? {
    val ordered = playOrder(episodes)
    val index = ordered.indexOfFirst { episodePlaybackId(seriesId, it) == currentPlaybackId || it.id == currentPlaybackId }
    return if (index < 0) null else ordered.getOrNull(index + 1)
}

/** "S1E2 - Title", or "S1E2" when the episode has no title. */
fun episodeDisplayTitle(ep: MetaVideo): String {
    val code = "S${ep.season ?: 0}E${ep.episode ?: 0}"
    val title = ep.title
    return if (title.isNullOrBlank()) code else "$code - $title"
}

/** Id under which the episode's playback (history, saved selections) is kept: "seriesId:season:episode". */
fun episodePlaybackId(seriesId: String, ep: MetaVideo): String = "$seriesId:${ep.season ?: 0}:${ep.episode ?: 0}"

/** Id sent to the addons' stream resource: the video's own id, else the playback id. */
fun episodeStreamId(seriesId: String, ep: MetaVideo): String = ep.id.ifBlank { episodePlaybackId(seriesId, ep) }
