/*
 * Renders one entry of a home-screen movie row, drawing either a movie card or a view-more card
 * depending on the row item at the given index, and attaches D-pad key handling and focus
 * requesters to it. The constructor captures the row's data and shared helpers, and invoke is then
 * called once per lazy item with its position. The repeat gate and the left and up debouncers are
 * mutable objects passed in, so timestamps written here are seen by every card holding the same
 * instances. Focus is routed to the entry requester, to the pivot requester for the first visible
 * item, or to the drawer requester on edge presses.
 */
package com.galvelin.app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import com.galvelin.app.ui.components.GalvelinCard

/**
 * Holds everything a row needs to draw its items, so the composable invoke only takes the lazy
 * scope and index. The unchecked-cast suppression covers the casts of the click and focus
 * callbacks to Any?-typed function types below.
 */
@Suppress("UNCHECKED_CAST")
internal class FiniteGridItemContent(
    private val items: List<GridRowItem>,
    private val dataList: List<Movie>,
    private val rowIndex: Int,
    private val locallyFocusedItemId: String?,
    private val isGlobalFocusPresent: Boolean,
    private val isFirstRow: Boolean,
    private val repeatGate: DpadRepeatGate,
    private val leftKeyDebouncer: RowKeyRepeatDebouncer,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val navbarEscapeDebounceMs: Long,
    private val entryRequester: FocusRequester,
    private val pivotFocusRequester: FocusRequester?,
    private val listState: LazyListState,
    private val onMovieClick: (Movie) -> Unit,
    private val context: Context,
    private val imageUrls: List<String>,
    private val onFocused: (Movie?, String) -> Unit,
    private val onViewMore: () -> Unit,
) {

    /**
     * Called per lazy item with its position; index must be a valid position in items, since it
     * indexes the list directly.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val isFirstCardInRow = index == 0

        val itemCount = dataList.size

        // Builds a key from the row index, then the movie id or the literal viewmore, then the
        // position. For rowIndex 2, movie id 42 at index 5 this gives 2_42_5, and the trailing
        // index keeps repeated copies of the same movie apart.
        val itemId = when (item) {
            is GridRowItem.MovieItem -> "${rowIndex}_${item.movie.id}_$index"
            is GridRowItem.ViewMoreItem -> "${rowIndex}_viewmore_$index"
        }
        val isItemLocallyFocused = itemId == locallyFocusedItemId
        // When nothing on screen holds focus, the first card of the first row acts as the entry
        // point even if it is not the locally focused one.
        val isGlobalEntryTarget = !isGlobalFocusPresent && isFirstRow && isFirstCardInRow
        // A card counts as the target when it was the last one focused in this row or is that
        // global entry point; target cards get the entry requester below.
        val isCurrentTarget = isItemLocallyFocused || isGlobalEntryTarget

        when (item) {
                is GridRowItem.MovieItem -> {
                    val modifier = Modifier
                        .width(ITEM_WIDTH)
                        .graphicsLayer(GraphicsLayerFlagOffSecond)
                        .onKeyEvent(
                            remember(
                                repeatGate,
                                leftKeyDebouncer,
                                isFirstCardInRow,
                                isTopNav,
                                drawerRequester,
                                upKeyDebouncer,
                                isFirstRow,
                                navbarEscapeDebounceMs,
                            ) {
                                fun(ke: KeyEvent): Boolean {
                                    // Events the repeat gate claims are swallowed before any
                                    // direction logic runs.
                                    if (repeatGate.shouldConsume(ke)) return true

                                    // Handle Left key for debounce and navigating to drawer
                                    if (ke.type == KeyEventType.KeyDown && ke.key == Key.DirectionLeft) {
                                        val now = System.currentTimeMillis()
                                        // Elapsed time is measured from the previous left press
                                        // recorded on this debouncer, and the stamp is updated on
                                        // every left press whether or not focus moves. Example:
                                        // previous press at 1000 ms, now 1250 ms, debounce 300 ms
                                        // gives 250, which is not above 300, so the press is
                                        // consumed without opening the drawer.
                                        val leftElapsed = now - leftKeyDebouncer.lastTime
                                        leftKeyDebouncer.lastTime = now
                                        if (isFirstCardInRow) {
                                            // Only applies with side navigation; with a top bar,
                                            // left on the first card does nothing but is still
                                            // consumed.
                                            if (!isTopNav && leftElapsed > navbarEscapeDebounceMs) {
                                                drawerRequester.requestFocus()  // Transfer focus to navigation drawer
                                            }
                                            return true  // Consume event to prevent navigation at first
                                            // item
                                        }
                                        // Other cards let the lazy row move focus left normally.
                                        return false
                                    }

                                    // Up key with top navigation: always consumed; on the first row focus
                                    // may move to the navigation.
                                    if (ke.type == KeyEventType.KeyDown && ke.key == Key.DirectionUp) {
                                        if (isTopNav) {
                                            // The up timestamp is only tracked when the navigation
                                            // sits on top.
                                            val now = System.currentTimeMillis()
                                            val upElapsed = now - upKeyDebouncer.lastTime
                                            upKeyDebouncer.lastTime = now
                                            if (isFirstRow) {
                                                if (upElapsed > navbarEscapeDebounceMs) {
                                                    drawerRequester.requestFocus()
                                                }
                                                return true
                                            }
                                            // Rows below the first consume the press here, so
                                            // default upward focus movement does not happen from a
                                            // movie card.
                                            return true
                                        }
                                        // Side-navigation layouts leave up presses to normal focus
                                        // search.
                                        return false
                                    }

                                    return false
                                }
                            },
                        )

                    Box(modifier = modifier) {
                        val title = item.movie.name
                        val poster = item.movie.poster
                        val progress = item.movie.progress

                        // Target status wins: a target card gets only the entry requester, and the
                        // pivot requester can go to the first visible item only when it is not the
                        // target.
                        val focusMod =
                            if (isCurrentTarget) {
                                Modifier.focusRequester(entryRequester)
                            } else if ((pivotFocusRequester != null && index == listState.firstVisibleItemIndex)) {
                                Modifier.focusRequester(pivotFocusRequester)
                            } else {
                                Modifier
                            }

                        val onClick =
                            MovieClickAction(onMovieClick as (Any?) -> Unit, item)
                        val callback =
                            remember(context, imageUrls, index, onFocused, item, itemId) {
                                ImagePrefetchClickAction(context, imageUrls, index, onFocused as (Any?, String) -> Unit, item, itemId)
                            }
                        GalvelinCard(
                            title = title,
                            imageUrl = poster,
                            onClick = onClick,
                            modifier = focusMod,
                            progress = progress,
                            onFocused = callback,
                        )
                    }
                }

                is GridRowItem.ViewMoreItem -> {
                    val modifier = Modifier
                        .width(ITEM_WIDTH)
                        .graphicsLayer(GraphicsLayerHiddenBlock)
                        .onKeyEvent(
                            remember(repeatGate, isTopNav, upKeyDebouncer, isFirstRow, drawerRequester) {
                                fun(ke: KeyEvent): Boolean {
                                    // Same gate check as the movie card, run before the up
                                    // handling.
                                    if (repeatGate.shouldConsume(ke)) return true

                                    // Up key: always consumed; on the first row with top navigation
                                    // focus may move to the navigation.
                                    if (ke.type == KeyEventType.KeyDown && ke.key == Key.DirectionUp) {
                                        // Unlike the movie card, this updates the up timestamp on
                                        // every up press, whatever the navigation placement.
                                        val now = System.currentTimeMillis()
                                        val upElapsed = now - upKeyDebouncer.lastTime
                                        upKeyDebouncer.lastTime = now
                                        if (isTopNav && isFirstRow) {
                                            // Uses a fixed 300 ms window here rather than
                                            // navbarEscapeDebounceMs.
                                            if (upElapsed > 300L) drawerRequester.requestFocus()
                                        }
                                        // Every up key-down on the view-more card is consumed, so
                                        // default focus search never moves upward from it.
                                        return true
                                    }

                                    return false
                                }
                            },
                        )

                    Box(modifier = modifier) {
                        // Both requesters can be attached here: a target view-more card that is
                        // also the first visible item gets the entry and pivot requesters chained.
                        val viewMoreModifier =
                            (if (isCurrentTarget) Modifier.focusRequester(entryRequester) else Modifier)
                                .then(
                                    if (pivotFocusRequester != null && index == listState.firstVisibleItemIndex) {
                                        Modifier.focusRequester(pivotFocusRequester)
                                    } else {
                                        Modifier
                                    }
                                )
                        val onViewMoreClick = onViewMore
                        // Focusing the view-more card reports this item id through onFocused,
                        // using an action remembered on the callback and the id.
                        val viewMoreFocus = remember(onFocused, itemId) {
                                FocusClearAction(onFocused as (Any?, String) -> Unit, itemId)
                        }
                        ViewMoreCard(
                            onClick = onViewMoreClick,
                            modifier = viewMoreModifier,
                            onFocused = viewMoreFocus,
                        )
                    }
                }
            }

    }
}
