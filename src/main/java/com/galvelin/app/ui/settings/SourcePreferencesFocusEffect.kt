package com.galvelin.app.ui.settings

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

// Requests focus for the dialog input after a short delay.
suspend fun SourcePreferencesFocusEffect(focusRequester: FocusRequester) {
    // Waits 100 ms so the requester can be attached before focus is requested.
    delay(100)
    focusRequester.requestFocus()
}
