package com.galvelin.app.ui.player.base

internal class LanguageItemTypeAdapter(
    val items: List<SubtitleLanguageGroup>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        // No content type; the lookup still checks the index bounds.
        items[p1]
        // Every language row therefore shares one null content type.
        return null
    }
}
