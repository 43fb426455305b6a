/*
 * Builds the app's top-level screen by switching on the string in activeView: "player", "grid",
 * "menu" or "details". While there is no profile, it shows only a blank themed box and a
 * double-Back exit. The selection and playback state lives in MutableState objects handed in from
 * outside, and the screens' callbacks write into them. A screen passes data to the next one by
 * filling the selected* fields and playerState first and then changing activeView. On the playback
 * path, onPlay in details fills the sources, subtitles and ids and moves to the player. Episode
 * switches and the companion's handlers call handlePlayerSessionEnd before they overwrite
 * selectedPlaybackId, so each session is recorded against its own id. A player-choice dialog and
 * the update dialogs are drawn over whichever view is active.
 */
package com.galvelin.app

import android.content.Intent
import android.os.SystemClock
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.torrent.TorrentProgress
import com.galvelin.app.data.torrent.TorrentService
import com.galvelin.app.data.update.UpdateState
import com.galvelin.app.domain.episodeDisplayTitle
import com.galvelin.app.domain.episodePlaybackId
import com.galvelin.app.domain.episodeStreamId
import com.galvelin.app.domain.findNextEpisode
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.details.DetailsScreen
import com.galvelin.app.ui.home.GridViewScreen
import com.galvelin.app.ui.home.HomeViewModel
import com.galvelin.app.ui.navigation.NavDestination
import com.galvelin.app.ui.player.PlayerScreen
import com.galvelin.app.ui.player.PlayerSessionResult
import com.galvelin.app.ui.player.base.NextEpisodeInfo
import com.galvelin.app.ui.player.base.PlaybackSettings
import com.galvelin.app.ui.player.base.PlayerSourceOption
import com.galvelin.app.ui.player.base.PlayerSubtitleSource
import com.galvelin.app.ui.player.base.SkipSegmentInfo
import com.galvelin.app.ui.theme.DefaultThemes
import com.galvelin.app.ui.theme.GalvelinTheme
import com.galvelin.app.ui.theme.ThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. Every constructor parameter is state owned elsewhere, so each write
 * made here is seen by every other holder of the same State object.
 */
