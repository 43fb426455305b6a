/*
 * Chooses what the home screen shows for one tab: a focusable loading placeholder until the view
 * model's state matches this screen and profile, then either the cinematic or the simple layout.
 * Both layouts get the same state, focus requesters and saved scroll positions, plus callbacks
 * built from the view model and wrapped in remember so they keep their identity across
 * recompositions. The simple branch also takes hero posters from the profile's hero config for the
 * tab.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.Dp
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HeroConfig
import com.galvelin.app.domain.HubItem
import com.galvelin.app.domain.heroFor

/**
 * The unchecked-cast warning is suppressed because each callback object below is cast to a
 * concrete Kotlin function type.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun HomeScreenContent(
    screenName: String,
    tab: DashboardTab,
    onMovieClick: (MetaItem) -> Unit,
    onViewMore: (String, List<MetaItem>, String?) -> Unit,
    viewModel: HomeViewModel,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    lastFocusedKey: String,
    rowScrollPositions: Map<String, Pair<Int, Int>>,
    verticalScrollPosition: Pair<Int, Int>,
    layoutMode: String,
    infoTopPadding: Dp,
    startPadding: Dp,
    isTopNav: Boolean,
    currentProfile: ProfileEntity?,
    homeState: State<HomeViewModel.HomeState>,
    isLandscapeContinueWatching: Boolean,
) {
    val state by homeState
    // Until this screen's content is loaded for the current profile, only a focusable placeholder is shown.
    if (state.isLoading || state.loadedScreen != screenName || state.loadedProfileId != currentProfile?.id) {
        // Attaching entryRequester to the placeholder gives focus requests an attached target
        // while the rows are still loading.
        Box(modifier = Modifier.fillMaxSize().focusRequester(entryRequester).focusable()) { LoadingRows(startPadding) }
        return
    }

    // Any layoutMode other than exactly "cinematic" falls through to the simple layout.
    if (layoutMode == "cinematic") {
        CinematicLayout(
            infoTopPadding,
            startPadding,
            isTopNav,
            state,
            onMovieClick,
            onViewMore,
            remember<(HubItem) -> Unit>(viewModel, onViewMore) {
                HomeHubItemFunction(viewModel, onViewMore, 0) as (HubItem) -> Unit
            },
            remember<(String) -> Unit>(viewModel) {
                HomeStringFunction(viewModel, 0) as (String) -> Unit
            },
            entryRequester,
            drawerRequester,
            lastFocusedKey,
            rowScrollPositions,
            verticalScrollPosition,
            viewModel.needsHistoryScrollAdjustment(state.history.isNotEmpty()),
            remember<(String) -> Unit>(viewModel) {
                HomeStringFunction(viewModel, 1) as (String) -> Unit
            },
            remember<(String, Pair<Int, Int>) -> Unit>(viewModel) {
                HomeStringItemFunction(viewModel, 0) as (String, Pair<Int, Int>) -> Unit
            },
            remember<(Pair<Int, Int>) -> Unit>(viewModel, homeState) {
                HomeItemFunction(viewModel, homeState, 0) as (Pair<Int, Int>) -> Unit
            },
            remember<(MetaItem) -> Unit>(viewModel) {
                HomeStringFunction(viewModel, 2) as (MetaItem) -> Unit
            },
            isLandscapeContinueWatching,
        )
    } else {
        val profile = currentProfile
        // Without a profile a fixed default HeroConfig is used, so the simple layout still gets a
        // poster count and an auto-scroll interval.
        val config = profile?.let { heroFor(it, tab) } ?: HeroConfig(null, 10, 0)
        // Recomputed only when the hero row or poster count changes; for example, 25 hero items
        // with posterCount 10 give the first 10, and a null hero row gives an empty list.
        val heroMovies = remember(state.heroRow, config.posterCount) {
            state.heroRow?.items?.take(config.posterCount) ?: emptyList()
        }
        // The history scroll adjustment is asked of the view model only when there are no hero
        // posters or the saved vertical index is above 0; at the top with a hero row it is passed
        // as 0.
        SimpleLayout(
            startPadding,
            isTopNav,
            state,
            heroMovies,
            config.autoScrollSeconds,
            onMovieClick,
            onViewMore,
            remember<(HubItem) -> Unit>(viewModel, onViewMore) {
                HomeHubItemFunction(viewModel, onViewMore, 1) as (HubItem) -> Unit
            },
            remember<(String) -> Unit>(viewModel) {
                HomeStringFunction(viewModel, 3) as (String) -> Unit
            },
            entryRequester,
            drawerRequester,
            lastFocusedKey,
            rowScrollPositions,
            verticalScrollPosition,
            if (heroMovies.isEmpty() || verticalScrollPosition.first > 0) viewModel.needsHistoryScrollAdjustment(state.history.isNotEmpty()) else 0,
            remember<(String) -> Unit>(viewModel) {
                HomeStringFunction(viewModel, 4) as (String) -> Unit
            },
            remember<(String, Pair<Int, Int>) -> Unit>(viewModel) {
                HomeStringItemFunction(viewModel, 1) as (String, Pair<Int, Int>) -> Unit
            },
            remember<(Pair<Int, Int>) -> Unit>(viewModel, homeState) {
                HomeItemFunction(viewModel, homeState, 1) as (Pair<Int, Int>) -> Unit
            },
            remember<(MetaItem) -> Unit>(viewModel) {
                HomeStringFunction(viewModel, 5) as (MetaItem) -> Unit
            },
            isLandscapeContinueWatching,
        )
    }
}
