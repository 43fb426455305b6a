package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.CatalogConfigEntity

/**
 * Gives every row the same content type, so any row's composition can be reused for another.
 */
class ItemContentTypeLambda(
    private val items: List<CatalogConfigEntity>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Touches the item for its bounds check; all items share the same (null) content type
        items[index]
        return null
    }
}
