package com.galvelin.app.data.model.stremio

/**
 * A playable source from an addon: a direct [url], or a torrent [infoHash] with the index of the
 * file to play ([fileIdx]). [transportUrl] is not part of the addon's JSON; it names the addon the
 * stream came from.
 */
data class Stream(
    val name: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val infoHash: String? = null,
    val fileIdx: Int? = null,
    val behaviorHints: StreamBehaviorHints? = null,
    val transportUrl: String? = null,
)

data class StreamBehaviorHints(
    val filename: String? = null,
    /** Size of the video file in bytes. */
    val videoSize: Long? = null,
)
