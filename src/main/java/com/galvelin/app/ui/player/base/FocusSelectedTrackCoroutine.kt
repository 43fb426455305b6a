package com.galvelin.app.ui.player.base

import com.google.common.util.concurrent.F_2

/**
 * Scrolls the track list to the selected track and then moves focus to it;
 * failures of the scroll or of the focus request are ignored.
 */
internal suspend fun focusSelectedTrack(
    trackListState: y.x_2,
    selectedTrackIndex: Int,
    selectedTrackFocusRequester: p0.w_2,
) {
    try {
        trackListState.j(selectedTrackIndex, 0)
    } catch (error: Throwable) {
        F_2.i(error)
    }
    // Suspends once between scroll and focus. A failed scroll still reaches the focus request.
    W.s_2.v(kotlin.coroutines.coroutineContext).a { _: Long -> }
    try {
        selectedTrackFocusRequester.a()
    } catch (error: Throwable) {
        F_2.i(error)
    }
}
