/*
 * Renders the home screen's hero carousel as one lazy list item, mostly passing its arguments
 * straight through. It uses the last focused key to decide how focus is restored. The entry
 * requester and a last focused item id are supplied only when that key belongs to the hero. The
 * focus-change and first-row-down callbacks are wrapper objects cast to function types.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import com.galvelin.app.data.model.stremio.MetaItem

/**
 * The unchecked-cast suppression covers the two wrapper objects cast to function types below.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.HeroCarouselItemContent(
    heroItems: List<MetaItem>,
    heroAutoScrollSeconds: Int,
    onMovieClick: (MetaItem) -> Unit,
    startPadding: Dp,
    wrappedOnFocusChange: (String) -> Unit,
    onHeroItemVisible: (MetaItem) -> Unit,
    effectiveLastFocusedKey: String?,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    isTopNav: Boolean,
    upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate,
    firstRowPivotRequester: FocusRequester,
) {
        HeroCarousel(
                    heroItems = heroItems,
            autoScrollSeconds = heroAutoScrollSeconds,
                    onMovieClick = onMovieClick,
                    startPadding = startPadding,
                    onFocusChange = HomeStringMapFunction(0, wrappedOnFocusChange) as (String) -> Unit,
                    onHeroItemVisible = onHeroItemVisible,
                    entryFocusRequester = if (effectiveLastFocusedKey == null || effectiveLastFocusedKey.startsWith("hero_")) entryRequester else null,
                    drawerFocusRequester = drawerRequester,
                    heroIsEntryRow = true,
                    isTopNav = isTopNav,
                    upKeyDebouncer = upKeyDebouncer,
                    dpadRepeatGate = dpadRepeatGate,
                    onFirstRowDown = HomeSupplierAction(firstRowPivotRequester, 0) as () -> Unit,
                    lastFocusedItemId = effectiveLastFocusedKey
                        ?.takeIf { it.startsWith("hero_") }
                        ?.removePrefix("hero_"),
        )
}
