package com.galvelin.app.data.model.stremio

/** Body of `stream/{type}/{id}.json`. */
data class StreamsResponse(val streams: List<Stream>? = null)
