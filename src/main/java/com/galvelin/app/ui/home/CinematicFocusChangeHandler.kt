/*
 * Wraps a row's focus callback so each focus change first runs updatePreviewItem with the focused
 * item and the shared timing tracker, gate and instant-focus state, then passes only the key to
 * wrappedOnFocusChange.
 */
package com.galvelin.app.ui.home

import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.stremio.MetaItem

/** Focus-change handler that also updates the preview item. */
class CinematicFocusChangeHandler(
    private val wrappedOnFocusChange: (String) -> Unit,
    private val onPreviewItemVisible: (MetaItem?) -> Unit,
    private val verticalFocusTiming: HomeFocusTimingTracker,
    private val previewUpdateGate: PreviewUpdateGate,
    private val instantFocusItemDelegate: MutableState<MetaItem?>,
) : (MetaItem?, String) -> Unit {

    override fun invoke(item: MetaItem?, key: String) {
        updatePreviewItem(onPreviewItemVisible, verticalFocusTiming, previewUpdateGate, instantFocusItemDelegate, item)
        wrappedOnFocusChange(key)
    }
}
