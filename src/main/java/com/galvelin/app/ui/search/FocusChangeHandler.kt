/*
 * Runs on each focus change of a grid cell, but only gaining focus matters. It prefetches images
 * around the cell's index, reports its item id, then settles any pending directional target;
 * reaching that target clears it.
 */
package com.galvelin.app.ui.search

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.utils.ImagePrefetcher

internal class FocusChangeHandler(
    private val context: Context,
    private val imageUrls: List<String>,
    private val index: Int,
    private val onFocusedIdChange: (String) -> Unit,
    private val item: MetaItem,
    private val cardRequesters: Map<Int, FocusRequester>,
    private val pendingDirectionalTargetIndex: MutableState<Int?>,
) : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {
        invokeFocus(it)
    }

    fun invokeFocus(it: FocusState) {
        if (it.isFocused) {
            ImagePrefetcher.prefetchAround(context, imageUrls, index, 12)
            onFocusedIdChange(item.id)
            val pendingIdx = pendingDirectionalTargetIndex.value
            if (pendingIdx != null) {
                if (index == pendingIdx) {
                    pendingDirectionalTargetIndex.value = null
                } else {
                    // Otherwise focus is redirected to the target; if that target is not
                    // registered yet, the value stays pending.
                    cardRequesters[pendingIdx]?.requestFocus()
                }
            }
        }
    }
}
