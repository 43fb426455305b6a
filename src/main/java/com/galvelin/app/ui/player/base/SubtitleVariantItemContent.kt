/*
 * Builds the row content for a lazy list of subtitle variants: for each index it works out the
 * selected state, the focus targets and a click handler, then hands them to
 * SubtitleVariantListItem.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

/**
 * Each row reads lastFocusedLanguageIndex, so every row points back to the last focused language
 * entry. An out-of-range index gives a null requester through getOrNull, and onSelect is
 * remembered for each track and callback pair.
 */
internal fun SubtitleVariantItemContent(
    items: List<PlayerTrackOption>,
    effectiveSelectedSubtitleId: String?,
    languageFocusRequesters: List<FocusRequester>,
    trackFocusRequesters: List<FocusRequester>,
    requestSubtitleSelection: (PlayerTrackOption) -> Unit,
    lastFocusedLanguageIndex: MutableState<Int>
): @Composable LazyItemScope.(index: Int) -> Unit =
    { index ->
        val trackOption = items[index]
        val selected = trackOption.id == effectiveSelectedSubtitleId
        val languageRequester = languageFocusRequesters.getOrNull(lastFocusedLanguageIndex.value)
        val trackRequester = trackFocusRequesters.getOrNull(index)
        val supported = trackOption.supported
        val onSelect = remember(requestSubtitleSelection, trackOption) {
            { requestSubtitleSelection(trackOption) }
        }
        SubtitleVariantListItem(
            trackOption,
            selected,
            onSelect,
            languageRequester,
            trackRequester,
            supported
        )
    }
