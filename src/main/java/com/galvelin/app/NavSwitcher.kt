/*
 * Two adapters between the activity's hoisted state and the screen builders. NavSwitcher hands its
 * holders and focus requesters to NavContent under NavContent's parameter names and calls the
 * result with navPos. NavigationContent passes a similar bundle positionally to
 * NavDestinationContent and returns a composable wrapping its result. Apart from three search
 * requesters that NavSwitcher remembers, neither holds state, and every holder is shared by
 * reference, so a write from any screen is seen by all readers of that holder. Many parameters
 * share a type, so type checking does not catch a holder passed to the wrong slot.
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
import com.galvelin.app.ui.theme.ThemeManager

/**
 * The menu for one nav position: NavContent with the main content's state. The browse requester
 * is the entry of the dashboard tabs, the search input and settings requesters those of their
 * screens; the search restore key is the last focused search result and the menu restore key
 * where search sent the user.
 */
@Composable
internal fun NavSwitcher(
    navPos: String,
    destinationFocusRequesters: Map<NavDestination, FocusRequester>,
    onNavigate: (NavDestination) -> Unit,
    onRefocusContent: () -> Unit,
    sessionProfileId: MutableState<Int?>,
    sessionRestoreAttemptedProfileId: MutableState<Int?>,
    activeView: MutableState<String>,
    themeManager: ThemeManager,
    mainViewModel: MainViewModel,
    activity: MainActivity,
    currentDestination: MutableState<NavDestination>,
    currentProfile: State<ProfileEntity?>,
    browseFocusRequester: FocusRequester,
    selectedMovieId: MutableState<String>,
    selectedMovieType: MutableState<String>,
    selectedMovieTitle: MutableState<String>,
    selectedMoviePoster: MutableState<String>,
    selectedMovieLogo: MutableState<String>,
    detailsResumePlaybackHint: MutableState<String?>,
    selectedPlaybackId: MutableState<String>,
    selectedPlaybackType: MutableState<String>,
    selectedPlaybackTitle: MutableState<String>,
    selectedPlaybackPoster: MutableState<String>,
    previousView: MutableState<String>,
    gridTitle: MutableState<String>,
    gridRowId: MutableState<String>,
    searchInputFocusRequester: FocusRequester,
    homeFocusRequester: FocusRequester,
    moviesFocusRequester: FocusRequester,
    seriesFocusRequester: FocusRequester,
    searchFocusRequester: FocusRequester,
    settingsFocusRequester: FocusRequester,
    gridItems: MutableState<List<MetaItem>>,
    menuRestoreKey: MutableState<String?>,
    searchRestoreKey: MutableState<String?>,
    settingsSubPageOpen: MutableState<Boolean>,
) {
    // remember keeps the same requester across recompositions, so the focus targets that
    // NavContent attaches stay valid. Each NavSwitcher call site gets its own three.
    val searchMoviesViewMoreRequester = remember { FocusRequester() }
    val searchSeriesViewMoreRequester = remember { FocusRequester() }
    val searchDiscoverRequester = remember { FocusRequester() }
    // Names change on the way through: onNavigate becomes handleNavigate, onRefocusContent
    // handleEnterContent, browseFocusRequester homeEntryRequester, gridRowId the grid config id
    // and searchFocusRequester the results requester. menuRestoreKey is cast to a non-null String
    // holder without a runtime check, so code reading it as String must not find null.
    @Suppress("UNCHECKED_CAST")
    NavContent(
        drawerRequesters = destinationFocusRequesters,
        handleNavigate = onNavigate,
        handleEnterContent = onRefocusContent,
        sessionProfileIdDelegate = sessionProfileId,
        sessionRestoreAttemptedProfileIdDelegate = sessionRestoreAttemptedProfileId,
        activeViewDelegate = activeView,
        themeManager = themeManager,
        mainViewModel = mainViewModel,
        activity = activity,
        currentNavDelegate = currentDestination,
        currentProfileDelegate = currentProfile,
        homeEntryRequester = browseFocusRequester,
        selectedMovieIdDelegate = selectedMovieId,
        selectedMovieTypeDelegate = selectedMovieType,
        selectedMovieTitleDelegate = selectedMovieTitle,
        selectedMoviePosterDelegate = selectedMoviePoster,
        selectedMovieLogoDelegate = selectedMovieLogo,
        detailsResumePlaybackHintDelegate = detailsResumePlaybackHint,
        selectedPlaybackIdDelegate = selectedPlaybackId,
        selectedPlaybackTypeDelegate = selectedPlaybackType,
        selectedPlaybackTitleDelegate = selectedPlaybackTitle,
        selectedPlaybackPosterDelegate = selectedPlaybackPoster,
        previousViewDelegate = previousView,
        gridViewTitleDelegate = gridTitle,
        gridViewConfigIdDelegate = gridRowId,
        searchEntryRequester = searchInputFocusRequester,
        searchMoviesViewMoreRequester = searchMoviesViewMoreRequester,
        searchSeriesViewMoreRequester = searchSeriesViewMoreRequester,
        searchResultsRequester = searchFocusRequester,
        searchDiscoverRequester = searchDiscoverRequester,
        settingsEntryRequester = settingsFocusRequester,
        gridViewItemsDelegate = gridItems,
        searchLastFocusedIdDelegate = searchRestoreKey,
        searchFocusTargetDelegate = menuRestoreKey as MutableState<String>,
        settingsContentFocusedDelegate = settingsSubPageOpen,
    )(navPos)
}

