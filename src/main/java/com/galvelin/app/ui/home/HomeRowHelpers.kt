package com.galvelin.app.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem

/** Width of a poster card in the dashboard rows. */
val ITEM_WIDTH = 140.dp

/** A title as the rows show it. */
typealias Movie = MetaItem

/** One slide of the hero carousel. */
data class HeroSlide(val meta: MetaItem)

/** Within this time of the previous one, a focus move counts as quick (a held key). */
internal const val QUICK_FOCUS_MS = 180L

/**
 * Focus reached [item] in the cinematic layout: it becomes the instant focus item at once, and the
 * preview (backdrop and details) follows unless focus is moving quickly and the preview changed
 * a moment ago; the layout then settles the preview once focus rests.
 */
@Suppress("UNCHECKED_CAST")
internal fun updatePreviewItem(
    onPreviewItemVisible: (MetaItem) -> Unit,
    timing: HomeFocusTimingTracker,
    gate: PreviewUpdateGate,
    instantFocusItem: MutableState<*>,
    item: MetaItem?,
) {
    (instantFocusItem as MutableState<Any?>).value = item
    val now = System.currentTimeMillis()
    if (timing.isRapid(QUICK_FOCUS_MS) && now - gate.lastUpdateMs < PREVIEW_SETTLE_MS) return
    gate.lastUpdateMs = now
    if (item != null) onPreviewItemVisible(item)
}
