/*
 * Adapts a focus callback that takes a nullable item and a key. It drops the item and forwards the
 * key unchanged.
 */
package com.galvelin.app.ui.home

import com.galvelin.app.data.model.stremio.MetaItem

internal class RowFocusFunction(
    private val wrappedOnFocusChange: (String) -> Unit,
) : (MetaItem?, String) -> Unit {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER") item: MetaItem?,
        key: String,
    ) {
        wrappedOnFocusChange(key)
    }
}
