package com.galvelin.app.data.model.stremio

import com.galvelin.app.domain.AddonSubtitle

/** Body of `subtitles/{type}/{id}.json`. */
data class SubtitlesResponse(val subtitles: List<AddonSubtitle>? = null)
