package com.galvelin.app.ui.addons

import com.galvelin.app.data.model.AddonEntity

/** Content type for indexed LazyColumn items; no row has one. */
internal class ItemsIndexedTypeLambda(
    private val items: List<AddonEntity>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The result is discarded, but an out-of-range index still throws.
        items.get(index)
        return null
    }
}
