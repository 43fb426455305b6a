package com.galvelin.app.domain

/** A subtitle file offered by an addon's subtitles resource for one video. */
data class AddonSubtitle(
    val id: String,
    val url: String,
    val lang: String,
    val addonName: String,
)
