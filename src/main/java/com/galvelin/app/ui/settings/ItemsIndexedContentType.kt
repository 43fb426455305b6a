package com.galvelin.app.ui.settings

/**
 * Gives every row the same null content type.
 */
class ItemsIndexedContentType(private val items: List<EditorListItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Items share no content type; the lookup only validates the index.
        items[index]
        return null
    }
}