internal class MainContent(
    private val activity: MainActivity,
    private val themeManager: ThemeManager,
    private val mainViewModel: MainViewModel,
    private val currentProfile: State<ProfileEntity?>,
    private val activeView: MutableState<String>,
    private val selectedVideoUrl: MutableState<String>,
    private val selectedPlaybackId: MutableState<String>,
    private val selectedPlaybackType: MutableState<String>,
    private val selectedPlaybackTitle: MutableState<String>,
    private val selectedPlaybackPoster: MutableState<String>,
    private val selectedMovieId: MutableState<String>,
    private val selectedMovieType: MutableState<String>,
    private val selectedMovieTitle: MutableState<String>,
    private val selectedMoviePoster: MutableState<String>,
    private val selectedMovieLogo: MutableState<String>,
    private val detailsResumePlaybackHint: MutableState<String?>,
    private val torrentProgress: MutableState<TorrentProgress?>,
    private val playerState: PlayerState,
    private val previousView: MutableState<String>,
    private val updateState: State<UpdateState>,
    private val updateScope: CoroutineScope,
    private val updateDismissed: MutableState<Boolean>,
    private val sessionProfileId: MutableState<Int?>,
    private val sessionRestoreAttemptedProfileId: MutableState<Int?>,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Reading .value during composition subscribes to the profile, so this recomposes when a
        // profile becomes active or is cleared.
        val profileVal = currentProfile.value
        if (profileVal == null) {
            // No active profile yet: two back presses within 400 ms close the app.
            val lastBackPress = remember { mutableStateOf(0L) }
            // For example, presses at 1000 ms and 1300 ms are 300 ms apart and close the app.
            // Presses at 1000 ms and 1500 ms are 500 ms apart, so the second press only moves the
            // stored time to 1500.
            BackHandler {
                // uptimeMillis is monotonic, so changes to the wall clock cannot make the gap
                // negative or huge.
                val now = SystemClock.uptimeMillis()
                if (now - lastBackPress.value < 400L) {
                    // finishAffinity closes this activity together with the activities below it in
                    // the task that share its affinity.
                    activity.finishAffinity()
                } else {
                    lastBackPress.value = now
                }
            }
            // The box is drawn only while no session profile id is set. Once one exists, this
            // branch draws nothing until the profile itself arrives.
            if (sessionProfileId.value == null) {
                // Uses the fixed VOID theme, since profileVal is null here and no profile setting
                // can be read.
                GalvelinTheme(DefaultThemes.VOID) {
                    // Fill background while navigating to profile selector
                    Box(Modifier.fillMaxSize())
                }
            }
        } else {
            // Uses plain remember, so the destination falls back to Home when the activity is
            // recreated. The grid title and row id use rememberSaveable and survive recreation.
            val currentDestination = remember { mutableStateOf(NavDestination.Home) }
            val gridTitle = rememberSaveable { mutableStateOf("") }
            // Not saveable, so after recreation the list starts empty. It is refilled only when
            // showGrid's effect finds the row matching gridRowId in the home state.
            val gridItems = remember { mutableStateOf<List<MetaItem>>(emptyList()) }
            val gridRowId = rememberSaveable { mutableStateOf("") }
            // Keeps the grid's focused index, first visible item and scroll offset across leaving
            // and reopening the grid view.
            val gridRestoreState = remember { GridRestoreState() }
            // These requesters are created once per composition of this branch and handed to the
            // menu, so NavSwitcher and the focus effects below target the same nodes.
            val homeFocusRequester = remember { FocusRequester() }
            val moviesFocusRequester = remember { FocusRequester() }
            val seriesFocusRequester = remember { FocusRequester() }
            val searchFocusRequester = remember { FocusRequester() }
            // A non-null key makes the menu effect focus the search results instead of the search
            // input. navigateTo clears it when the user leaves Search.
            val searchRestoreKey = remember { mutableStateOf<String?>(null) }
            val menuRestoreKey = remember { mutableStateOf<String?>(null) }
            // Coroutines launched from this scope are cancelled when Content leaves composition.
            // That includes torrent and episode-switch loads started from the player and details
            // views.
            val scope = rememberCoroutineScope()
            // One requester per NavDestination value, built once, so the navigation items keep
            // stable focus targets across recompositions.
            val destinationFocusRequesters = remember { NavDestination.values().associateWith { FocusRequester() } }
            val browseFocusRequester = remember { FocusRequester() }
            val searchInputFocusRequester = remember { FocusRequester() }
            val settingsFocusRequester = remember { FocusRequester() }

            // Restarts whenever the destination or the view changes, but acts only in the menu.
            // For example, returning from details to the menu on Movies refocuses browse content.
            // Opening Search with a stored restore key focuses the results instead of the input.
            LaunchedEffect(currentDestination.value, activeView.value) {
                if (activeView.value != "menu") return@LaunchedEffect
                val target = when (currentDestination.value) {
                    NavDestination.Home -> browseFocusRequester
                    NavDestination.Movies -> browseFocusRequester
                    NavDestination.Series -> browseFocusRequester
                    NavDestination.Search ->
                        if (searchRestoreKey.value != null) searchFocusRequester else searchInputFocusRequester
                    NavDestination.Settings -> settingsFocusRequester
                    else -> null
                }
                // requestFocus throws if the requester is not yet attached to a focusable node.
                // runCatching turns that into a silent no-op.
                target?.let { runCatching { it.requestFocus() } }
            }

            // Falls back to "left" when the profile's navPosition is null.
            val navPosition = currentProfile.value?.navPosition ?: "left"
            // Changing the navigation position rebuilds the layout through the Crossfade in
            // showMenu. If Settings is open in the menu, focus is put back on the settings
            // content.
            LaunchedEffect(navPosition) {
                if (activeView.value == "menu" && currentDestination.value == NavDestination.Settings) {
                    runCatching { settingsFocusRequester.requestFocus() }
                }
            }

            // Any unrecognised view string draws nothing in this branch, while the dialogs below
            // are still drawn.
            when (activeView.value) {
                "player" -> showPlayer(scope)
                "grid" -> showGrid(gridTitle, gridItems, gridRowId, gridRestoreState)
                "menu" -> showMenu(
                    navPosition = navPosition,
                    currentDestination = currentDestination,
                    gridTitle = gridTitle,
                    gridItems = gridItems,
                    gridRowId = gridRowId,
                    homeFocusRequester = homeFocusRequester,
                    moviesFocusRequester = moviesFocusRequester,
                    seriesFocusRequester = seriesFocusRequester,
                    searchFocusRequester = searchFocusRequester,
                    searchRestoreKey = searchRestoreKey,
                    menuRestoreKey = menuRestoreKey,
                    destinationFocusRequesters = destinationFocusRequesters,
                    browseFocusRequester = browseFocusRequester,
                    searchInputFocusRequester = searchInputFocusRequester,
                    settingsFocusRequester = settingsFocusRequester,
                )
                "details" -> showDetails(scope)
                else -> {}
            }
        }

        // ── Player choice dialog ───────────────────────────────────────────────
        if (playerState.showPlayerChoiceDialog && selectedVideoUrl.value.isNotBlank()) {
            // Shown only while the flag is set and a URL exists. Internal playback clears the flag
            // and switches to the player. Cancel clears only the flag and leaves the current view
            // as it is.
            PlayerChoiceDialog(
                onInternal = { playerState.showPlayerChoiceDialog = false; activeView.value = "player" },
                onExternal = ActivityUpdateSupplier(playerState, activity, selectedVideoUrl, 0) as () -> Unit,
                onCancel   = { playerState.showPlayerChoiceDialog = false },
            )
        }

        // Update dialogs need three things: the splash has finished, the user has not dismissed
        // them in this composition's state, and popups are enabled in the update manager.
        if (activity._splashFinished.value && !updateDismissed.value && activity.appUpdateManager.isPopupEnabled) {
            // The dialog follows the update state. Idle or any other state draws nothing.
            when (val us = updateState.value) {
                is UpdateState.UpdateAvailable -> UpdateAvailableDialog(
                    info = us.info,
                    onUpdate = ActivityUpdateSupplier(updateScope, activity, us, 1) as () -> Unit,
                    onLater = { updateDismissed.value = true },
                    onNever = { activity.appUpdateManager.isPopupEnabled = false; updateDismissed.value = true },
                )
                is UpdateState.Downloading -> UpdateDownloadingDialog(
                    progress = us.progress,
                    downloadedMb = us.downloadedMb,
                    totalMb = us.totalMb,
                )
                is UpdateState.Error -> UpdateErrorDialog(
                    message = us.message,
                    onRetry = {
                        activity.appUpdateManager.resetState()
                        updateScope.launch {
                            // resetState is called before this check is launched in updateScope,
                            // so the check runs outside composition and outlives this
                            // recomposition.
                            activity.appUpdateManager.checkForUpdates()
                        }
                    },
                    onDismiss = { activity.appUpdateManager.resetState(); updateDismissed.value = true },
                )
                else -> {}
            }
        }
    }
    /**
     * Shows the player when there is something to play, and otherwise sends the view back to
     * details.
     */
    @Composable
    private fun showPlayer(scope: CoroutineScope) {
        // A torrent that is still connecting has progress but may have no URL yet, so either
        // condition keeps the player on screen.
        if (selectedVideoUrl.value.isNotBlank() || torrentProgress.value != null) {
            // The saved audio, subtitle and delay selection is re-read only when the playback id
            // changes, not on every recomposition.
            val savedTrackSelection = remember(selectedPlaybackId.value) {
                activity.playbackTrackSelectionStore.getSelection(selectedPlaybackId.value)
            }
            // Keyed on the list itself, so this always yields the current selectedPlayerSources
            // instance.
            val playerSources = remember(playerState.selectedPlayerSources) { playerState.selectedPlayerSources }
            // Converts the addon subtitles into the player's type, mapping name to label and
            // language to languageCode. The mapping reruns only when a new list instance is
            // stored.
            val playerSubtitles = remember(playerState.selectedPlayerSubtitles) {
                playerState.selectedPlayerSubtitles.map {
                    PlayerSubtitleSource(
                        id = it.id,
                        url = it.url,
                        label = it.name,
                        languageCode = it.language
                    )
                }
            }
            val isSeries = selectedPlaybackType.value == "series"
            // Recomputed when the movie, the playing episode or the episode list changes. For
            // non-series content or an empty list it stays null, which hides the next-episode
            // controls below.
            val nextEpisode = remember(
                selectedPlaybackId.value,
                selectedMovieId.value,
                playerState.currentEpisodeList,
                isSeries,
            ) {
                if (isSeries && playerState.currentEpisodeList.isNotEmpty()) {
                    findNextEpisode(selectedMovieId.value, selectedPlaybackId.value, playerState.currentEpisodeList)
                } else null
            }
            // Builds the display info shown for the next episode, with its title, thumbnail,
            // season and episode number.
            val nextEpisodeInfo = remember(nextEpisode) {
                nextEpisode?.let { next ->
                    NextEpisodeInfo(
                        title = episodeDisplayTitle(next),
                        thumbnail = next.thumbnail,
                        season = next.season,
                        episode = next.episode
                    )
                }
            }
            // Skip segments are fetched when either skip-intro or autoplay-next is enabled. With
            // both off, the effect below leaves the value null.
            val skipIntro = currentProfile.value?.skipIntro == true
            val autoplayNext = currentProfile.value?.autoplayNextEpisode == true
            val needsSkipSegments = skipIntro || autoplayNext
            // Kept outside the effect so PlayerScreen can recompose with the loaded value once it
            // arrives.
            val skipSegmentInfo = remember { mutableStateOf<SkipSegmentInfo?>(null) }
            // A change of key cancels the running load before the new one starts. The reset to
            // null first stops the previous episode's segments from showing during the load.
            LaunchedEffect(selectedPlaybackId.value, needsSkipSegments, skipIntro) {
                skipSegmentInfo.value = null
                if (!needsSkipSegments) return@LaunchedEffect
                skipSegmentInfo.value = activity.loadSkipSegments(selectedPlaybackId.value, isSeries, skipIntro)
            }

            // Streams of a prepared episode switch, as unique playable sources
            val preloadedSources = playerState.pendingEpisodeSwitch?.streams?.let { buildSourcePayload(it) }

            // Captured once per composition, so the preloaded-source callback below is bound to
            // this exact prepared switch.
            val pendingSwitch = playerState.pendingEpisodeSwitch

            // The title falls back to the movie title when the playback title is blank. The series
            // name is passed as a subtitle only for "series". Each profile setting that is null
            // gets a fixed default in PlaybackSettings.
            PlayerScreen(
                    videoUrl = selectedVideoUrl.value,

                    videoTitle = selectedPlaybackTitle.value.ifBlank { selectedMovieTitle.value },
                    videoSubtitle = if (selectedPlaybackType.value == "series") selectedMovieTitle.value else null,
                    videoLogo = selectedMovieLogo.value.takeIf { it.isNotBlank() },
                    posterUrl = selectedPlaybackPoster.value,
                    playbackId = selectedPlaybackId.value,
                    contentType = selectedPlaybackType.value,
                    onBack = NavigationHandler(
                        activity, playerState, torrentProgress, selectedPlaybackId, detailsResumePlaybackHint,
                        currentProfile, activeView
                    ) as (PlayerSessionResult) -> Unit,
                    availableSources = playerSources,
                    availableExternalSubtitles = playerSubtitles,
                    initialSelectedAudioTrackId = savedTrackSelection?.audioTrackId,
                    initialSelectedSubtitleTrackId = savedTrackSelection?.subtitleTrackId,
                    initialExternalSubtitleDelayMs = savedTrackSelection?.subtitleDelayMs ?: 0L,
                    settings = PlaybackSettings(
                        tunnelingEnabled = currentProfile.value?.tunnelingEnabled ?: false,
                        mapDV7ToHevc = currentProfile.value?.mapDV7ToHevc ?: false,
                        decoderPriority = currentProfile.value?.decoderPriority ?: 1,
                        frameRateMatching = currentProfile.value?.frameRateMatching ?: false,
                        autoPlayNextEpisode = currentProfile.value?.autoplayNextEpisode ?: false,
                        autoSelectSource = currentProfile.value?.autoSelectSource ?: false,
                        autoplayThresholdMode = currentProfile.value?.autoplayThresholdMode ?: "percentage",
                        autoplayThresholdPercent = currentProfile.value?.autoplayThresholdPercent ?: 95,
                        autoplayThresholdSeconds = currentProfile.value?.autoplayThresholdSeconds ?: 30,
                        preferredAudioLanguage = currentProfile.value?.preferredAudioLanguage ?: "",
                        preferredAudioLanguageSecondary = currentProfile.value?.preferredAudioLanguageSecondary ?: "",
                        preferredSubtitleLanguage = currentProfile.value?.preferredSubtitleLanguage ?: "",
                        preferredSubtitleLanguageSecondary = currentProfile.value?.preferredSubtitleLanguageSecondary ?: "",
                        subtitleSize = currentProfile.value?.subtitleSize ?: 100,
                        subtitleOffset = currentProfile.value?.subtitleOffset ?: 0,
                        subtitleTextColor = currentProfile.value?.subtitleTextColor?.toInt() ?: 0xFFFFFFFF.toInt(),
                        subtitleBackgroundColor = currentProfile.value?.subtitleBackgroundColor?.toInt() ?: 0x00000000.toInt()

                    ),
                    skipSegmentInfo = skipSegmentInfo.value,
                    nextEpisodeInfo = if (nextEpisode != null) nextEpisodeInfo else null,
                    onPlayNextEpisode = if (nextEpisode != null) {
                        { currentSourceUrl: String? ->
                            val result = PlayerSessionResult(
                                0L, null, true, currentSourceUrl ?: selectedVideoUrl.value, null, null
                            )
                            // Records the session that is ending, using the player's current
                            // source URL when known and the selected URL otherwise. This happens
                            // while selectedPlaybackId still names the episode being left.
                            handlePlayerSessionEnd(
                                result,
                                selectedPlaybackId.value,
                                activity.playbackTrackSelectionStore,
                                activity.sourceSelectionStore,
                                playerState.pendingSourceSelection,
                                { playerState.pendingSourceSelection = null },
                                { hint -> detailsResumePlaybackHint.value = hint },
                                currentProfile.value?.rememberSourceSelection ?: true
                            )
                            // The ids and title are computed right away from the current movie id,
                            // before the coroutine runs.
                            val nextPlaybackId = episodePlaybackId(selectedMovieId.value, nextEpisode)
                            val nextStreamId = episodeStreamId(selectedMovieId.value, nextEpisode)
                            val nextTitle = episodeDisplayTitle(nextEpisode)
                            // Only prepares the switch. The stream list is stored in
                            // pendingEpisodeSwitch and shown as preloadedSources on the next
                            // recomposition, and playback changes only after a source is chosen.
                            scope.launch {
                                playerState.isEpisodeSwitchLoading = true
                                playerState.pendingEpisodeSwitch = activity.loadEpisodeSwitch(
                                    nextPlaybackId, nextStreamId, nextTitle, currentSourceUrl, currentProfile.value
                                )
                                // The loading flag brackets the suspend call, so the player can
                                // show that the next episode is being prepared while the load
                                // runs.
                                playerState.isEpisodeSwitchLoading = false
                            }
                        }
                    } else null,
                    currentEpisodeList = playerState.currentEpisodeList,
                    preloadedSourceEpisodeId = selectedPlaybackId.value,
                    onEpisodeSelected = if (playerState.currentEpisodeList.isNotEmpty()) {
                        { episode: MetaVideo, currentSourceUrl: String? ->
                            val episodeId = episodePlaybackId(selectedMovieId.value, episode)
                            // Same preparation as the next-episode path, but for any episode
                            // picked from the list. No session is recorded here until a source is
                            // chosen.
                            val episodeStream = episodeStreamId(selectedMovieId.value, episode)
                            val episodeTitle = episodeDisplayTitle(episode)
                            scope.launch {
                                playerState.isEpisodeSwitchLoading = true
                                playerState.pendingEpisodeSwitch = activity.loadEpisodeSwitch(
                                    episodeId, episodeStream, episodeTitle, currentSourceUrl, currentProfile.value
                                )
                                // Clears the flag once the result of loadEpisodeSwitch has been
                                // stored.
                                playerState.isEpisodeSwitchLoading = false
                            }
                        }
                    } else null,
                    preloadedStreams = preloadedSources,
                    isPreparingNextEpisode = playerState.isEpisodeSwitchLoading,
                    preparedNextEpisodeTitle = playerState.pendingEpisodeSwitch?.playbackTitle,
                    onPreloadedSourceSelected = if (pendingSwitch == null) null else PendingSwitchLambda(
                        pendingSwitch, playerState, activity, selectedVideoUrl, selectedPlaybackId,
                        detailsResumePlaybackHint, currentProfile, selectedPlaybackType, selectedPlaybackTitle,
                        torrentProgress
                    ) as (String) -> Unit,
                    onDismissPreloadedSources = {
                        playerState.pendingEpisodeSwitch = null
                        playerState.isEpisodeSwitchLoading = false
                    },
                    onStartTorrent = { magnetUrl, fileIdx, sourceFileName, onReady ->
                        torrentProgress.value = TorrentProgress("Connecting to peers...")
                        TorrentService.onStreamReady = { localUrl ->
                            torrentProgress.value = null
                            onReady(localUrl)
                        }
                        TorrentService.onStreamError = { torrentProgress.value = TorrentProgress(it) }
                        TorrentService.onStreamProgress = { progress -> torrentProgress.value = progress }
                        val intent = Intent(activity, TorrentService::class.java)
                        intent.putExtra("MAGNET_LINK", magnetUrl)
                        intent.putExtra("FILE_IDX", fileIdx)
                        intent.putExtra("FILE_NAME", sourceFileName)
                        activity.startService(intent)
                    },
                    torrentProgress = torrentProgress.value,
            )
        } else {
            // Nothing to play: leave the player instead of getting stuck on it.
            LaunchedEffect(Unit) {
                // Runs once on entering this branch, which moves the view out of composition
                // rather than writing state during it.
                activeView.value = "details"
            }
        }
    }
    /**
     * Shows the expanded row as a grid and keeps its focus and scroll position in
     * gridRestoreState, so reopening the grid lands on the same item.
     */
    @Composable
    private fun showGrid(
        gridTitle: MutableState<String>,
        gridItems: MutableState<List<MetaItem>>,
        gridRowId: MutableState<String>,
        gridRestoreState: GridRestoreState,
    ) {
        // Resolved through Hilt from the nearest ViewModelStoreOwner, so this gets the view model
        // instance held by that owner.
        val homeViewModel: HomeViewModel = hiltViewModel()
        // The arguments are positional, in this order: title, items, focused index, focus-save
        // callback, item click, back, load-more, scroll index, scroll offset and scroll-save
        // callback.
        GridViewScreen(
            gridTitle.value,
            gridItems.value,
            gridRestoreState.focusedIndex,
            AcraConfigLambda(2, gridRestoreState) as (Int) -> Unit,
            { movie ->
                selectedMovieId.value = movie.id
                // The movie and playback fields are both set from the same item, so details opens
                // on the title itself rather than on an earlier episode.
                selectedMovieType.value = movie.type
                selectedMovieTitle.value = movie.name
                selectedMoviePoster.value = movie.poster ?: ""
                selectedMovieLogo.value = movie.logo ?: ""
                // Clearing the hint stops details from resuming a playback left over from a
                // different title.
                detailsResumePlaybackHint.value = null
                selectedPlaybackId.value = movie.id
                selectedPlaybackType.value = movie.type
                selectedPlaybackTitle.value = movie.name
                selectedPlaybackPoster.value = movie.poster ?: ""
                // Back in details returns to previousView, so the user comes back to this grid.
                previousView.value = "grid"
                activeView.value = "details"
            },
            {
                // Resetting before leaving means the next grid opened starts at its first item
                // instead of inheriting this grid's position.
                gridRestoreState.focusedIndex = null
                gridRestoreState.scrollIndex = 0
                gridRestoreState.scrollOffset = 0
                activeView.value = "menu"
            },
            {
                // Without a row id there is no home row to extend, so a request to load more does
                // nothing.
                if (gridRowId.value.isNotEmpty()) {
                    homeViewModel.loadMoreItems(gridRowId.value)
                }
            },
            gridRestoreState.scrollIndex,
            gridRestoreState.scrollOffset,
            { index, offset ->
                gridRestoreState.scrollIndex = index
                // Stored on every scroll report, so the grid can reopen at the same item and pixel
                // offset.
                gridRestoreState.scrollOffset = offset
            }
        )
        // Collecting here makes row updates, including items appended by loadMoreItems, recompose
        // this view.
        val homeState by homeViewModel.state.collectAsState()
        // When the rows change, the items of the row whose id equals gridRowId replace the grid
        // items. If no row matches, the current items are kept.
        LaunchedEffect(homeState.rows) {
            homeState.rows.firstOrNull { it.id == gridRowId.value }?.let { row ->
                gridItems.value = row.items
            }
        }
    }

    /**
     * Shows the navigation shell with its destinations and handles the menu-level double-Back
     * exit.
     */
    @Composable
    private fun showMenu(
        navPosition: String,
        currentDestination: MutableState<NavDestination>,
        gridTitle: MutableState<String>,
        gridItems: MutableState<List<MetaItem>>,
        gridRowId: MutableState<String>,
        homeFocusRequester: FocusRequester,
        moviesFocusRequester: FocusRequester,
        seriesFocusRequester: FocusRequester,
        searchFocusRequester: FocusRequester,
        searchRestoreKey: MutableState<String?>,
        menuRestoreKey: MutableState<String?>,
        destinationFocusRequesters: Map<NavDestination, FocusRequester>,
        browseFocusRequester: FocusRequester,
        searchInputFocusRequester: FocusRequester,
        settingsFocusRequester: FocusRequester,
    ) {
        // Kept separate from the no-profile timestamp, so a press in one state never pairs with a
        // press in the other.
        val lastMenuBackPress = remember { mutableStateOf(0L) }
        // While a settings sub-page is open, the double-Back handler below steps aside so Back can
        // reach the sub-page. navigateTo resets the flag when the user leaves Settings.
        val settingsSubPageOpen = remember { mutableStateOf(false) }

        // Built once per composition of the menu and shared with both layouts that the Crossfade
        // may compose.
        val onNavigate = NavigationHandler(
            activity, browseFocusRequester, searchInputFocusRequester, settingsFocusRequester,
            currentDestination, searchRestoreKey, settingsSubPageOpen
        ) as (NavDestination) -> Unit
        // Uses the same focus choice as navigateTo's repeat selection, and always targets the
        // search input rather than the results.
        val onRefocusContent: () -> Unit = {
            when (currentDestination.value) {
                NavDestination.Home, NavDestination.Movies, NavDestination.Series -> browseFocusRequester.requestFocus()
                NavDestination.Search -> searchInputFocusRequester.requestFocus()
                NavDestination.Settings -> settingsFocusRequester.requestFocus()
                else -> {}
            }
        }

        // Preview events reach this handler before the children see them. Only the key-up of Back
        // is consumed, so key-down and every other key pass through. For example, Back released at
        // 2000 ms and again at 2350 ms closes the app.
        Box(
            Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                if (event.key == Key.Back && event.type == KeyEventType.KeyUp && !settingsSubPageOpen.value) {
                    val now = SystemClock.uptimeMillis()
                    if (now - lastMenuBackPress.value < 400L) {
                        activity.finishAffinity()
                    } else {
                        lastMenuBackPress.value = now
                    }
                    true
                } else {
                    false
                }
            }
        ) {
            // The crossfade takes 400 ms when navPosition changes. During the fade both the old
            // and the new NavSwitcher are composed with the same state objects.
            Crossfade(targetState = navPosition, animationSpec = tween(400), label = "NavSwitcher") { navPos ->
                NavSwitcher(
                    navPos = navPos,
                    destinationFocusRequesters = destinationFocusRequesters,
                    onNavigate = onNavigate,
                    onRefocusContent = onRefocusContent,
                    sessionProfileId = sessionProfileId,
                    sessionRestoreAttemptedProfileId = sessionRestoreAttemptedProfileId,
                    activeView = activeView,
                    themeManager = themeManager,
                    mainViewModel = mainViewModel,
                    activity = activity,
                    currentDestination = currentDestination,
                    currentProfile = currentProfile,
                    browseFocusRequester = browseFocusRequester,
                    selectedMovieId = selectedMovieId,
                    selectedMovieType = selectedMovieType,
                    selectedMovieTitle = selectedMovieTitle,
                    selectedMoviePoster = selectedMoviePoster,
                    selectedMovieLogo = selectedMovieLogo,
                    detailsResumePlaybackHint = detailsResumePlaybackHint,
                    selectedPlaybackId = selectedPlaybackId,
                    selectedPlaybackType = selectedPlaybackType,
                    selectedPlaybackTitle = selectedPlaybackTitle,
                    selectedPlaybackPoster = selectedPlaybackPoster,
                    previousView = previousView,
                    gridTitle = gridTitle,
                    gridRowId = gridRowId,
                    searchInputFocusRequester = searchInputFocusRequester,
                    homeFocusRequester = homeFocusRequester,
                    moviesFocusRequester = moviesFocusRequester,
                    seriesFocusRequester = seriesFocusRequester,
                    searchFocusRequester = searchFocusRequester,
                    settingsFocusRequester = settingsFocusRequester,
                    gridItems = gridItems,
                    menuRestoreKey = menuRestoreKey,
                    searchRestoreKey = searchRestoreKey,
                    settingsSubPageOpen = settingsSubPageOpen,
                )
            }
        }
    }

    /**
     * Shows details for the selected title and turns a play request into player state before
     * switching views.
     */
    @Composable
    private fun showDetails(scope: CoroutineScope) {
        // Returns to whichever view set previousView, for example "grid" after opening a title
        // from the grid.
        BackHandler {
            activeView.value = previousView.value
        }

        // In onPlay, an empty availableStreams list becomes a list holding just the chosen stream.
        // The episode list, current stream, payloads and pending source selection are all stored
        // before playback starts, so the player and later session recording can read them.
        DetailsScreen(
            mediaType = selectedMovieType.value,
            stremioId = selectedMovieId.value,
            playbackHint = detailsResumePlaybackHint.value,
            autoplayTopStreamOnDetails = currentProfile.value?.autoSelectSource ?: false,
            rememberSourceSelection = currentProfile.value?.rememberSourceSelection ?: true,
            onPlay = { url, playbackId, playbackType, playbackTitle, seriesTitle, logo, stream,
                       addonSubtitles, availableStreams, episodes ->
                val title = if (playbackTitle.isBlank()) selectedMovieTitle.value else playbackTitle
                val showTitle = if (seriesTitle.isBlank()) selectedMovieTitle.value else seriesTitle
                if ((playbackType.equals("series", ignoreCase = true) || playbackType.equals("tv", ignoreCase = true)) &&
                    showTitle.isNotBlank()
                ) {
                    // For "series" or "tv" in any letter case, the show title replaces the movie
                    // title, which the player then shows as its subtitle line.
                    selectedMovieTitle.value = showTitle
                }
                if (logo.isNotBlank()) {
                    // A blank logo keeps the one set when the title was opened.
                    selectedMovieLogo.value = logo
                }
                playerState.currentEpisodeList = episodes
                playerState.currentStream = stream
                val subtitles = buildSubtitlePayload(stream, addonSubtitles)
                val streams = if (availableStreams.isEmpty()) listOf(stream) else availableStreams
                val sources = buildSourcePayload(streams, stream)
                playerState.pendingSourceSelection = PendingSourceSelection(playbackId, stream, streams)
                if (url.startsWith("magnet:")) {
                    // Magnet links go through the torrent path in a coroutine. Any running
                    // TorrentService is not stopped first on this path.
                    scope.launch {
                        startTorrentPlayback(
                            mainViewModel, playbackId, playbackType, title, playerState, subtitles, sources, activity,
                            selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedMoviePoster,
                            selectedPlaybackPoster, selectedVideoUrl, torrentProgress, activeView, url, stream
                        )
                    }
                } else {
                    // For a direct URL, any torrent service still running from an earlier session
                    // is stopped before the new playback starts.
                    activity.stopService(Intent(activity, TorrentService::class.java))
                    scope.launch {
                        // The task object is built with every piece of state it needs and then
                        // invoked with the launched coroutine's scope.
                        PlaybackStartTask(
                            mainViewModel, playbackId, playbackType, title, playerState, subtitles, sources, url, activity,
                            selectedPlaybackId, selectedPlaybackType, selectedPlaybackTitle, selectedMoviePoster,
                            selectedPlaybackPoster, selectedVideoUrl, currentProfile, activeView
                        )(this)
                    }
                }
            },
        )
    }

    /**
     * Static handlers that receive every state object as a parameter and return Unit typed as Any.
     */
    companion object {
        /** The player's Back: records the session, stops any torrent and returns to details. */
        @JvmStatic
        fun handlePlayerResult(
            activity: MainActivity,
            playerState: PlayerState,
            torrentProgress: MutableState<TorrentProgress?>,
            selectedPlaybackId: MutableState<String>,
            detailsResumePlaybackHint: MutableState<String?>,
            currentProfile: State<ProfileEntity?>,
            activeView: MutableState<String>,
            sessionResult: PlayerSessionResult,
        ): Any {
            // Clearing the progress first means the player's display condition rests only on the
            // URL while the view changes.
            torrentProgress.value = null
            // The session is recorded while selectedPlaybackId still names what was playing, and
            // the pending source selection is handed over with a callback that clears it.
            handlePlayerSessionEnd(
                sessionResult,
                selectedPlaybackId.value,
                activity.playbackTrackSelectionStore,
                activity.sourceSelectionStore,
                playerState.pendingSourceSelection,
                { playerState.pendingSourceSelection = null },
                { hint -> detailsResumePlaybackHint.value = hint },
                currentProfile.value?.rememberSourceSelection ?: true
            )
            // Stopping the service when no torrent is running is harmless, so this runs for every
            // kind of playback.
            activity.stopService(Intent(activity, TorrentService::class.java))
            activeView.value = "details"
            // The return type is Any, so Unit is returned explicitly.
            return Unit
        }

        /** Selecting a destination in the drawer or top bar. */
        @JvmStatic
        fun navigateTo(
            activity: MainActivity,
            browseFocusRequester: FocusRequester,
            searchInputFocusRequester: FocusRequester,
            settingsFocusRequester: FocusRequester,
            currentDestination: MutableState<NavDestination>,
            searchRestoreKey: MutableState<String?>,
            settingsSubPageOpen: MutableState<Boolean>,
            destination: NavDestination,
        ): Any {
            // Exit closes the app's task instead of changing destination.
            if (destination == NavDestination.Exit) {
                activity.finishAffinity()
            } else if (currentDestination.value == destination) {
                // Selecting the current destination again moves focus into its content
                when (destination) {
                    // A repeat selection moves focus from the navigation into the destination's
                    // content. currentDestination is left unchanged.
                    NavDestination.Home, NavDestination.Movies, NavDestination.Series -> browseFocusRequester.requestFocus()
                    NavDestination.Search -> searchInputFocusRequester.requestFocus()
                    NavDestination.Settings -> settingsFocusRequester.requestFocus()
                    else -> {}
                }
            } else {
                // Leaving Search drops the restore key, so the next visit focuses the search input
                // instead of the old results.
                if (currentDestination.value == NavDestination.Search) {
                    searchRestoreKey.value = null
                }
                // Leaving Settings closes its sub-page flag, so the menu's double-Back exit works
                // again on other destinations.
                if (currentDestination.value == NavDestination.Settings) {
                    settingsSubPageOpen.value = false
                }
                // Changing the destination restarts the menu focus effect in Content, which
                // focuses the new destination's content.
                currentDestination.value = destination
            }
            return Unit
        }

        /** Plays the source chosen among the prepared next episode's streams. */
        @JvmStatic
        fun switchEpisodeStream(
            pendingSwitch: PendingEpisodeSwitch,
            playerState: PlayerState,
            activity: MainActivity,
            selectedVideoUrl: MutableState<String>,
            selectedPlaybackId: MutableState<String>,
            detailsResumePlaybackHint: MutableState<String?>,
            currentProfile: State<ProfileEntity?>,
            selectedPlaybackType: MutableState<String>,
            selectedPlaybackTitle: MutableState<String>,
            torrentProgress: MutableState<TorrentProgress?>,
            sourceUrl: String,
        ): Any {
            // Matches the chosen URL against each stream's resolved playable URL. With duplicate
            // URLs the first stream wins, and null streams give no match.
            val stream = pendingSwitch.streams?.firstOrNull { resolvePlayableSourceUrl(it) == sourceUrl }
            if (stream == null) {
                // With no match, the prepared switch is discarded and the current playback
                // continues unchanged.
                playerState.pendingEpisodeSwitch = null
            } else {
                // Built like the result in showPlayer's next-episode callback, except that the
                // third argument is false. The source URL is the one recorded when the switch was
                // prepared.
                val result = PlayerSessionResult(
                    0L,
                    null,
                    false,
                    pendingSwitch.playerCurrentSourceUrl ?: selectedVideoUrl.value,
                    null,
                    null
                )
                // Recorded before any selection field changes, so the old episode's id and pending
                // source selection are the ones saved.
                handlePlayerSessionEnd(
                    result,
                    selectedPlaybackId.value,
                    activity.playbackTrackSelectionStore,
                    activity.sourceSelectionStore,
                    playerState.pendingSourceSelection,
                    { playerState.pendingSourceSelection = null },
                    { hint -> detailsResumePlaybackHint.value = hint },
                    currentProfile.value?.rememberSourceSelection ?: true
                )
                // The subtitles and sources come from the prepared switch's addon subtitles and
                // streams, with the chosen stream passed as the current one.
                val subtitles = buildSubtitlePayload(stream, pendingSwitch.addonSubs)
                val sources = buildSourcePayload(pendingSwitch.streams, stream)
                // A new selection for the incoming episode replaces the one just passed to
                // handlePlayerSessionEnd, ready for the next session end.
                playerState.pendingSourceSelection =
                    PendingSourceSelection(pendingSwitch.playbackId, stream, pendingSwitch.streams)
                playerState.currentStream = stream
                // Clearing the switch hides the preloaded-source list and the prepared title in
                // the player.
                playerState.pendingEpisodeSwitch = null
                // For a magnet link, the ids, title and payloads change now, but the video URL
                // changes only when TorrentService reports a local stream URL.
                if (sourceUrl.startsWith("magnet:")) {
                    selectedPlaybackId.value = pendingSwitch.playbackId
                    selectedPlaybackType.value = "series"
                    selectedPlaybackTitle.value = pendingSwitch.playbackTitle
                    playerState.selectedPlayerSubtitles = subtitles
                    playerState.selectedPlayerSources = sources
                    torrentProgress.value = TorrentProgress("Connecting to peers...")
                    // These callbacks are static on TorrentService, so setting them replaces any
                    // callbacks from earlier sessions.
                    TorrentService.onStreamReady = { localUrl ->
                        torrentProgress.value = null
                        selectedVideoUrl.value = localUrl
                    }
                    TorrentService.onStreamError = { torrentProgress.value = TorrentProgress(it) }
                    TorrentService.onStreamProgress = { progress -> torrentProgress.value = progress }
                    val intent = Intent(activity, TorrentService::class.java)
                    intent.putExtra("MAGNET_LINK", sourceUrl)
                    // A missing file index is sent as -1 and a missing filename as an empty
                    // string.
                    intent.putExtra("FILE_IDX", stream.fileIdx ?: -1)
                    intent.putExtra("FILE_NAME", stream.behaviorHints?.filename ?: "")
                    activity.startService(intent)
                } else {
                    // A direct URL needs no torrent, so any running service is stopped before the
                    // selection switches to the new episode.
                    activity.stopService(Intent(activity, TorrentService::class.java))
                    selectedPlaybackId.value = pendingSwitch.playbackId
                    selectedPlaybackType.value = "series"
                    selectedPlaybackTitle.value = pendingSwitch.playbackTitle
                    playerState.selectedPlayerSubtitles = subtitles
                    playerState.selectedPlayerSources = sources
                    // The new URL is set together with the other fields in the same callback, and
                    // the player recomposes on it.
                    selectedVideoUrl.value = sourceUrl
                }
            }
            return Unit
        }

        @JvmStatic
        fun saveGridPosition(gridRestoreState: GridRestoreState, index: Int): Any {
            // Only the focused index is saved here. Scroll position is saved separately by the
            // grid's scroll callback.
            gridRestoreState.focusedIndex = index
            return Unit
        }

        @JvmStatic
        fun launchExternalPlayerFromChoice(playerState: PlayerState, activity: MainActivity, selectedVideoUrl: MutableState<String>): Any {
            // The dialog flag is cleared before the external player is launched, so the dialog
            // does not reappear when returning to the app.
            playerState.showPlayerChoiceDialog = false
            launchExternalPlayer(activity, selectedVideoUrl.value)
            return Unit
        }

        /**
         * Each call creates a new, independent state holding null.
         */
        @JvmStatic
        fun createDetailsFocusState(): MutableState<Int?> = mutableStateOf(null)

        /**
         * Each call creates a new, independent state holding null.
         */
        @JvmStatic
        fun createGridFocusState(): MutableState<Int?> = mutableStateOf(null)

        // ── Update Dialogs ────────────────────────────────────────────────────────
        @JvmStatic
        fun startUpdateDownload(scope: CoroutineScope, activity: MainActivity, state: UpdateState.UpdateAvailable): Any {
            // The download runs in the given scope, and the same scope is passed on to
            // downloadUpdateApk.
            scope.launch {
                activity.appUpdateManager.downloadUpdateApk(state.info.downloadUrl, scope) {
                    // The trailing lambda resets the update manager's state when downloadUpdateApk
                    // invokes it.
                    activity.appUpdateManager.resetState()
                }
            }
            return Unit
        }
    }
}
