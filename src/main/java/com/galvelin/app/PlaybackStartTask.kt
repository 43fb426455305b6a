/*
 * Starts playback of a chosen item. It persists the active profile state, copies the item's id,
 * type, title, poster, subtitles, sources and URL into shared playback state, then routes by the
 * current profile's player preference. "external" hands the URL to an external player, "ask"
 * raises the player-choice dialog, and any other value sends the active view to the built-in
 * player.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.player.base.PlayerSourceOption
import kotlinx.coroutines.CoroutineScope

internal class PlaybackStartTask(
    private val mainViewModel: MainViewModel,
    private val playbackId: String,
    private val playbackType: String,
    private val resolvedPlaybackTitle: String,
    private val playerState: PlayerState,
    private val subtitlePayload: List<PlayerSubtitlePayload>,
    private val sourcePayload: List<PlayerSourceOption>,
    private val url: String,
    private val activity: MainActivity,
    private val selectedPlaybackIdDelegate: MutableState<String>,
    private val selectedPlaybackTypeDelegate: MutableState<String>,
    private val selectedPlaybackTitleDelegate: MutableState<String>,
    private val selectedMoviePosterDelegate: MutableState<String>,
    private val selectedPlaybackPosterDelegate: MutableState<String>,
    private val selectedVideoUrlDelegate: MutableState<String>,
    private val currentProfileDelegate: State<ProfileEntity?>,
    private val activeViewDelegate: MutableState<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        mainViewModel.persistActiveProfileState()
        selectedPlaybackIdDelegate.value = playbackId
        selectedPlaybackTypeDelegate.value = playbackType
        selectedPlaybackTitleDelegate.value = resolvedPlaybackTitle
        // The playback poster takes whatever the movie poster state holds at this moment.
        selectedPlaybackPosterDelegate.value = selectedMoviePosterDelegate.value
        playerState.selectedPlayerSubtitles = subtitlePayload
        playerState.selectedPlayerSources = sourcePayload
        // The URL is stored on every branch, including the external one, so the shared state
        // always matches the latest selection.
        selectedVideoUrlDelegate.value = url
        // A null profile gives a null preference, which falls through to the built-in player view.
        val profile = currentProfileDelegate.value
        val preference = profile?.playerPreference
        if (preference == "external") {
            launchExternalPlayer(activity, url)
        } else if (preference == "ask") {
            playerState.showPlayerChoiceDialog = true
        } else {
            activeViewDelegate.value = "player"
        }
    }
}
