package com.galvelin.app.data.model.stremio

/** Body of `meta/{type}/{id}.json`. */
data class MetaResponse(val meta: MetaItem? = null)
