package com.galvelin.app.ui.settings

/**
 * Extracted `onClick = { … }` body for a language option row.
 */
class LanguagePickerSelectCallback(
    private val onSelect: (String) -> Unit,
    private val value: String,
) : () -> Unit {
    /**
     * Reports the option's value, the second element of its pair, not the shown label.
     */
    override operator fun invoke() {
        onSelect(value)
    }
}
