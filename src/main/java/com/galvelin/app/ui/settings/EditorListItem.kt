package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.domain.DashboardTab

/** One row of the dashboard editor list: a catalog or a hub row, at its order on the tab. */
sealed class EditorListItem {
    abstract val key: String
    abstract val order: Int

    data class CategoryItem(val config: CatalogConfigEntity, override val order: Int) : EditorListItem() {
        override val key: String get() = "cat:${config.uniqueId}"
    }

    data class HubRowItem(val hub: HubRowEntity, val items: List<HubRowItemEntity>, override val order: Int = 0) : EditorListItem() {
        override val key: String get() = "hub:${hub.id}"
    }
}

/** The dashboard editor's selected tab. */
typealias MainTab = DashboardTab

/** Which language preference the playback settings' language picker is choosing. */
enum class LanguageField { AUDIO_PRIMARY, AUDIO_SECONDARY, SUBTITLE_PRIMARY, SUBTITLE_SECONDARY }
