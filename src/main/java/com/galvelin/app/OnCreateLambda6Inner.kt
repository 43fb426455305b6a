/*
 * Builds the composable body that runs inside the theme, turning each star-projected state
 * argument into its concrete type and handing them all to MainContent, whose Content is composed
 * on every run. The casts are unchecked, because generic type arguments are erased at runtime, so
 * a state holding the wrong type fails only where its value is later read. The two session-id
 * states are cast once into locals because three places use them: MainContent, the picker and the
 * check that decides whether the picker is added. After MainContent, the profile picker is
 * composed too when neither a current profile nor a session profile id is set.
 */
package com.galvelin.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.torrent.TorrentProgress
import com.galvelin.app.data.update.UpdateState
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.theme.ThemeManager
import kotlinx.coroutines.CoroutineScope

/**
 * The app's screens inside the theme: the profile picker while no profile is active and none is
 * being restored, else the main content.
 */
@Suppress("UNCHECKED_CAST")
internal fun OnCreateLambda6Inner(
    activity: MainActivity,
    activeViewDelegate: MutableState<*>,
    selectedMovieIdDelegate: MutableState<*>,
    selectedMovieTypeDelegate: MutableState<*>,
    selectedMovieTitleDelegate: MutableState<*>,
    selectedMoviePosterDelegate: MutableState<*>,
    selectedMovieLogoDelegate: MutableState<*>,
    detailsResumePlaybackHintDelegate: MutableState<*>,
    selectedPlaybackIdDelegate: MutableState<*>,
    selectedPlaybackTypeDelegate: MutableState<*>,
    selectedPlaybackTitleDelegate: MutableState<*>,
    selectedPlaybackPosterDelegate: MutableState<*>,
    previousViewDelegate: MutableState<*>,
    mainViewModel: MainViewModel,
    selectedVideoUrlDelegate: MutableState<*>,
    currentProfileDelegate: State<*>,
    playerState: PlayerState,
    updateScope: CoroutineScope,
    updateDismissedDelegate: MutableState<*>,
    sessionProfileIdDelegate: MutableState<*>,
    sessionRestoreAttemptedProfileIdDelegate: MutableState<*>,
    themeManager: ThemeManager,
    torrentProgressDelegate: MutableState<*>,
    updateStateDelegate: State<*>,
): @Composable () -> Unit = {
    val sessionProfileId = sessionProfileIdDelegate as MutableState<Int?>
    val sessionRestoreAttemptedProfileId = sessionRestoreAttemptedProfileIdDelegate as MutableState<Int?>
    MainContent(
        activity,
        themeManager,
        mainViewModel,
        currentProfileDelegate as State<ProfileEntity?>,
        activeViewDelegate as MutableState<String>,
        selectedVideoUrlDelegate as MutableState<String>,
        selectedPlaybackIdDelegate as MutableState<String>,
        selectedPlaybackTypeDelegate as MutableState<String>,
        selectedPlaybackTitleDelegate as MutableState<String>,
        selectedPlaybackPosterDelegate as MutableState<String>,
        selectedMovieIdDelegate as MutableState<String>,
        selectedMovieTypeDelegate as MutableState<String>,
        selectedMovieTitleDelegate as MutableState<String>,
        selectedMoviePosterDelegate as MutableState<String>,
        selectedMovieLogoDelegate as MutableState<String>,
        detailsResumePlaybackHintDelegate as MutableState<String?>,
        torrentProgressDelegate as MutableState<TorrentProgress?>,
        playerState,
        previousViewDelegate as MutableState<String>,
        updateStateDelegate as State<UpdateState>,
        updateScope,
        updateDismissedDelegate as MutableState<Boolean>,
        sessionProfileId,
        sessionRestoreAttemptedProfileId,
    ).Content()
    if (currentProfileDelegate.value == null && sessionProfileId.value == null) {
        // Both values are state reads inside the composable, so a change to either re-runs this
        // check. If the current profile is null but sessionProfileId holds 3, a session is being
        // restored and no picker appears. The picker gets the same state objects that MainContent
        // gets, so a value written through one is seen by the other. Its builder returns a
        // composable, which is invoked at once.
        ProfileSelectionContent(sessionProfileId, sessionRestoreAttemptedProfileId, mainViewModel)()
    }
}
