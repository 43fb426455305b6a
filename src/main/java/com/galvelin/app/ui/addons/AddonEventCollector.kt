package com.galvelin.app.ui.addons

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

/** Clears the URL field: the screen's only one-time event is a finished install. */
internal fun updateUrlInput(urlInput: MutableState<String>) =
    HandleAddonEvent(AddonEvent.InstallationSuccess, urlInput)

internal class AddonEventCollector(
    private val viewModel: AddonsViewModel,
    private val urlInput: MutableState<String>,
) {
    suspend fun collectEvents() {
        // The event value is ignored, and each new event cancels any unfinished handling of the
        // previous one.
        viewModel.events.collectLatest {
            updateUrlInput(urlInput)
        }
    }
}
