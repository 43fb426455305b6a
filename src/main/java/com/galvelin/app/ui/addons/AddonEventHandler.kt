package com.galvelin.app.ui.addons

import androidx.compose.runtime.MutableState

/**
 * Handles one-time AddonEvents from the ViewModel flow.
 * InstallationSuccess clears the URL input field.
 * Other events leave the UI state unchanged.
 */
internal fun HandleAddonEvent(
    event: AddonEvent,
    urlInput: MutableState<String>
) {
    // Only InstallationSuccess clears the field; any other event leaves the typed URL in place.
    when (event) {
        is AddonEvent.InstallationSuccess -> {
            urlInput.value = ""
        }
        else -> Unit
    }
}
