/*
 * Handles focus on a hub item by clearing instantFocusItem, then reporting the key to
 * wrappedOnFocusChange with a "hub_" prefix; the HubItem is ignored.
 */
package com.galvelin.app.ui.home

import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.HubItem

internal class HubFocusCallback(
    private val wrappedOnFocusChange: (String) -> Unit,
    private val instantFocusItem: MutableState<MetaItem?>
) : (HubItem, String) -> Unit {
    override fun invoke(hubItem: HubItem, focusKey: String) {
        instantFocusItem.value = null
        wrappedOnFocusChange("hub_$focusKey")

    }

}
