/*
 * On click, stores the group's key as the selected language and then requests the group's first
 * track. An empty group changes only the key.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.MutableState

internal class AudioLanguageSelectAction(
    private val group: AudioLanguageGroup,
    private val requestAudioSelection: (String) -> Unit,
    private val selectedLanguageKey: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        selectedLanguageKey.value = group.key
        val option = group.tracks.firstOrNull()
        if (option != null) {
            requestAudioSelection(option.id)
        }
    }
}
