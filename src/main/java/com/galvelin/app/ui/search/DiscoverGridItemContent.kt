/*
 * Renders one discover card and connects it to shared focus state. It picks a requester for the
 * card and hands it, with the index, to CardRequesterEffect inside a DisposableEffect. Key events
 * go to a DpadKeyHandler and focus changes go to a FocusChangeHandler. Both handlers receive the
 * shared cardRequesters map and pendingDirectionalTargetIndex.
 */
package com.galvelin.app.ui.search

import android.content.Context
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinCard
import com.galvelin.app.ui.home.DpadRepeatGate

/**
 * One card of the discover grid, wired to its focus requester, D-pad handling and focus tracking.
 */
class DiscoverGridItemContent(
    private val indexedItems: List<MetaItem>,
    private val lastFocusedId: String?,
    private val discoverRequester: FocusRequester,
    private val onItemClick: (MetaItem) -> Unit,
    private val items: List<MetaItem>,
    private val keyboardRequester: FocusRequester,
    private val context: Context,
    private val imageUrls: List<String>,
    private val onFocusedIdChange: (String) -> Unit,
    private val gridEntryRequester: FocusRequester,
    private val cardRequesters: MutableMap<Int, FocusRequester>,
    private val firstVisibleFirstColIndex: State<Int>,
    private val dpadRepeatGate: DpadRepeatGate,
    private val pendingDirectionalTargetIndex: MutableState<Int?>,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = indexedItems[index]
        // With lastFocusedId set, a card is the target only if its id matches, and none is when
        // nothing matches. With lastFocusedId null, card 0 is the target.
        val isFocusTarget = if (lastFocusedId != null) item.id == lastFocusedId else index == 0
        val ownRequester = remember(index) { FocusRequester() }
        // The target card takes discoverRequester, so outside code can move focus to it; every
        // other card uses its own.
        val requester = if (isFocusTarget) discoverRequester else ownRequester
        // Remembered on index and requester, so the effect object changes only when the
        // DisposableEffect below restarts.
        val effect = remember(index, requester) { CardRequesterEffect(cardRequesters, index, requester) }
        // When the index or requester changes, the old effect is disposed before the new one
        // starts.
        DisposableEffect(index, requester, effect = effect)
        // Only the card at the first visible first-column index also gets gridEntryRequester.
        val isGridEntry = index == firstVisibleFirstColIndex.value
        val onClick = remember(onItemClick, item) { ItemClickAction(onItemClick, item) }
        // dpadRepeatGate, cardRequesters and pendingDirectionalTargetIndex are not keys here. A
        // remembered handler keeps the instances it was created with.
        val onKey = remember(index, items, keyboardRequester) {
            DpadKeyHandler(dpadRepeatGate, index, cardRequesters, items, keyboardRequester, pendingDirectionalTargetIndex)
        }
        // cardRequesters and pendingDirectionalTargetIndex are not keys either, so this handler
        // also keeps its first instances.
        val onFocusChanged = remember(context, imageUrls, index, onFocusedIdChange, item) {
            FocusChangeHandler(context, imageUrls, index, onFocusedIdChange, item, cardRequesters, pendingDirectionalTargetIndex)
        }
        GalvelinCard(
            title = item.name,
            imageUrl = item.poster,
            onClick = onClick,
            modifier = Modifier
                .aspectRatio(2f / 3f)
                .onKeyEvent(onKey)
                .onFocusChanged(onFocusChanged)
                .focusRequester(requester)
                .then(if (isGridEntry) Modifier.focusRequester(gridEntryRequester) else Modifier),
        )
    }
}
