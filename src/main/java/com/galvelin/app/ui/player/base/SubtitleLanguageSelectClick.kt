/*
 * Click handler for a language row: it marks the group as selected, then asks for its first track.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.MutableState

internal class SubtitleLanguageSelectClick(
    val group: SubtitleLanguageGroup,
    val requestSubtitleSelection: (String?) -> Unit,
    val selectedLanguageKey: MutableState<String?>,
) : Function0<Unit> {
    override fun invoke() {
        selectedLanguageKey.value = group.key
        // A group with no tracks still changes the selected key, but no subtitle is requested.
        val first = group.tracks.firstOrNull() ?: return
        requestSubtitleSelection(first.id)
    }
}
