/*
 * Builds the details page of one title and drives playback through DetailsViewModel. DetailsScreen
 * loads the title and keeps three pieces of screen state: the pending PlayRequest, a flag that
 * asks for focus to return to Play, and a flag set while a source is resolving. It passes these to
 * the body, the sidebar and the callbacks. onPlayClick, onEpisodeSelected and playRemembered build
 * a PlayRequest, and the first two store it and ask for sources. onStreamSelected resolves the
 * chosen source through playStream and calls onPlay. While the resolving flag is set, onPlayClick,
 * onEpisodeSelected and onStreamSelected return without acting.
 */
@file:JvmName("DetailsScreenKt")
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.galvelin.app.ui.addons.restartGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.domain.AddonSubtitle
import com.galvelin.app.sourceDisplayLabel
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.addons.AddonDetailsLambda
import com.galvelin.app.ui.addons.VoidButton

/** The player callback: url, playback id, type and title, series title, logo, source, subtitles, all sources, episodes. */
typealias DetailsPlayCallback =
    (String, String, String, String, String, String, Stream, List<AddonSubtitle>, List<Stream>, List<MetaVideo>) -> Unit

// Keys of the restart groups opened by hand below; each function owns one.
private const val ACTION_BUTTON_GROUP = 820_114_001
/**
 * Each hand-written restart function below uses its own distinct key, so that their groups are
 * told apart.
 */
private const val OPTION_ROW_GROUP = 820_114_002
private const val COLOR_DOT_GROUP = 820_114_003
private const val SOURCE_PLACEHOLDER_GROUP = 820_114_004

/**
 * The screen passes each new profile to the view model and reloads whenever the media type, the id
 * or the playback hint changes. A history refresh on every resume comes from a lifecycle observer.
 */
