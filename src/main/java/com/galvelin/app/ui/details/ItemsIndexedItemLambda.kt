/*
 * Renders one row of the sources list. It casts the item to Stream and passes RawSourceItem a
 * selection flag, a modifier and a click callback. The shared focus requester is attached only to
 * the row at selectedIndex. That row is marked selected only when selectedStreamId is also
 * non-null, so it can hold focus without being shown as selected.
 */
package com.galvelin.app.ui.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import com.galvelin.app.data.model.stremio.Stream

/** Row of the sources list; the row at the selected index receives the focus requester. */
class ItemsIndexedItemLambda(
    private val items: List<Any>,
    private val selectedIndex: Int,
    private val selectedStreamId: String?,
    private val focusRequester: FocusRequester,
    private val onSourceClick: (Stream) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every element of items must be a Stream, or this cast throws.
        val stream = items[index] as Stream
        val isSelected = index == selectedIndex && selectedStreamId != null
        RawSourceItem(
            stream = stream,
            isSelected = isSelected,
            modifier = if (index == selectedIndex) {
                // Only one row may carry the requester, since it can be attached to a single focus
                // target.
                Modifier.focusRequester(focusRequester)
            } else {
                Modifier
            },
            onClick = remember(onSourceClick, stream) {
                // The callback instance is kept while the handler and stream stay the same.
                SourceClickLambda(onSourceClick, stream)
            },
        )
    }
}
