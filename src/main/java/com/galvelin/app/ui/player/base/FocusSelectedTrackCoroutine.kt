package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Scrolls the track list to the selected track and then moves focus to it;
 * failures of the scroll or of the focus request are ignored.
 */
internal suspend fun focusSelectedTrack(
    trackListState: LazyListState,
    selectedTrackIndex: Int,
    selectedTrackFocusRequester: FocusRequester,
) {
    runCatching { trackListState.scrollToItem(selectedTrackIndex, 0) }
    // Suspends once between scroll and focus. A failed scroll still reaches the focus request.
    withFrameNanos { _: Long -> }
    runCatching { selectedTrackFocusRequester.requestFocus() }
}
