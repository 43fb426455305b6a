package com.galvelin.app.data.model.stremio

/**
 * An addon's `manifest.json`. `resources` holds names (`"stream"`) or objects with a `name`, so it
 * is read untyped.
 */
data class AddonManifest(
    val id: String,
    val version: String,
    val name: String,
    val description: String? = null,
    val logo: String? = null,
    val types: List<String>? = null,
    val idPrefixes: List<String>? = null,
    val catalogs: List<ManifestCatalog>? = null,
    val resources: List<Any>? = null,
) {
    val resourceNames: List<String>
        get() = resources.orEmpty().mapNotNull { (it as? String) ?: ((it as? Map<*, *>)?.get("name") as? String) }
}
