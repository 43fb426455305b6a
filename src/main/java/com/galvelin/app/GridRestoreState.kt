package com.galvelin.app

/** Scroll and focus position of a grid, kept so the grid can be restored when the user returns to it. */
internal class GridRestoreState {
    /**
     * Null means no focused item is recorded.
     */
    var scrollIndex: Int = 0
    var scrollOffset: Int = 0
    var focusedIndex: Int? = null
}
