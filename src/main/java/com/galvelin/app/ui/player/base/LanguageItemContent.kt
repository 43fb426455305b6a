/*
 * Draws one row of the subtitle language list inside a lazy list. The index picks both the group
 * and its focus requester, and two flags are worked out from the shared selection state. Click and
 * focus handlers are small callable objects that write back into that state, while opening the
 * tracks goes through moveFocusToSelectedSubtitle.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal class LanguageItemContent(
    val items: List<SubtitleLanguageGroup>,
    val selectedLanguageGroup: SubtitleLanguageGroup?,
    val languageFocusRequesters: List<FocusRequester>,
    val selectedLanguageKey: MutableState<String?>,
    val requestSubtitleSelection: (String?) -> Unit,
    val moveFocusToSelectedSubtitle: () -> Unit,
    val selectedTrackFocusRequester: FocusRequester,
    val lastFocusedLanguageIndex: MutableIntState,
    val effectiveSelectedSubtitleId: String?,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be valid for both items and languageFocusRequesters, since both are read at
        // the same position.
        val group = items[index]
        val isCurrentLanguage = group.key == selectedLanguageGroup?.key
        // A language can be the current one without holding the selected track, so the row gets
        // two separate flags.
        val groupHasSelectedTrack = group.tracks.any { it.id == effectiveSelectedSubtitleId }
        SubtitleLanguageListItem(
            group = group,
            isSelected = isCurrentLanguage,
            hasSelectedTrack = groupHasSelectedTrack,
            onClick = SubtitleLanguageSelectClick(group, requestSubtitleSelection, selectedLanguageKey),
            onOpenTracks = moveFocusToSelectedSubtitle,
            selectedTrackFocusRequester = selectedTrackFocusRequester,
            onFocused = LastFocusedLanguageIndexSetter(index, lastFocusedLanguageIndex),
            focusRequester = languageFocusRequesters[index],
        )
    }
}
