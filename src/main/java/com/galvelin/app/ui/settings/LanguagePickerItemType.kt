package com.galvelin.app.ui.settings

class LanguagePickerItemType(
    private val items: List<*>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // The item is read but no content type is used.
        items[index]
        // Null gives every row the same default content type.
        return null
    }
}
