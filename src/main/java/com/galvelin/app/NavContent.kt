/*
 * Emits the navigation chrome as a composable, choosing the top bar or the drawer from the
 * position string, and feeds it the shared state holders and focus requesters passed to the
 * constructor. Both branches send destination changes and content entry to the external
 * handleNavigate and handleEnterContent callbacks, and both build a fresh NavigationContent from
 * the same holders. Only the top bar gets logout and back callbacks; its back closes the task at
 * once, without the 400 ms double press that BackPressKeyHandler requires. The class keeps no
 * state itself: everything it shows or changes lives in those holders.
 */
package com.galvelin.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.navigation.NavDestination
import com.galvelin.app.ui.navigation.NavDrawer
import com.galvelin.app.ui.navigation.TopNavigationBar
import com.galvelin.app.ui.theme.ThemeManager

/** Navigation chrome: the top navigation bar for the "top" position, otherwise the side drawer. */
class NavContent(
    private val drawerRequesters: Map<NavDestination, FocusRequester>,
    private val handleNavigate: (NavDestination) -> Unit,
    private val handleEnterContent: () -> Unit,
    private val sessionProfileIdDelegate: MutableState<Int?>,
    private val sessionRestoreAttemptedProfileIdDelegate: MutableState<Int?>,
    private val activeViewDelegate: MutableState<String>,
    private val themeManager: ThemeManager,
    private val mainViewModel: MainViewModel,
    private val activity: MainActivity,
    private val currentNavDelegate: MutableState<NavDestination>,
    private val currentProfileDelegate: State<ProfileEntity?>,
    private val homeEntryRequester: FocusRequester,
    private val selectedMovieIdDelegate: MutableState<String>,
    private val selectedMovieTypeDelegate: MutableState<String>,
    private val selectedMovieTitleDelegate: MutableState<String>,
    private val selectedMoviePosterDelegate: MutableState<String>,
    private val selectedMovieLogoDelegate: MutableState<String>,
    private val detailsResumePlaybackHintDelegate: MutableState<String?>,
    private val selectedPlaybackIdDelegate: MutableState<String>,
    private val selectedPlaybackTypeDelegate: MutableState<String>,
    private val selectedPlaybackTitleDelegate: MutableState<String>,
    private val selectedPlaybackPosterDelegate: MutableState<String>,
    private val previousViewDelegate: MutableState<String>,
    private val gridViewTitleDelegate: MutableState<String>,
    private val gridViewConfigIdDelegate: MutableState<String>,
    private val searchEntryRequester: FocusRequester,
    private val searchMoviesViewMoreRequester: FocusRequester,
    private val searchSeriesViewMoreRequester: FocusRequester,
    private val searchResultsRequester: FocusRequester,
    private val searchDiscoverRequester: FocusRequester,
    private val settingsEntryRequester: FocusRequester,
    private val gridViewItemsDelegate: MutableState<List<MetaItem>>,
    private val searchLastFocusedIdDelegate: MutableState<String?>,
    private val searchFocusTargetDelegate: MutableState<String>,
    private val settingsContentFocusedDelegate: MutableState<Boolean>,
) {
    // Reads currentNavDelegate and currentProfileDelegate during composition, so writing either
    // holder recomposes this call and passes the new values down. The other holders are not read
    // here; they are only handed on, or read inside the logout callback when it runs. Writes to
    // those other holders alone therefore do not recompose this function.
    @Composable
    operator fun invoke(position: String) {
        // The match is exact and case-sensitive: "top" gives the bar, while "Top", "side" or an
        // empty string all give the drawer. Changing position swaps the emitted composable, so the
        // branch being left drops out of composition along with anything it remembered. That
        // includes the logout and back lambdas, which are created again when "top" returns.
        if (position == "top") {
            // The logout and back lambdas are remembered, so the bar gets the same callbacks
            // across recompositions. Their keys are the state holders themselves, not their
            // values, so writing a value never recreates a lambda; each reads the latest values
            // when invoked. The navigation content, by contrast, is constructed anew on every
            // recomposition.
            TopNavigationBar(
                currentNav = currentNavDelegate.value,
                currentProfile = currentProfileDelegate.value,
                drawerRequesters = drawerRequesters,
                onNavigate = handleNavigate,
                onEnterContent = handleEnterContent,
                onLogout = remember (
                        sessionProfileIdDelegate,
                        sessionRestoreAttemptedProfileIdDelegate,
                        activeViewDelegate,
                        themeManager,
                        mainViewModel,
                    ) {
                        {
                            // Clearing both ids leaves no profile recorded as the session or as
                            // restore-attempted, so comparing either holder with any profile's id
                            // afterwards finds no match.
                            sessionProfileIdDelegate.value = null
                            sessionRestoreAttemptedProfileIdDelegate.value = null
                            // Logout leaves currentNavDelegate unchanged, so if it is Settings,
                            // the "menu" view set here meets both conditions that
                            // settingsEntryFocus checks before it requests focus on the settings
                            // entry.
                            activeViewDelegate.value = "menu"
                            // Resets the same ThemeManager instance that both branches pass to
                            // NavigationContent.
                            themeManager.resetTheme()
                            // If logout throws, the holder writes and the theme reset above are
                            // already done, and nothing here reverts them. Recomposition from
                            // those holder writes is scheduled rather than run inside this lambda.
                            mainViewModel.logout()
                        }
                    },
                onBack = remember (activity) {{ activity.finishAffinity() }},
                topContent = NavigationContent(
                    currentProfileDelegate = currentProfileDelegate,
                    drawerRequesters = drawerRequesters,
                    homeEntryRequester = homeEntryRequester,
                    selectedMovieIdDelegate = selectedMovieIdDelegate,
                    selectedMovieTypeDelegate = selectedMovieTypeDelegate,
                    selectedMovieTitleDelegate = selectedMovieTitleDelegate,
                    selectedMoviePosterDelegate = selectedMoviePosterDelegate,
                    selectedMovieLogoDelegate = selectedMovieLogoDelegate,
                    detailsResumePlaybackHintDelegate = detailsResumePlaybackHintDelegate,
                    selectedPlaybackIdDelegate = selectedPlaybackIdDelegate,
                    selectedPlaybackTypeDelegate = selectedPlaybackTypeDelegate,
                    selectedPlaybackTitleDelegate = selectedPlaybackTitleDelegate,
                    selectedPlaybackPosterDelegate = selectedPlaybackPosterDelegate,
                    previousViewDelegate = previousViewDelegate,
                    activeViewDelegate = activeViewDelegate,
                    gridViewTitleDelegate = gridViewTitleDelegate,
                    gridViewConfigIdDelegate = gridViewConfigIdDelegate,
                    searchEntryRequester = searchEntryRequester,
                    searchMoviesViewMoreRequester = searchMoviesViewMoreRequester,
                    searchSeriesViewMoreRequester = searchSeriesViewMoreRequester,
                    searchResultsRequester = searchResultsRequester,
                    searchDiscoverRequester = searchDiscoverRequester,
                    themeManager = themeManager,
                    mainViewModel = mainViewModel,
                    settingsEntryRequester = settingsEntryRequester,
                    currentNavDelegate = currentNavDelegate,
                    gridViewItemsDelegate = gridViewItemsDelegate,
                    searchLastFocusedIdDelegate = searchLastFocusedIdDelegate,
                    searchFocusTargetDelegate = searchFocusTargetDelegate,
                    sessionProfileIdDelegate = sessionProfileIdDelegate,
                    sessionRestoreAttemptedProfileIdDelegate = sessionRestoreAttemptedProfileIdDelegate,
                    settingsContentFocusedDelegate = settingsContentFocusedDelegate,
                ),
            )
        } else {
            // The drawer receives the same state holders and requesters as the top bar, so
            // switching position keeps selection, grid and search state, which live in those
            // holders. It takes no logout or back callback here, and its content is also
            // rebuilt on each recomposition.
            NavDrawer(
                currentNav = currentNavDelegate.value,
                currentProfile = currentProfileDelegate.value,
                drawerRequesters = drawerRequesters,
                onNavigate = handleNavigate,
                onEnterContent = handleEnterContent,
                drawerContent = NavigationContent(
                    currentProfileDelegate = currentProfileDelegate,
                    drawerRequesters = drawerRequesters,
                    homeEntryRequester = homeEntryRequester,
                    selectedMovieIdDelegate = selectedMovieIdDelegate,
                    selectedMovieTypeDelegate = selectedMovieTypeDelegate,
                    selectedMovieTitleDelegate = selectedMovieTitleDelegate,
                    selectedMoviePosterDelegate = selectedMoviePosterDelegate,
                    selectedMovieLogoDelegate = selectedMovieLogoDelegate,
                    detailsResumePlaybackHintDelegate = detailsResumePlaybackHintDelegate,
                    selectedPlaybackIdDelegate = selectedPlaybackIdDelegate,
                    selectedPlaybackTypeDelegate = selectedPlaybackTypeDelegate,
                    selectedPlaybackTitleDelegate = selectedPlaybackTitleDelegate,
                    selectedPlaybackPosterDelegate = selectedPlaybackPosterDelegate,
                    previousViewDelegate = previousViewDelegate,
                    activeViewDelegate = activeViewDelegate,
                    gridViewTitleDelegate = gridViewTitleDelegate,
                    gridViewConfigIdDelegate = gridViewConfigIdDelegate,
                    searchEntryRequester = searchEntryRequester,
                    searchMoviesViewMoreRequester = searchMoviesViewMoreRequester,
                    searchSeriesViewMoreRequester = searchSeriesViewMoreRequester,
                    searchResultsRequester = searchResultsRequester,
                    searchDiscoverRequester = searchDiscoverRequester,
                    themeManager = themeManager,
                    mainViewModel = mainViewModel,
                    settingsEntryRequester = settingsEntryRequester,
                    currentNavDelegate = currentNavDelegate,
                    gridViewItemsDelegate = gridViewItemsDelegate,
                    searchLastFocusedIdDelegate = searchLastFocusedIdDelegate,
                    searchFocusTargetDelegate = searchFocusTargetDelegate,
                    sessionProfileIdDelegate = sessionProfileIdDelegate,
                    sessionRestoreAttemptedProfileIdDelegate = sessionRestoreAttemptedProfileIdDelegate,
                    settingsContentFocusedDelegate = settingsContentFocusedDelegate,
                ),
            )
        }
    }
}
