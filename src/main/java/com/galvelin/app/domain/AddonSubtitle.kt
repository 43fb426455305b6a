package com.galvelin.app.domain

/** A subtitle file offered by an addon for a title: its [url] and language code [lang]. */
data class AddonSubtitle(
    val id: String? = null,
    val url: String,
    val lang: String? = null,
)
