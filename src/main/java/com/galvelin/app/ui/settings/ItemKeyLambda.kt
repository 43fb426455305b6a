/*
 * Adapts a key function that takes an index and a config into a lookup by index over the given
 * list.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.CatalogConfigEntity

class ItemKeyLambda(
    private val key: (Int, CatalogConfigEntity) -> Any,
    private val items: List<CatalogConfigEntity>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
