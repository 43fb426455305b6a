package com.galvelin.app.ui.settings

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

/**
 * `focusProperties` block applied to the first row of the language picker.
 */
object LanguagePickerFocusProperties : (FocusProperties) -> Unit {
    /**
     * Attached only to the row at index 0; other rows keep default focus properties.
     */
    override operator fun invoke(
        focusProperties: FocusProperties,
    ) {
        focusProperties.up = FocusRequester.Cancel
    }
}
