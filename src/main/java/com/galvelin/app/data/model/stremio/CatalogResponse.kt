package com.galvelin.app.data.model.stremio

/** Body of `catalog/{type}/{id}[/{extras}].json`. */
data class CatalogResponse(val metas: List<MetaItem>? = null)
