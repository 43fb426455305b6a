/*
 * Captures a fixed set of screen state holders, settings and services at construction, then, when
 * invoked in a composition, publishes two corner-rounding flags as composition locals and builds
 * the main content inside them. That content comes from constructing an OnCreateLambda6Inner with
 * every other captured value and invoking it immediately, inside GalvelinBackground's content
 * lambda. The class keeps no state of its own: the MutableState and State references are handed on
 * as the same objects, so reads and writes further down act on the holders the caller created.
 */
package com.galvelin.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.components.GalvelinBackground
import com.galvelin.app.ui.theme.ThemeManager
import com.galvelin.app.ui.theme.localHubRoundCorners
import com.galvelin.app.ui.theme.localRoundCorners
import kotlinx.coroutines.CoroutineScope

/**
 * Provides the corner-rounding settings to the composition and draws the
 * main screen content on the Galvelin background.
 */
internal class OnCreateLambda6(
    private val roundCorners: Boolean,
    private val hubRoundCorners: Boolean,
    private val activity: MainActivity,
    private val activeViewDelegate: MutableState<*>,
    private val selectedMovieIdDelegate: MutableState<*>,
    private val selectedMovieTypeDelegate: MutableState<*>,
    private val selectedMovieTitleDelegate: MutableState<*>,
    private val selectedMoviePosterDelegate: MutableState<*>,
    private val selectedMovieLogoDelegate: MutableState<*>,
    private val detailsResumePlaybackHintDelegate: MutableState<*>,
    private val selectedPlaybackIdDelegate: MutableState<*>,
    private val selectedPlaybackTypeDelegate: MutableState<*>,
    private val selectedPlaybackTitleDelegate: MutableState<*>,
    private val selectedPlaybackPosterDelegate: MutableState<*>,
    private val previousViewDelegate: MutableState<*>,
    private val mainViewModel: MainViewModel,
    private val selectedVideoUrlDelegate: MutableState<*>,
    private val currentProfileDelegate: State<*>,
    private val playerState: PlayerState,
    private val updateScope: CoroutineScope,
    private val updateDismissedDelegate: MutableState<*>,
    private val sessionProfileIdDelegate: MutableState<*>,
    private val sessionRestoreAttemptedProfileIdDelegate: MutableState<*>,
    private val themeManager: ThemeManager,
    private val torrentProgressDelegate: MutableState<*>,
    private val updateStateDelegate: State<*>
) {
    /**
     * Must run in a composable context. Each recomposition builds a fresh inner object from the
     * same captured references.
     */
    @Composable
    operator fun invoke() {
        // The flags are provided at this outer level so that everything in the trailing lambda,
        // including the background and the inner content, can read localRoundCorners and
        // localHubRoundCorners. Outside this block, those locals keep whatever an enclosing
        // provider or their defaults supply.
        CompositionLocalProvider(
            localRoundCorners provides roundCorners,
            localHubRoundCorners provides hubRoundCorners
        ) {
            // Everything composed in this lambda is drawn on the background and still sees the
            // locals provided above.
            GalvelinBackground {
                // Arguments are positional, so their order must match OnCreateLambda6Inner's
                // constructor. The two rounding flags are left out and are available here only
                // through the locals. The trailing call invokes the new instance at once.
                OnCreateLambda6Inner(
                    activity,
                    activeViewDelegate,
                    selectedMovieIdDelegate,
                    selectedMovieTypeDelegate,
                    selectedMovieTitleDelegate,
                    selectedMoviePosterDelegate,
                    selectedMovieLogoDelegate,
                    detailsResumePlaybackHintDelegate,
                    selectedPlaybackIdDelegate,
                    selectedPlaybackTypeDelegate,
                    selectedPlaybackTitleDelegate,
                    selectedPlaybackPosterDelegate,
                    previousViewDelegate,
                    mainViewModel,
                    selectedVideoUrlDelegate,
                    currentProfileDelegate,
                    playerState,
                    updateScope,
                    updateDismissedDelegate,
                    sessionProfileIdDelegate,
                    sessionRestoreAttemptedProfileIdDelegate,
                    themeManager,
                    torrentProgressDelegate,
                    updateStateDelegate
                )()
            }
        }
    }
}
