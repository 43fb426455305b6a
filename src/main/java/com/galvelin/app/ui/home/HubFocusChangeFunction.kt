/*
 * Adapts a hub focus callback to the string callback. The hub is ignored, and key "x" is reported
 * as "hub_x".
 */
package com.galvelin.app.ui.home

import com.galvelin.app.domain.HubItem

internal class HubFocusChangeFunction(
    private val wrappedOnFocusChange: (String) -> Unit,
) : (HubItem, String) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") hub: HubItem,
        key: String,
    ) {
        wrappedOnFocusChange("hub_$key")
    }
}
