package com.galvelin.app.data.model.stremio

/** One entry of a manifest's `catalogs`, as kept in `AddonEntity.catalogsJson`. */
data class ManifestCatalog(
    val type: String,
    val id: String,
    val name: String? = null,
    val extra: List<CatalogExtra>? = null,
    val extraSupported: List<String>? = null,
)

/** A catalog extra property the addon accepts (`search`, `skip`, `genre`). */
data class CatalogExtra(val name: String, val isRequired: Boolean = false)
