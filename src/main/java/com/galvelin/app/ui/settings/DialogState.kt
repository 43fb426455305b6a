/*
 * Lists the dialogs the dashboard editor can show. None means no dialog is open, and each other
 * case carries the hub item, category config or tab that its dialog acts on.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.domain.DashboardTab

sealed interface DialogState {
    data object None : DialogState
    data object CreateHub : DialogState
    data class EditHub(val hubItem: EditorListItem.HubRowItem) : DialogState
    data class ManageHub(val hubItem: EditorListItem.HubRowItem) : DialogState
    data class RenameCategory(val config: CatalogConfigEntity, val currentName: String) : DialogState
    data class ManageCategory(val config: CatalogConfigEntity) : DialogState
    data class LayoutSettings(val config: CatalogConfigEntity) : DialogState
    data class HeroCarouselConfig(val tab: DashboardTab) : DialogState
    /**
     * Here the tab is given as a String, while HeroCarouselConfig takes a DashboardTab.
     */
    data class AddToTab(val tab: String) : DialogState
}