/** The content beside the navigation chrome: the current destination's screen. */
internal fun NavigationContent(
    currentProfileDelegate: State<ProfileEntity?>,
    drawerRequesters: Map<NavDestination, FocusRequester>,
    homeEntryRequester: FocusRequester,
    selectedMovieIdDelegate: MutableState<String>,
    selectedMovieTypeDelegate: MutableState<String>,
    selectedMovieTitleDelegate: MutableState<String>,
    selectedMoviePosterDelegate: MutableState<String>,
    selectedMovieLogoDelegate: MutableState<String>,
    detailsResumePlaybackHintDelegate: MutableState<String?>,
    selectedPlaybackIdDelegate: MutableState<String>,
    selectedPlaybackTypeDelegate: MutableState<String>,
    selectedPlaybackTitleDelegate: MutableState<String>,
    selectedPlaybackPosterDelegate: MutableState<String>,
    previousViewDelegate: MutableState<String>,
    activeViewDelegate: MutableState<String>,
    gridViewTitleDelegate: MutableState<String>,
    gridViewConfigIdDelegate: MutableState<String>,
    searchEntryRequester: FocusRequester,
    searchMoviesViewMoreRequester: FocusRequester,
    searchSeriesViewMoreRequester: FocusRequester,
    searchResultsRequester: FocusRequester,
    searchDiscoverRequester: FocusRequester,
    themeManager: ThemeManager,
    mainViewModel: MainViewModel,
    settingsEntryRequester: FocusRequester,
    currentNavDelegate: MutableState<NavDestination>,
    gridViewItemsDelegate: MutableState<List<MetaItem>>,
    searchLastFocusedIdDelegate: MutableState<String?>,
    searchFocusTargetDelegate: MutableState<String>,
    sessionProfileIdDelegate: MutableState<Int?>,
    sessionRestoreAttemptedProfileIdDelegate: MutableState<Int?>,
    settingsContentFocusedDelegate: MutableState<Boolean>,
): @Composable () -> Unit {
    // Arguments are positional and must follow NavDestinationContent's parameter order exactly.
    // For example, swapping selectedMovieTitleDelegate and selectedMoviePosterDelegate, both
    // MutableState<String>, would still type-check but give each screen the other's value.
    val content = NavDestinationContent(
        currentProfileDelegate, drawerRequesters, homeEntryRequester, selectedMovieIdDelegate,
        selectedMovieTypeDelegate, selectedMovieTitleDelegate, selectedMoviePosterDelegate,
        selectedMovieLogoDelegate, detailsResumePlaybackHintDelegate, selectedPlaybackIdDelegate,
        selectedPlaybackTypeDelegate, selectedPlaybackTitleDelegate, selectedPlaybackPosterDelegate,
        previousViewDelegate, activeViewDelegate, gridViewTitleDelegate, gridViewConfigIdDelegate,
        searchEntryRequester, searchMoviesViewMoreRequester, searchSeriesViewMoreRequester,
        searchResultsRequester, searchDiscoverRequester, themeManager, mainViewModel,
        settingsEntryRequester, currentNavDelegate, gridViewItemsDelegate, searchLastFocusedIdDelegate,
        searchFocusTargetDelegate, sessionProfileIdDelegate, sessionRestoreAttemptedProfileIdDelegate,
        settingsContentFocusedDelegate,
    )
    // content is built once per NavigationContent call, and the returned lambda only forwards to
    // it when composed.
    return { content() }
}
