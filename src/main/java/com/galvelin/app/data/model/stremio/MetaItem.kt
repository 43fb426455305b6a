package com.galvelin.app.data.model.stremio

/**
 * A title as an addon describes it: a catalog preview or, from a meta request, the full meta with
 * its episodes in [videos]. [progress] is not part of the addon's JSON; the app sets it for titles
 * partly watched.
 */
data class MetaItem(
    val id: String,
    val type: String,
    val name: String,
    val poster: String? = null,
    val background: String? = null,
    val logo: String? = null,
    val videos: List<MetaVideo>? = null,
    val progress: Float? = null,
)
