package com.galvelin.app.data.model.stremio

/** One episode of a series meta; its [id] is the stream id ("<seriesId>:<season>:<episode>"). */
data class MetaVideo(
    val id: String,
    val title: String? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val thumbnail: String? = null,
)