@Composable
fun DetailsScreen(
    mediaType: String,
    stremioId: String,
    playbackHint: String?,
    autoplayTopStreamOnDetails: Boolean,
    rememberSourceSelection: Boolean,
    onPlay: DetailsPlayCallback,
    viewModel: DetailsViewModel = hiltViewModel(),
    // The activity's view model holds the logged-in profile, whose source rules sort the sources.
    mainViewModel: MainViewModel = hiltViewModel(),
) {
    val profile by mainViewModel.activeProfile.collectAsState()
    LaunchedEffect(profile) { viewModel.setProfile(profile) }
    LaunchedEffect(mediaType, stremioId, playbackHint) { viewModel.load(mediaType, stremioId, playbackHint) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is removed and added again whenever the lifecycle owner or the view model
    // changes.
    DisposableEffect(lifecycleOwner, viewModel) { detailsLifecycleEffect(lifecycleOwner, viewModel, this) }

    val state by viewModel.state.collectAsState()
    // This holds the last PlayRequest so that a source picked later is played under the same id,
    // type and title.
    val request = remember { mutableStateOf<PlayRequest?>(null) }
    // Setting this to true asks the focus effect at the end of the screen to move focus back to
    // Play.
    val focusRestore = remember { mutableStateOf(false) }
    // This is true from a source pick until its resolution calls back or fails to start. While it
    // is set, new play requests and picks are ignored.
    val resolving = remember { mutableStateOf(false) }
    val playRequester = remember { FocusRequester() }
    val meta = state.meta

    // The root box is itself focusable, and its focus callback is built once with the Play
    // requester.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onFocusChanged(remember { DetailsUnaryLambda(7, playRequester) as (FocusState) -> Unit })
            .focusable(),
    ) {
        // The backdrop is preferred over the poster, and nothing is drawn when both are null.
        val backdrop = meta?.background ?: meta?.poster
        if (backdrop != null) {
            AsyncImage(model = backdrop, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
        // This is drawn above the image, fading from black on the left to transparent on the
        // right, so the text column on the left stays readable.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(Color.Black, Color.Black.copy(alpha = 0.85f), Color.Transparent))),
        )
        // Loaded meta wins over an error, so the error view shows only when there is no meta, and
        // the loading text shows when there is neither.
        when {
            meta != null -> DetailsBody(
                meta, state, viewModel, autoplayTopStreamOnDetails, rememberSourceSelection, onPlay,
                request, focusRestore, resolving, playRequester,
            )
            state.error != null -> Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(text = state.error.orEmpty(), color = Color.White, fontSize = 18.sp)
                // Retry takes the Play requester, so the focus effect lands on Retry when an error
                // is shown.
                VoidButton("Retry", remember(viewModel) { DetailsModelAction(viewModel, 0) as () -> Unit }, focusRequester = playRequester)
            }
            else -> Text(text = "Loading...", color = Color.White.copy(alpha = 0.7f), fontSize = 18.sp, modifier = Modifier.align(Alignment.Center))
        }

        // This is rebuilt when the meta, the streams or onPlay change. It stays null while the
        // meta is null, and the sidebar then gets a no-op.
        val onStreamSelected = remember(meta, state.streams, onPlay) {
            meta?.let {
                DetailsStreamSelectLambda(
                    viewModel, onPlay, it, state.streams, it.videos.orEmpty(),
                    request, it.logo.orEmpty(), focusRestore, it.name, resolving,
                ) as (Stream) -> Unit
            }
        }
        // A source chosen without the list (auto-play) goes the same way as a picked one.
        LaunchedEffect(state.autoPlayStream) {
            // A null autoPlayStream does nothing.
            val stream = state.autoPlayStream ?: return@LaunchedEffect
            // If the meta is still null here, the stream is consumed below without being played.
            onStreamSelected?.invoke(stream)
            viewModel.consumeAutoPlay()
        }
        // The scaffold is visible for every sidebar state other than Hidden.
        val sidebar = state.sidebar
        GlassSidebarScaffold(
            visible = sidebar !is SidebarState.Hidden,
            onDismiss = remember(viewModel) { DetailsFlagAction(viewModel, focusRestore, 0) as () -> Unit },
        ) {
            GlassSidebar(
                sidebar = sidebar,
                currentEpisodeId = state.resumeId.orEmpty(),
                onEpisodeSelected = remember(meta, autoplayTopStreamOnDetails, rememberSourceSelection) {
                    // This is keyed on the meta and both settings, so a picked episode uses the
                    // current auto-play and remembered-source choices.
                    DetailsVideoSelectLambda(
                        stremioId, meta?.name.orEmpty(), viewModel, autoplayTopStreamOnDetails, rememberSourceSelection,
                        request, focusRestore, resolving,
                    ) as (MetaVideo) -> Unit
                },
                onSourceSelected = onStreamSelected ?: {},
                onDismiss = remember(viewModel) { DetailsFlagAction(viewModel, focusRestore, 0) as () -> Unit },
                onBack = remember(viewModel) { DetailsModelAction(viewModel, 1) as () -> Unit },
            )
        }
    }
    // Focus comes back to Play once the sidebar is gone.
    LaunchedEffect(focusRestore.value, state.sidebar, meta != null, state.error != null) {
        // Focus goes to Play only while the sidebar is Hidden, and only if a restore was asked for
        // or a meta or error is present. For example, closing the sidebar sets the flag, the
        // sidebar turns Hidden, focus moves and the flag clears. runCatching covers a requester
        // that is not attached.
        if ((focusRestore.value || meta != null || state.error != null) && state.sidebar is SidebarState.Hidden) {
            runCatching { playRequester.requestFocus() }
            focusRestore.value = false
        }
    }
}

/**
 * Computes the resume target, the first episode and the Play label, then lays out the logo or
 * title, the info line, the action buttons and the optional remembered-source row.
 */
