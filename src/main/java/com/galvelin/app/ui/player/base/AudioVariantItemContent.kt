/*
 * Renders one row of the audio track list. The row is marked selected when its id matches the
 * effective audio id, and it gets a remembered action that requests that track.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

class AudioVariantItemContent(
    private val items: List<PlayerTrackOption>,
    private val effectiveSelectedAudioId: String?,
    private val languageFocusRequesters: List<FocusRequester>,
    private val trackFocusRequesters: List<FocusRequester>,
    private val requestAudioSelection: (String) -> Unit,
    private val lastFocusedLanguageIndex: MutableIntState,
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val track = items[index]
        val isSelected = track.id == effectiveSelectedAudioId
        // The left focus target follows the last focused language row. As on the next line, an
        // index outside the list gives null instead of throwing.
        val languageFocusRequester = languageFocusRequesters.getOrNull(lastFocusedLanguageIndex.intValue)
        val trackFocusRequester = trackFocusRequesters.getOrNull(index)
        // Recreated only when the callback or the track changes.
        val onSelected = remember(requestAudioSelection, track) {
            AudioVariantSelectAction(requestAudioSelection, track)
        }
        AudioVariantListItem(track, isSelected, onSelected, languageFocusRequester, trackFocusRequester)
    }
}
