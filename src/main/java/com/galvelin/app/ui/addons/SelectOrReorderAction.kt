/*
 * Click handler that ends reordering when isReordering is true, or otherwise selects the addon if
 * no reorder is active.
 */
package com.galvelin.app.ui.addons

import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.AddonEntity

internal class SelectOrReorderAction(
    private val isReordering: Boolean,
    private val isReorderActive: Boolean,
    private val addon: AddonEntity,
    private val reorderingAddon: MutableState<AddonEntity?>,
    private val selectedAddon: MutableState<AddonEntity?>,
) : () -> Unit {
    override fun invoke() {
        // With both flags true, only the reordering ends and nothing is selected.
        when {
            isReordering -> reorderingAddon.value = null
            !isReorderActive -> selectedAddon.value = addon
        }
    }
}