@Composable
private fun DetailsBody(
    meta: MetaItem,
    state: DetailsUiState,
    viewModel: DetailsViewModel,
    autoPlay: Boolean,
    rememberSource: Boolean,
    onPlay: DetailsPlayCallback,
    request: MutableState<PlayRequest?>,
    focusRestore: MutableState<Boolean>,
    resolving: MutableState<Boolean>,
    playRequester: FocusRequester,
) {
    val isSeries = viewModel.isSeries()
    val videos = meta.videos.orEmpty()
    // This is null when no episode's id equals resumeId, which includes the case where resumeId is
    // null.
    val resume = videos.firstOrNull { it.id == state.resumeId }
    // Null and zero seasons are skipped first. For example, seasons [0, 0, 1] pick the third
    // video, and a list with only season 0 falls back to its first entry.
    val first = videos.firstOrNull { (it.season ?: 0) > 0 } ?: videos.firstOrNull()
    val resumed = state.history.isNotEmpty()
    // A missing season or episode number becomes 0 in the label.
    val position = resume?.let { Pair(it.season ?: 0, it.episode ?: 0) }
    // A series resuming at S2E5 with history reads "Resume S2E5", or "Play S2E5" without history.
    // A series with no resume episode, or a movie, reads "Resume" when there is history and "Play"
    // otherwise.
    val playLabel = when {
        isSeries && resume != null -> (if (resumed) "Resume " else "Play ") + "S${position?.first}E${position?.second}"
        resumed -> "Resume"
        else -> "Play"
    }
    // A series and a movie get different click actions, each remembered on the values it captures.
    val onPlayClick = if (isSeries) {
        remember(meta, resume, first, autoPlay, rememberSource) {
            DetailsContentLambda(resume, first, meta.id, meta.name, position, meta, meta.id, viewModel, autoPlay, rememberSource, request, focusRestore, resolving) as () -> Unit
        }
    } else {
        remember(meta, autoPlay, rememberSource) {
            DetailsSectionLambda(meta.id, meta.name, meta, viewModel, autoPlay, rememberSource, request, focusRestore, resolving) as () -> Unit
        }
    }
    // The text column takes 55% of the width, leaving the right side to the backdrop.
    Column(
        modifier = Modifier.fillMaxWidth(0.55f).padding(start = 64.dp, top = 72.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        if (meta.logo != null) {
            AsyncImage(model = meta.logo, contentDescription = meta.name, modifier = Modifier.height(110.dp), alignment = Alignment.CenterStart)
        } else {
            Text(text = meta.name, color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        // Seasons counted here are the distinct seasons above 0: seasons [0, 1, 1, 2] give "2
        // seasons". A count of zero, or a movie, leaves that part out, and the parts are joined
        // with a spaced dot.
        Text(
            text = listOfNotNull(
                if (isSeries) "Series" else "Movie",
                videos.mapNotNull { it.season }.filter { it > 0 }.distinct().size.takeIf { isSeries && it > 0 }?.let { "$it seasons" },
                if (viewModel.isWatched()) "Watched" else null,
            ).joinToString("  ·  "),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 16.sp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
            // Play carries the screen's focus requester, so it is the place focus returns to.
            DetailsActionButton(playLabel, Icons.Filled.PlayArrow, onPlayClick, Modifier.focusRequester(playRequester))
            // The Episodes button appears only for a series that has at least one video.
            if (isSeries && videos.isNotEmpty()) {
                DetailsActionButton("Episodes", Icons.AutoMirrored.Filled.List, remember(viewModel) { DetailsFlagAction(viewModel, focusRestore, 1) as () -> Unit })
            }
            // The label and the icon follow whether the history is non-empty, the same test that
            // chooses "Resume".
            DetailsActionButton(
                if (resumed) "In Library" else "Library",
                if (resumed) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                remember(viewModel) { DetailsModelAction(viewModel, 2) as () -> Unit },
            )
            DetailsActionButton(
                if (viewModel.isWatched()) "Watched" else "Mark Watched",
                Icons.Filled.Check,
                remember(viewModel) { DetailsModelAction(viewModel, 3) as () -> Unit },
            )
        }
        val remembered = state.rememberedSource
        val resumeId = state.resumeId
        // This row shows only with the setting on, a remembered source and a resumeId. It is
        // disabled while a source is resolving.
        if (rememberSource && remembered != null && resumeId != null) {
            OptionRow(
                label = "Continue with the last source",
                description = sourceDisplayLabel(remembered),
                value = resumeId,
                enabled = !resolving.value,
                selected = false,
                onPlay = onPlay,
                viewModel = viewModel,
            )
        }
    }
}

/** A button of the details actions row: an icon and a label, filled when focused. */
@Composable
fun DetailsActionButton(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // This passes the current composer, with zero for the changed bits, the defaults and the
    // flags.
    detailsScreenRow(text, icon, onClick, modifier, 0, 0, currentComposer, 0)
}

fun detailsScreenRow(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, ACTION_BUTTON_GROUP, flags, AddonDetailsLambda(text, icon, onClick, modifier, changed, defaults)) {
        // A null modifier falls back to the empty Modifier.
        val modifier = modifier ?: Modifier
        // The same interaction source is given to clickable, so collectIsFocusedAsState reports
        // the clickable's focus.
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        // Focus inverts the colours: black content on a white fill, instead of white content on a
        // faint fill.
        val content = if (focused) Color.Black else Color.White
        Row(
            modifier = modifier
                .graphicsLayer {
                    // The scale is applied in the graphics layer, so a focused button grows
                    // without pushing its neighbours. The indication is off because the fill
                    // already marks focus.
                    val scale = if (focused) 1.06f else 1f
                    scaleX = scale
                    scaleY = scale
                }
                .clip(RoundedCornerShape(24.dp))
                .background(if (focused) Color.White else Color.White.copy(alpha = 0.12f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 20.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Icon(imageVector = icon, contentDescription = null, tint = content, modifier = Modifier.size(20.dp))
            Text(text = text, color = content, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/** A row that plays [value] at once with its remembered source, without the sources list. */
@Composable
fun OptionRow(
    label: String,
    description: String,
    value: String,
    enabled: Boolean,
    selected: Boolean,
    onPlay: DetailsPlayCallback,
    viewModel: DetailsViewModel,
) {
    recomposeOptionRow(label, description, value, enabled, selected, onPlay, viewModel, 0, 0, currentComposer, 0)
}

fun recomposeOptionRow(
    label: String,
    description: String,
    value: String,
    enabled: Boolean,
    selected: Boolean,
    onPlay: DetailsPlayCallback,
    viewModel: DetailsViewModel,
    changed: Int,
    defaults: Int,
    composer: Composer,
    flags: Int,
): Unit? {
    // The restart lambda captures every argument, so a restarted group recomposes with the same
    // values.
    val restart = DetailsScreenContent(label, description, value, enabled, selected, onPlay, viewModel, changed, defaults)
    return restartGroup(composer, OPTION_ROW_GROUP, flags, restart) {
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(if (focused || selected) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.06f))
                .clickable(interactionSource = interactionSource, indication = null, enabled = enabled) {
                    playRemembered(viewModel, value, onPlay)
                }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Box(modifier = Modifier.size(8.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
            Column {
                Text(text = label, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(text = description, color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}

/** Plays [playbackId] with its remembered source, the titles taken from the loaded meta. */
private fun playRemembered(viewModel: DetailsViewModel, playbackId: String, onPlay: DetailsPlayCallback) {
    // The state is read when the click happens, not captured from the composition.
    val state = viewModel.state.value
    // The click does nothing if the meta or the remembered source is missing by then.
    val meta = state.meta ?: return
    val stream = state.rememberedSource ?: return
    // For a movie no video matches, so the title falls back to the meta's name.
    val episode = meta.videos.orEmpty().firstOrNull { it.id == playbackId }
    // This request always has auto-play and remember-source on.
    val request = PlayRequest(playbackId, meta.type, episode?.let(::episodeTitle) ?: meta.name, autoPlay = true, rememberSource = true)
    viewModel.playStream(stream, request) { url, subtitles ->
        onPlay(url, playbackId, meta.type, request.title, meta.name, meta.logo.orEmpty(), stream, subtitles, state.streams.ifEmpty { listOf(stream) }, meta.videos.orEmpty())
    }
}

/** A small dot of one colour. */
@Composable
fun ColorDot(color: Color) {
    // The packed ULong colour goes through toLong and back through toULong with its bits
    // unchanged, so the dot shows exactly the given colour.
    recomposeColorItem(color.value.toLong(), 0, currentComposer, 0)
}

fun recomposeColorItem(color: Long, changed: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, COLOR_DOT_GROUP, flags, DetailsLongContent(color, changed, 0)) {
        val color = Color(color.toULong())
        Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(color))
    }
}

/** The grey stand-in of a source row while the sources load; rows fade further down the list. */
@Composable
fun SourcePlaceholder(index: Int) {
    recomposeIndexedItem(index, currentComposer, 0)
}

fun recomposeIndexedItem(index: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, SOURCE_PLACEHOLDER_GROUP, flags, DetailsRowContent(index, 0)) {
        // The alpha drops by 0.02 per row and stops at 0.03: row 0 gets 0.12, row 3 gets 0.06, and
        // row 5 (0.02) is raised to 0.03.
        val alpha = (0.12f - index * 0.02f).coerceAtLeast(0.03f)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White.copy(alpha = alpha))
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Box(modifier = Modifier.fillMaxWidth(0.5f).height(12.dp).background(Color.White.copy(alpha = alpha)))
            Box(modifier = Modifier.fillMaxWidth(0.8f).height(10.dp).background(Color.White.copy(alpha = alpha)))
        }
        Spacer(modifier = Modifier.height(0.dp))
    }
}

/**
 * Season 1, episode 3, titled "Pilot" gives "S1E3 · Pilot". A blank or null title gives "S1E3",
 * and a null number gives 0.
 */
internal fun episodeTitle(episode: MetaVideo): String =
    "S${episode.season ?: 0}E${episode.episode ?: 0}" + (episode.title?.takeIf { it.isNotBlank() }?.let { " · $it" } ?: "")

/** Reads the title's watch history again each time the screen resumes, e.g. after playback. */
fun detailsLifecycleEffect(owner: LifecycleOwner, viewModel: DetailsViewModel, scope: DisposableEffectScope): DisposableEffectResult {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshHistory()
    }
    // The observer is added when the effect starts and removed on dispose, so a replaced owner
    // keeps no stale observer.
    owner.lifecycle.addObserver(observer)
    return scope.onDispose { owner.lifecycle.removeObserver(observer) }
}

// Actions of the details screen and its sidebar.
fun onRetryClick(viewModel: DetailsViewModel): Unit? {
    viewModel.retry()
    return Unit
}

fun onBackClick(viewModel: DetailsViewModel): Unit? {
    viewModel.backFromSources()
    return Unit
}

fun onLibraryToggle(viewModel: DetailsViewModel): Unit? {
    viewModel.toggleLibrary()
    return Unit
}

fun onWatchedToggle(viewModel: DetailsViewModel): Unit? {
    viewModel.toggleWatched()
    return Unit
}

fun onSidebarDismiss(viewModel: DetailsViewModel, focusRestore: MutableState<Boolean>): Unit? {
    viewModel.closeSidebar()
    // The flag is set after the sidebar is closed, so the focus effect sends focus to Play once
    // the sidebar reports Hidden.
    focusRestore.value = true
    return Unit
}

fun onSidebarOpen(viewModel: DetailsViewModel, focusRestore: MutableState<Boolean>): Unit? {
    // The flag is cleared before the episodes open, so the focus effect does not pull focus back
    // to Play.
    focusRestore.value = false
    viewModel.openEpisodes()
    return Unit
}

fun invokeAction(action: () -> Unit): Unit? {
    action()
    return Unit
}

/** The default of a text callback: it does nothing. */
fun onTextChanged(text: String): Unit? = Unit

/** A focusable container passes focus on to [requester] when it takes it itself. */
fun onFocusChanged(requester: FocusRequester, focusState: FocusState): Unit? {
    // Focus is passed on only when it is gained, and runCatching covers a requester that is not
    // attached.
    if (focusState.isFocused) runCatching { requester.requestFocus() }
    return Unit
}

/** Play of a movie: its sources are asked for; with auto-play the first (or remembered) one plays. */
fun onPlayClick(
    playbackId: String,
    playbackTitle: String,
    meta: MetaItem,
    viewModel: DetailsViewModel,
    autoPlay: Boolean,
    rememberSource: Boolean,
    request: MutableState<PlayRequest?>,
    focusRestore: MutableState<Boolean>,
    resolving: MutableState<Boolean>,
): Unit? {
    // The click is ignored while a source is resolving.
    if (resolving.value) return Unit
    // The request is stored before sources are asked for, so a pick made afterwards plays under
    // this id and title. The focus flag is cleared so the focus effect does not pull focus back to
    // Play in the meantime.
    val next = PlayRequest(playbackId, meta.type, playbackTitle, autoPlay, rememberSource)
    request.value = next
    focusRestore.value = false
    viewModel.requestStreams(next)
    return Unit
}

/** An episode picked in the episodes list plays the same way as a movie. */
fun onEpisodeSelected(
    seriesId: String,
    seriesTitle: String,
    viewModel: DetailsViewModel,
    autoPlay: Boolean,
    rememberSource: Boolean,
    request: MutableState<PlayRequest?>,
    focusRestore: MutableState<Boolean>,
    resolving: MutableState<Boolean>,
    episode: MetaVideo,
): Unit? {
    if (resolving.value) return Unit
    // The type comes from the loaded meta, or is "series" when the meta is null.
    val type = viewModel.state.value.meta?.type ?: "series"
    val next = PlayRequest(episode.id, type, episodeTitle(episode), autoPlay, rememberSource)
    request.value = next
    focusRestore.value = false
    viewModel.requestStreams(next)
    return Unit
}

/**
 * Play of a series: the resumed episode, else the first one. A series meta without episodes plays
 * [fallbackId] like a movie.
 */
fun onEpisodePlayClick(
    resumeEpisode: MetaVideo?,
    firstEpisode: MetaVideo?,
    seriesId: String,
    seriesTitle: String,
    resumePosition: Pair<*, *>?,
    meta: MetaItem,
    fallbackId: String,
    viewModel: DetailsViewModel,
    autoPlay: Boolean,
    rememberSource: Boolean,
    request: MutableState<PlayRequest?>,
    focusRestore: MutableState<Boolean>,
    resolving: MutableState<Boolean>,
): Unit? {
    // The order is the resumed episode, then the first episode, then the fallback id played like a
    // movie under the series title.
    val episode = resumeEpisode ?: firstEpisode
        ?: return onPlayClick(fallbackId, seriesTitle, meta, viewModel, autoPlay, rememberSource, request, focusRestore, resolving)
    return onEpisodeSelected(seriesId, seriesTitle, viewModel, autoPlay, rememberSource, request, focusRestore, resolving, episode)
}

/**
 * A source picked (or auto-played): its URL and the addon subtitles are resolved, then the player
 * callback gets them with all sources and the episodes. A second pick while one resolves is ignored.
 */
fun onStreamSelected(
    viewModel: DetailsViewModel,
    onPlay: DetailsPlayCallback,
    meta: MetaItem,
    streams: List<Stream>,
    episodes: List<MetaVideo>,
    request: MutableState<PlayRequest?>,
    logo: String,
    focusRestore: MutableState<Boolean>,
    seriesTitle: String,
    resolving: MutableState<Boolean>,
    stream: Stream,
): Unit? {
    // Only one source resolves at a time.
    if (resolving.value) return Unit
    // With no stored request, the title itself is played: autoPlay is off and rememberSource is
    // on.
    val current = request.value ?: PlayRequest(meta.id, meta.type, meta.name, autoPlay = false, rememberSource = true)
    // The flag is set before the sidebar is closed and before playStream runs, so a pick arriving
    // during the call is ignored.
    resolving.value = true
    viewModel.closeSidebar()
    focusRestore.value = true
    // The callback clears the flag before calling onPlay. If the stream list is empty, the player
    // still gets the picked stream as its one source.
    val started = viewModel.playStream(stream, current) { url, subtitles ->
        resolving.value = false
        onPlay(url, current.playbackId, current.type, current.title, seriesTitle, logo, stream, subtitles, streams.ifEmpty { listOf(stream) }, episodes)
    }
    // A source with neither a URL nor a torrent hash cannot play.
    if (!started) resolving.value = false
    return Unit
}
