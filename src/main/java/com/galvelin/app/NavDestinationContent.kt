/*
 * Renders the screen for the current drawer destination and connects each screen's callbacks to
 * state holders passed in by the caller, which this class reads and writes but never creates.
 * Reading currentNav.value picks the branch, so changing it swaps the screen. Selection callbacks
 * call companion functions that fill the movie, playback and grid fields before setting
 * activeView, which moves the app to "details" or "grid". The Profile branch clears the session
 * and logs out, and Exit renders nothing. The companion functions take every holder as a
 * parameter, so the remembered lambdas capture only those holders.
 */
package com.galvelin.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.home.HomeScreen
import com.galvelin.app.ui.home.HomeViewModel
import com.galvelin.app.ui.navigation.NavDestination
import com.galvelin.app.ui.search.SearchScreen
import com.galvelin.app.ui.settings.SettingsScreen
import com.galvelin.app.ui.theme.ThemeManager

/**
 * All constructor values are shared references. drawerRequesters must hold entries for Home,
 * Movies, Series, Search and Settings, because those branches read their entry with !! and would
 * throw a NullPointerException if one were missing.
 */
internal class NavDestinationContent(
    private val currentProfile: State<ProfileEntity?>,
    private val drawerRequesters: Map<NavDestination, FocusRequester>,
    private val homeEntryRequester: FocusRequester,
    private val selectedMovieId: MutableState<String>,
    private val selectedMovieType: MutableState<String>,
    private val selectedMovieTitle: MutableState<String>,
    private val selectedMoviePoster: MutableState<String>,
    private val selectedMovieLogo: MutableState<String>,
    private val detailsResumePlaybackHint: MutableState<String?>,
    private val selectedPlaybackId: MutableState<String>,
    private val selectedPlaybackType: MutableState<String>,
    private val selectedPlaybackTitle: MutableState<String>,
    private val selectedPlaybackPoster: MutableState<String>,
    private val previousView: MutableState<String>,
    private val activeView: MutableState<String>,
    private val gridViewTitle: MutableState<String>,
    private val gridViewConfigId: MutableState<String>,
    private val searchEntryRequester: FocusRequester,
    private val searchMoviesViewMoreRequester: FocusRequester,
    private val searchSeriesViewMoreRequester: FocusRequester,
    private val searchResultsRequester: FocusRequester,
    private val searchDiscoverRequester: FocusRequester,
    private val themeManager: ThemeManager,
    private val mainViewModel: MainViewModel,
    private val settingsEntryRequester: FocusRequester,
    private val currentNav: MutableState<NavDestination>,
    private val gridViewItems: MutableState<List<MetaItem>>,
    private val searchLastFocusedId: MutableState<String?>,
    private val searchFocusTarget: MutableState<String>,
    private val sessionProfileId: MutableState<Int?>,
    private val sessionRestoreAttemptedProfileId: MutableState<Int?>,
    private val settingsContentFocused: MutableState<Boolean>,
) {
    // Declared as operator invoke so a caller can call an instance like a composable function. It
    // is recomposed whenever any state it reads changes.
    @Composable
    operator fun invoke() {
            when (currentNav.value) {
                // The three dashboard tabs share one branch and differ only by the homeType
                // string.
                NavDestination.Home, NavDestination.Movies, NavDestination.Series -> {
                    // hiltViewModel() is called without a key, so within the same
                    // ViewModelStoreOwner each of these tabs gets the same HomeViewModel instance.
                    // The tab it serves is set through syncSession.
                    val homeVm: HomeViewModel = hiltViewModel()
                    // Only Home, Movies and Series reach this branch, so else stands for Series.
                    val homeType = when (currentNav.value) {
                        NavDestination.Home -> "home"
                        NavDestination.Movies -> "movies"
                        else -> "series"
                    }
                    // Keyed by tab so each dashboard tab gets its own composition state.
                    key(homeType) { 
                        // Restarts only when the tab string or the profile id changes. Going from
                        // Movies to Series relaunches it, but a new ProfileEntity with the same id
                        // does not. The profile passed is the one read when the effect starts.
                        LaunchedEffect(homeType, currentProfile.value?.id) {
                            homeVm.syncSession(homeType, currentProfile.value)
                        }
                        // initialFocusRequester is the drawer item for the current tab, and
                        // entryFocusRequester is shared by all three tabs.
                        HomeScreen(
                            currentTab = DashboardTab.fromString(homeType),
                            entryFocusRequester = homeEntryRequester,
                            initialFocusRequester = drawerRequesters[currentNav.value]!!,
                            homeViewModel = homeVm,
                            profile = currentProfile.value,
                            onClick = remember(selectedMovieId, selectedMovieType, selectedMovieTitle, selectedMoviePoster, selectedMovieLogo, detailsResumePlaybackHint, selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedPlaybackPoster, previousView, activeView) { { movie: MetaItem -> openMovieDetails(selectedMovieId, selectedMovieType, selectedMovieTitle, selectedMoviePoster, selectedMovieLogo, detailsResumePlaybackHint, selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedPlaybackPoster, previousView, activeView, movie) } },
                            onTitleClick = remember(gridViewTitle, gridViewConfigId, activeView) { { title: String, items: List<MetaItem>, configId: String -> openGridView(gridViewTitle, gridViewItems, gridViewConfigId, activeView, title, items, configId) } },
                        )
                    }
                }
                // Search has three selection paths. Poster results, discover results and view-more
                // each record a different searchFocusTarget, so focus can return to the right
                // place later. onLastFocusedIdChange stores the last focused id in
                // searchLastFocusedId, and it comes back as lastFocusedId on the next composition.
                NavDestination.Search -> {
                    // The remember keys are the holder objects, not their values. The lambdas are
                    // therefore built once and reused unless a different holder instance is passed
                    // in.
                    SearchScreen(
                        entryFocusRequester = searchEntryRequester,
                        initialFocusRequester = drawerRequesters[NavDestination.Search]!!,
                        profile = currentProfile.value,
                        onItemSelected = remember(selectedMovieId, selectedMovieType, selectedMovieTitle, selectedMoviePoster, selectedMovieLogo, detailsResumePlaybackHint, selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedPlaybackPoster, previousView, activeView) { { movie: MetaItem -> openMoviePosterDetails(selectedMovieId, selectedMovieType, selectedMovieTitle, selectedMoviePoster, selectedMovieLogo, detailsResumePlaybackHint, selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedPlaybackPoster, searchFocusTarget, previousView, activeView, movie) } },
                        onViewMore = remember(gridViewTitle, gridViewConfigId, activeView) { { title: String, items: List<MetaItem> -> openGridForTitle(searchFocusTarget, gridViewTitle, gridViewItems, gridViewConfigId, activeView, title, items) } },
                        moviesViewMoreRequester = searchMoviesViewMoreRequester,
                        seriesViewMoreRequester = searchSeriesViewMoreRequester,
                        resultsFocusRequester = searchResultsRequester,
                        discoverFocusRequester = searchDiscoverRequester,
                        lastFocusedId = searchLastFocusedId.value,
                        onLastFocusedIdChange = remember { { id: String -> updateSearchLastFocusedId(searchLastFocusedId, id) } },
                        onDiscoverItemSelected = remember(selectedMovieId, selectedMovieType, selectedMovieTitle, selectedMoviePoster, selectedMovieLogo, detailsResumePlaybackHint, selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedPlaybackPoster, previousView, activeView) { { movie: MetaItem -> openDiscoverDetails(selectedMovieId, selectedMovieType, selectedMovieTitle, selectedMoviePoster, selectedMovieLogo, detailsResumePlaybackHint, selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedPlaybackPoster, searchFocusTarget, previousView, activeView, movie) } },
                    )
                }
                // Settings gets its own HomeViewModel handle so it can invalidate home data, for
                // example after a setting changes. It does not sync a tab here.
                NavDestination.Settings -> {
                    val homeVm: HomeViewModel = hiltViewModel()
                    // onNavigateHome switches the drawer back to Home. onContentFocusChanged
                    // mirrors focus into settingsContentFocused, where code outside this screen
                    // can read it.
                    SettingsScreen(
                        profile = currentProfile.value,
                        onNavigateHome = remember { { requestHomeFocus(drawerRequesters, currentNav) } },
                        entryFocusRequester = settingsEntryRequester,
                        initialFocusRequester = drawerRequesters[NavDestination.Settings]!!,
                        onInvalidateHome = remember(homeVm) { { invalidateHomeModel(homeVm) } },
                        onContentFocusChanged = remember { { isFocused: Boolean -> updateFocusState(settingsContentFocused, isFocused) } },
                    )
                }
                // Runs inside an effect, once each time this branch enters composition. Both
                // session ids are cleared and the view goes back to "menu" before the theme reset
                // and logout.
                NavDestination.Profile -> {
                    // With the key Unit, the effect does not restart on recomposition while
                    // Profile stays selected. Leaving Profile and coming back runs it again.
                    LaunchedEffect(Unit) {
                        sessionProfileId.value = null
                        sessionRestoreAttemptedProfileId.value = null
                        activeView.value = "menu"
                        themeManager.resetTheme()
                        mainViewModel.logout()
                    }
                }
                NavDestination.Exit -> {
                    // This branch is intentionally empty.
                }
            }
    }

    // Plain state writers with no Compose calls. Each one is the body of a callback built in
    // invoke.
    companion object {
        /**
         * Copies the item into both the details fields and the playback fields, so playback starts
         * out pointing at the same title. A null poster or logo is stored as "", so an item with
         * no poster leaves both poster fields empty. The resume hint is cleared so a stale hint
         * never carries over to a new title. previousView becomes "menu" and activeView becomes
         * "details", and activeView is written last.
         */
        fun openMovieDetails(selectedMovieId: MutableState<String>, selectedMovieType: MutableState<String>, selectedMovieTitle: MutableState<String>, selectedMoviePoster: MutableState<String>, selectedMovieLogo: MutableState<String>, detailsResumePlaybackHint: MutableState<String?>, selectedPlaybackId: MutableState<String>, selectedPlaybackType: MutableState<String>, selectedPlaybackTitle: MutableState<String>, selectedPlaybackPoster: MutableState<String>, previousView: MutableState<String>, activeView: MutableState<String>, movie: MetaItem) {
            selectedMovieId.value = movie.id
            selectedMovieType.value = movie.type
            selectedMovieTitle.value = movie.name
            selectedMoviePoster.value = movie.poster ?: ""
            selectedMovieLogo.value = movie.logo ?: ""
            detailsResumePlaybackHint.value = null
            selectedPlaybackId.value = movie.id
            selectedPlaybackType.value = movie.type
            selectedPlaybackTitle.value = movie.name
            selectedPlaybackPoster.value = movie.poster ?: ""
            previousView.value = "menu"
            activeView.value = "details"
        }

        /**
         * Same writes as openMovieDetails, plus searchFocusTarget set to "poster". This records
         * that the selection came from a search result poster.
         */
        fun openMoviePosterDetails(selectedMovieId: MutableState<String>, selectedMovieType: MutableState<String>, selectedMovieTitle: MutableState<String>, selectedMoviePoster: MutableState<String>, selectedMovieLogo: MutableState<String>, detailsResumePlaybackHint: MutableState<String?>, selectedPlaybackId: MutableState<String>, selectedPlaybackType: MutableState<String>, selectedPlaybackTitle: MutableState<String>, selectedPlaybackPoster: MutableState<String>, searchFocusTarget: MutableState<String>, previousView: MutableState<String>, activeView: MutableState<String>, movie: MetaItem) {
            selectedMovieId.value = movie.id
            selectedMovieType.value = movie.type
            selectedMovieTitle.value = movie.name
            selectedMoviePoster.value = movie.poster ?: ""
            selectedMovieLogo.value = movie.logo ?: ""
            detailsResumePlaybackHint.value = null
            selectedPlaybackId.value = movie.id
            selectedPlaybackType.value = movie.type
            selectedPlaybackTitle.value = movie.name
            selectedPlaybackPoster.value = movie.poster ?: ""
            // Written before activeView changes, so the target is already set when the details
            // view becomes active.
            searchFocusTarget.value = "poster"
            previousView.value = "menu"
            activeView.value = "details"
        }

        /**
         * Same writes as openMoviePosterDetails, but searchFocusTarget is "discover". This marks
         * the item as picked from the discover section of Search.
         */
        fun openDiscoverDetails(selectedMovieId: MutableState<String>, selectedMovieType: MutableState<String>, selectedMovieTitle: MutableState<String>, selectedMoviePoster: MutableState<String>, selectedMovieLogo: MutableState<String>, detailsResumePlaybackHint: MutableState<String?>, selectedPlaybackId: MutableState<String>, selectedPlaybackType: MutableState<String>, selectedPlaybackTitle: MutableState<String>, selectedPlaybackPoster: MutableState<String>, searchFocusTarget: MutableState<String>, previousView: MutableState<String>, activeView: MutableState<String>, movie: MetaItem) {
            selectedMovieId.value = movie.id
            selectedMovieType.value = movie.type
            selectedMovieTitle.value = movie.name
            selectedMoviePoster.value = movie.poster ?: ""
            selectedMovieLogo.value = movie.logo ?: ""
            detailsResumePlaybackHint.value = null
            selectedPlaybackId.value = movie.id
            selectedPlaybackType.value = movie.type
            selectedPlaybackTitle.value = movie.name
            selectedPlaybackPoster.value = movie.poster ?: ""
            searchFocusTarget.value = "discover"
            previousView.value = "menu"
            activeView.value = "details"
        }

        /**
         * Used by Search view-more. The title is compared exactly, so "Movies" gives "movies",
         * while any other title, including "movies" in lowercase, gives "series". The config id is
         * set to "", so a Search grid never reuses a config id left by an earlier home grid.
         */
        fun openGridForTitle(searchFocusTarget: MutableState<String>, gridViewTitle: MutableState<String>, gridViewItems: MutableState<List<MetaItem>>, gridViewConfigId: MutableState<String>, activeView: MutableState<String>, title: String, items: List<MetaItem>) {
            searchFocusTarget.value = if (title == "Movies") "movies" else "series"
            gridViewTitle.value = title
            gridViewItems.value = items
            gridViewConfigId.value = ""
            activeView.value = "grid"
        }

        /**
         * Sets the destination to Home first, so invoke recomposes into the Home branch. It then
         * asks the Home drawer item for focus. The safe call means that if no Home requester is in
         * the map, no focus request is made.
         */
        fun requestHomeFocus(drawerRequesters: Map<NavDestination, FocusRequester>, currentNav: MutableState<NavDestination>) {
            currentNav.value = NavDestination.Home
            drawerRequesters[NavDestination.Home]?.requestFocus()
        }

        /**
         * Passes the call straight to HomeViewModel.invalidate on the instance obtained in the
         * Settings branch.
         */
        fun invalidateHomeModel(homeVm: HomeViewModel) {
            homeVm.invalidate()
        }

        /**
         * Shared setter used to mirror a screen's focus flag into caller-owned state.
         */
        fun updateFocusState(focused: MutableState<Boolean>, isFocused: Boolean) {
            focused.value = isFocused
        }

        /**
         * Used by home section titles. Unlike openGridForTitle, it keeps the caller's configId and
         * does not touch searchFocusTarget. activeView is set to "grid" after the title, items and
         * config id are written.
         */
        fun openGridView(gridViewTitle: MutableState<String>, gridViewItems: MutableState<List<MetaItem>>, gridViewConfigId: MutableState<String>, activeView: MutableState<String>, title: String, items: List<MetaItem>, configId: String) {
            gridViewTitle.value = title
            gridViewItems.value = items
            gridViewConfigId.value = configId
            activeView.value = "grid"
        }

        /**
         * Saves the id reported by SearchScreen. invoke passes it back as lastFocusedId on the
         * next composition.
         */
        fun updateSearchLastFocusedId(searchLastFocusedId: MutableState<String?>, value: String) {
            searchLastFocusedId.value = value
        }
    }
}
