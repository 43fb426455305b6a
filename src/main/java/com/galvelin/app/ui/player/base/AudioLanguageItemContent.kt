/*
 * Renders one row of the audio language list by looking up the group at the index, checking
 * whether it is the chosen language and whether it holds the playing track, and passing remembered
 * actions and focus requesters to AudioLanguageListItem. Selecting a row stores its group key and
 * requests its first track. Focusing a row stores its index in lastFocusedLanguageIndex.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

class AudioLanguageItemContent(
    private val items: List<AudioLanguageGroup>,
    private val selectedLanguageGroup: AudioLanguageGroup?,
    private val languageFocusRequesters: List<FocusRequester>,
    private val selectedLanguageKey: MutableState<String?>,
    private val requestAudioSelection: (String) -> Unit,
    private val moveFocusToSelectedTrack: () -> Unit,
    private val selectedTrackFocusRequester: FocusRequester,
    private val lastFocusedLanguageIndex: MutableIntState,
    private val effectiveSelectedAudioId: String?,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val group = items[index]
        val isSelected = group.key == selectedLanguageGroup?.key
        // The group contains the currently selected audio track.
        val isSelectedVariantParent = group.tracks.any { it.id == effectiveSelectedAudioId }
        // languageFocusRequesters must have at least as many entries as items, because a shorter
        // list throws here, unlike the getOrNull lookups in the track list.
        val itemFocusRequester = languageFocusRequesters[index]
        // Keyed on the group and the callback, so the same action object is reused across
        // recompositions until one of them changes.
        val onSelected = remember(selectedLanguageKey, group, requestAudioSelection) {
            AudioLanguageSelectAction(group, requestAudioSelection, selectedLanguageKey)
        }
        val onMoveRight = moveFocusToSelectedTrack
        val selectedVariantFocusRequester = selectedTrackFocusRequester
        val onFocused = remember(lastFocusedLanguageIndex, index) {
            AudioLanguageFocusAction(index, lastFocusedLanguageIndex)
        }
        AudioLanguageListItem(
            group,
            isSelected,
            isSelectedVariantParent,
            onSelected,
            onMoveRight,
            selectedVariantFocusRequester,
            onFocused,
            itemFocusRequester,
        )
    }
}
