/*
 * Builds the TV player's side panels. There is a plain labelled list, an episode list built on top
 * of it, and two-column audio and subtitle pickers in which a language list on the left drives a
 * track list on the right. Every panel sits in GlassSidebarScaffold at one shared width. Once
 * shown, a panel pushes focus into its content one frame later. The audio and subtitle panels keep
 * the chosen language key and the last focused language index in remembered state, derive the
 * visible tracks and their focus requesters from that key, and hand everything to their content
 * builders. The row composables share LanguageListItem and VariantListItem, whose right and left
 * key handlers move focus between the two columns.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.ui.details.GlassSidebarScaffold

/**
 * The one width every panel here passes to GlassSidebarScaffold. EpisodesSidePanel reaches it
 * through SelectionSidePanel.
 */
private val SidebarWidth = 460.dp

/** Focus moves to requester once the panel is laid out (one frame after it shows). */
@Composable
private fun FocusOnShow(visible: Boolean, requester: FocusRequester) {
    // Keyed on visible, so the effect restarts each time the panel opens or closes. On closing it
    // returns at once and leaves focus alone.
    LaunchedEffect(visible) {
        if (!visible) return@LaunchedEffect
        // Suspends until the next frame, so the content that owns the requester is laid out before
        // focus is asked for.
        withFrameNanos(ScaffoldValueMapper(9) as (Long) -> Any)
        // requestFocus throws when the requester is attached to no node. runCatching drops that
        // failure, so showing the panel cannot crash on focus.
        runCatching { requester.requestFocus() }
    }
}

/** A side panel listing items by label; selectedId marks the current one. */
@Composable
@NonRestartableComposable
fun BoxScope.SelectionSidePanel(
    visible: Boolean,
    title: String,
    items: List<PanelItem>,
    selectedId: String,
    onDismiss: () -> Unit,
    onSelect: (PanelItem) -> Unit,
) {
    // Opens a restart group with a fixed key. endRestartGroup below returns a scope only when
    // recomposition may be needed, and updateScope then registers the lambda that re-runs this
    // panel on its own.
    currentComposer.startRestartGroup(1180457392)
    // Remembered so the same requester reaches both the body and FocusOnShow across
    // recompositions. A fresh one on each pass would never be the one that got attached.
    val firstItemFocusRequester = remember { FocusRequester() }
    GlassSidebarScaffold(visible = visible, onDismiss = onDismiss, width = SidebarWidth) {
        // The body receives the same requester that FocusOnShow will focus.
        SelectionSidePanel5(items, selectedId, onSelect, title, firstItemFocusRequester).invoke(this)
    }
    // With no items, no focus request is made at all.
    FocusOnShow(visible && items.isNotEmpty(), firstItemFocusRequester)
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldFunction(this, visible, title, items, selectedId, onDismiss, onSelect, 0, 0) as (Composer, Int) -> Unit,
    )
}

/** The episodes of the series; choosing one switches playback to it. */
@Composable
@NonRestartableComposable
fun BoxScope.EpisodesSidePanel(
    visible: Boolean,
    title: String,
    episodes: List<MetaVideo>,
    onDismiss: () -> Unit,
    onSelect: (MetaVideo) -> Unit,
) {
    currentComposer.startRestartGroup(-845601273)
    // Keyed on episodes, so labels are rebuilt only for a new list. Each row keeps its episode's
    // id so a click can be mapped back to the episode.
    val items = remember(episodes) {
        episodes.map { PanelItem(it.id, episodeLabel(it) as String) }
    }
    // The selection callback looks the clicked id up in episodes and calls onSelect only on a
    // match, so an id no longer in the list does nothing. With duplicate ids, the first episode in
    // the list wins.
    SelectionSidePanel(
        visible = visible,
        title = title,
        items = items,
        selectedId = "",
        onDismiss = onDismiss,
        onSelect = { item -> episodes.firstOrNull { it.id == item.id }?.let(onSelect) },
    )
    currentComposer.endRestartGroup()?.updateScope(
        TitledItemsLambda(this, visible, episodes, title, onDismiss, onSelect, 0) as (Composer, Int) -> Unit,
    )
}

/** Audio tracks grouped by language: languages on the left, the chosen language's tracks on the right. */
@Composable
@NonRestartableComposable
fun BoxScope.AudioSelectionSidePanel(
    visible: Boolean,
    title: String,
    tracks: List<PlayerTrackOption>,
    selectedId: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Same restart-group pattern as SelectionSidePanel, with its own fixed key.
    currentComposer.startRestartGroup(455720931)
    val scope = rememberCoroutineScope()
    // Groups are rebuilt only when tracks changes. The second argument is always an empty list
    // here.
    val languageGroups = remember(tracks) { buildAudioLanguageGroups(tracks, emptyList()) }
    // Key of the language whose tracks the right column shows. While it matches no group,
    // selectedLanguageTracks is empty.
    val selectedLanguageKey = remember { mutableStateOf<String?>(null) }
    // Index of the language row that last held focus. The focus effect writes it and the content
    // receives it.
    val lastFocusedLanguageIndex = remember { mutableIntStateOf(0) }
    val languageListState = rememberLazyListState()
    val trackListState = rememberLazyListState()
    // One requester per language row, recreated only when the number of groups changes. New groups
    // of the same size reuse the old requesters.
    val languageFocusRequesters = remember(languageGroups.size) { List(languageGroups.size) { FocusRequester() } }
    val selectedLanguageGroup = languageGroups.firstOrNull { it.key == selectedLanguageKey.value }
    val selectedLanguageTracks = selectedLanguageGroup?.tracks.orEmpty()
    // Same per-row scheme for the tracks of the shown language, keyed on their count.
    val trackFocusRequesters = remember(selectedLanguageTracks.size) { List(selectedLanguageTracks.size) { FocusRequester() } }
    // indexOfFirst gives -1 when the playing track is in another language or missing, and
    // coerceAtLeast turns that into 0. For example, tracks [a, b, c] with selectedId b give 1, and
    // selectedId z gives 0, pointing at the first track.
    val selectedTrackIndex = selectedLanguageTracks.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
    val spareRequester = remember { FocusRequester() }
    // When the shown language has no tracks, getOrNull(0) is null and the spare requester is used
    // instead. Callers therefore always get a requester, though it may be attached to nothing.
    val selectedTrackFocusRequester = trackFocusRequesters.getOrNull(selectedTrackIndex) ?: spareRequester
    // Built from the current selectedId, the coroutine scope, the language-key state and onSelect,
    // then handed to the content as the action for a chosen track id.
    val requestAudioSelection = SelectionPanelLambda(selectedId, scope, selectedLanguageKey, onSelect, 0) as (String) -> Unit
    // Built from the shown tracks, the target requester, the track list state and the target
    // index, then handed to the content for moving focus into the track column.
    val moveFocusToSelectedTrack = ScaffoldListSupplier(
        selectedLanguageTracks, selectedTrackFocusRequester, scope, trackListState, selectedTrackIndex, 0,
    ) as () -> Unit
    // The derivedStateOf below is remembered once and would otherwise keep the first tracks and
    // selectedId. rememberUpdatedState lets it read the latest ones.
    val currentTracks = rememberUpdatedState(tracks)
    val currentSelectedId = rememberUpdatedState(selectedId)
    val currentSelectionText by remember {
        derivedStateOf(ScaffoldSupplier(0) { currentTracks.value.firstOrNull { it.id == currentSelectedId.value } } as () -> String)
    }
    // Key of the language that owns the playing track, or null when no group contains selectedId.
    // Computed in each composition and passed to the focus effect.
    val selectedGroupKeyFromTrack = languageGroups.firstOrNull { group -> group.tracks.any { it.id == selectedId } }?.key
    // Restarts on opening, on closing or on new groups, but not when only selectedId changes.
    LaunchedEffect(visible, languageGroups) {
        AudioSelectionSidePanelCoroutine(
            visible, languageGroups, selectedGroupKeyFromTrack, selectedLanguageKey, lastFocusedLanguageIndex,
            languageListState, languageFocusRequesters,
        ).invoke(this)
    }
    // The content gets every piece of state above, so both columns read and write the same
    // language key, index and requesters.
    GlassSidebarScaffold(visible = visible, onDismiss = onDismiss, width = SidebarWidth) {
        AudioSelectionSidePanelContent(
            title, currentSelectionText, languageListState, languageGroups, selectedLanguageGroup, selectedId,
            languageFocusRequesters, selectedLanguageKey, requestAudioSelection, moveFocusToSelectedTrack,
            selectedTrackFocusRequester, lastFocusedLanguageIndex, selectedLanguageTracks, trackListState,
            trackFocusRequesters,
        ).invoke(this)
    }
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldFunction(this, visible, title, tracks, selectedId, onDismiss, onSelect, 0, 1) as (Composer, Int) -> Unit,
    )
}

/**
 * Subtitle tracks grouped by language behind an "Off" entry, with the buttons that open the
 * offset, size, delay and colour bars.
 */
@Composable
@NonRestartableComposable
fun BoxScope.SubtitleSelectionSidePanel(
    visible: Boolean,
    title: String = "Subtitles",
    tracks: List<PlayerTrackOption>,
    selectedId: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
    onShowOffsetBar: () -> Unit,
    onShowSizeBar: () -> Unit,
    onShowDelayBar: () -> Unit,
    onShowColorBar: () -> Unit,
) {
    currentComposer.startRestartGroup(-1093358844)
    val scope = rememberCoroutineScope()
    // Same grouping as the audio panel, but with the subtitle builder, whose groups may include an
    // Off group.
    val languageGroups = remember(tracks) { buildSubtitleLanguageGroups(tracks, emptyList()) }
    val selectedLanguageKey = remember { mutableStateOf<String?>(null) }
    val lastFocusedLanguageIndex = remember { mutableIntStateOf(0) }
    val languageListState = rememberLazyListState()
    val trackListState = rememberLazyListState()
    val languageFocusRequesters = remember(languageGroups.size) { List(languageGroups.size) { FocusRequester() } }
    val selectedLanguageGroup = languageGroups.firstOrNull { it.key == selectedLanguageKey.value }
    // The Off group never exposes tracks, so when it is the chosen language the right column stays
    // empty and focus falls back to the spare requester.
    val selectedLanguageTracks = selectedLanguageGroup?.takeUnless { it.isOffGroup }?.tracks.orEmpty()
    val trackFocusRequesters = remember(selectedLanguageTracks.size) { List(selectedLanguageTracks.size) { FocusRequester() } }
    // Same clamping as the audio panel: a subtitle outside the shown language maps to index 0.
    val selectedTrackIndex = selectedLanguageTracks.indexOfFirst { it.id == selectedId }.coerceAtLeast(0)
    val spareRequester = remember { FocusRequester() }
    val selectedTrackFocusRequester = trackFocusRequesters.getOrNull(selectedTrackIndex) ?: spareRequester
    val requestSubtitleSelection = SelectionPanelLambda(selectedId, scope, selectedLanguageKey, onSelect, 1) as (String) -> Unit
    val moveFocusToSelectedSubtitle = ScaffoldListSupplier(
        selectedLanguageTracks, selectedTrackFocusRequester, scope, trackListState, selectedTrackIndex, 1,
    ) as () -> Unit
    val currentTracks = rememberUpdatedState(tracks)
    val currentSelectedId = rememberUpdatedState(selectedId)
    val currentSelectionText by remember {
        derivedStateOf(ScaffoldSupplier(1) { currentTracks.value.firstOrNull { it.id == currentSelectedId.value } } as () -> String)
    }
    val selectedGroupKeyFromTrack = languageGroups.firstOrNull { group -> group.tracks.any { it.id == selectedId } }?.key
    LaunchedEffect(visible, languageGroups) {
        // The effect gets getter and setter lambdas instead of the state objects. They read and
        // write the same selectedLanguageKey and lastFocusedLanguageIndex that the content uses.
        subtitleSelectionSidePanelFocusEffect(
            visible, languageGroups, selectedGroupKeyFromTrack,
            { selectedLanguageKey.value }, { selectedLanguageKey.value = it }, { lastFocusedLanguageIndex.intValue = it },
            languageListState, languageFocusRequesters,
        )
    }
    GlassSidebarScaffold(visible = visible, onDismiss = onDismiss, width = SidebarWidth) {
        // Beyond the shared state, the content receives the four callbacks that open the offset,
        // size, delay and colour bars.
        SubtitleSelectionSidePanelContent(
            this, title, currentSelectionText, languageGroups, selectedLanguageGroup, selectedId, languageListState,
            trackListState, languageFocusRequesters, trackFocusRequesters, selectedTrackFocusRequester,
            selectedLanguageKey, lastFocusedLanguageIndex, selectedLanguageTracks, requestSubtitleSelection,
            moveFocusToSelectedSubtitle, onShowOffsetBar, onShowSizeBar, onShowDelayBar, onShowColorBar,
        )
    }
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldLayoutLambda(
            this, visible, title, tracks, selectedId, onDismiss, onSelect, onShowOffsetBar, onShowSizeBar,
            onShowDelayBar, onShowColorBar, 0, 0, 0, 0,
        ) as (Composer, Int) -> Unit,
    )
}

/**
 * The language and track lists of the subtitle panel, as LazyColumn content (the panel body's
 * list builders).
 */
internal object SubtitleSelectionLists {
    /**
     * Emits one lazy row per language group through items(count, key, contentType, content), then
     * one trailing fixed item. Returns Unit so it can serve as a value-returning builder.
     */
    @JvmStatic
    fun buildLanguageList(
        groups: List<SubtitleLanguageGroup>,
        selectedGroup: SubtitleLanguageGroup?,
        languageFocusRequesters: List<FocusRequester>,
        selectedLanguageKey: MutableState<String?>,
        requestSubtitleSelection: (String?) -> Unit,
        moveFocusToSelectedSubtitle: () -> Unit,
        selectedTrackFocusRequester: FocusRequester,
        lastFocusedLanguageIndex: MutableIntState,
        effectiveSelectedSubtitleId: String?,
        scope: LazyListScope,
    ): Any {
        val content = LanguageItemContent(
            groups, selectedGroup, languageFocusRequesters, selectedLanguageKey, requestSubtitleSelection,
            moveFocusToSelectedSubtitle, selectedTrackFocusRequester, lastFocusedLanguageIndex, effectiveSelectedSubtitleId,
        )
        // Each row is drawn by the shared LanguageItemContent, built once above and called with
        // the row's index.
        scope.items(
            groups.size,
            LanguageItemKeyAdapter(TrackSelectionFunction(3) as (Int, SubtitleLanguageGroup) -> Any, groups),
            LanguageItemTypeAdapter(groups),
        ) { index -> content(this, index) }
        scope.item(content = BasePlayerScaffoldSingletons.lambda_7 as @Composable LazyItemScope.() -> Unit)
        return Unit
    }

    /**
     * Emits one lazy row per track of the shown language, then one trailing fixed item. A click
     * passes the row's option to the selection action through TrackSelectClick.
     */
    @JvmStatic
    fun buildTrackList(
        tracks: List<PlayerTrackOption>,
        effectiveSelectedSubtitleId: String?,
        languageFocusRequesters: List<FocusRequester>,
        trackFocusRequesters: Any?,
        requestSubtitleSelection: Any?,
        lastFocusedLanguageIndex: MutableIntState,
        scope: LazyListScope,
    ): Any {
        val request = requestSubtitleSelection as (String?) -> Unit
        scope.items(
            tracks.size,
            TrackItemKeyAdapter(TrackSelectionFunction(2) as (Int, PlayerTrackOption) -> Any, tracks),
            TrackItemTypeAdapter(tracks),
            SubtitleVariantItemContent(
                tracks, effectiveSelectedSubtitleId, languageFocusRequesters,
                trackFocusRequesters as List<FocusRequester>,
                { option -> TrackSelectClick(request, option).invoke() },
                lastFocusedLanguageIndex,
            ),
        )
        scope.item(content = BasePlayerScaffoldSingletons.lambda_8 as @Composable LazyItemScope.() -> Unit)
        return Unit
    }

    /**
     * The index is ignored. The result depends on the group's key alone.
     */
    @JvmStatic
    fun languageKey(index: Int, group: SubtitleLanguageGroup): Any = group.key

    /**
     * The index is ignored. The result depends on the track's id alone.
     */
    @JvmStatic
    fun trackKey(index: Int, track: PlayerTrackOption): Any = track.id
}

/**
 * Full-width selectable row. The focus requester is attached only when one is given, so only those
 * rows can be focused from code.
 */
@Composable
fun PanelListItem(item: PanelItem, isSelected: Boolean, onClick: () -> Unit, focusRequester: FocusRequester?) {
    GlassButton(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier),
        onClick = onClick,
        selected = isSelected,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(item.label, color = if (isSelected) Color.White else Color.White.copy(alpha = 0.85f), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
            // The second line appears only when the description is present and not blank. Both
            // texts clip to two lines with an ellipsis.
            item.description?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = Color.White.copy(alpha = 0.6f), maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

@Composable
private fun SelectedDot(visible: Boolean) {
    // Emits nothing when hidden, so unselected rows take no extra width. Otherwise it adds an 8 dp
    // gap and a 6 dp white dot.
    if (visible) {
        Spacer(Modifier.width(8.dp))
        Spacer(Modifier.size(6.dp).background(Color.White, CircleShape))
    }
}

/** A language row of a track panel: right moves to its tracks (none from the "off" row). */
@Composable
private fun LanguageListItem(
    label: String,
    isOff: Boolean,
    isSelected: Boolean,
    showDot: Boolean,
    onClick: () -> Unit,
    onRight: () -> Unit,
    selectedTrackFocusRequester: FocusRequester,
    onFocused: () -> Unit,
    focusRequester: FocusRequester,
) {
    // Focus changes go to onFocused through PlayerDialogFunction. The right-key handler always
    // returns true, so the key is consumed even on the Off row.
    GlassButton(
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .onFocusChanged(PlayerDialogFunction(0, onFocused) as (FocusState) -> Unit),
        onClick = onClick,
        selected = isSelected,
        onRight = {
            if (!isOff) {
                // A selected row hands right to onRight. An unselected row jumps straight to the
                // shown language's target track. That requester may be the spare, unattached one,
                // hence runCatching.
                if (isSelected) onRight() else runCatching { selectedTrackFocusRequester.requestFocus() }
            }
            true
        },
    ) {
        Text(label, color = if (isSelected) Color.White else Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.labelLarge)
        SelectedDot(showDot)
    }
}

/** A track row of a track panel; left returns to the language list. */
@Composable
private fun VariantListItem(track: PlayerTrackOption, selected: Boolean, onSelect: () -> Unit, languageRequester: FocusRequester?, trackRequester: FocusRequester?, alpha: Float) {
    // The left handler always consumes the key. It moves focus only when a language requester is
    // given.
    GlassButton(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (trackRequester != null) Modifier.focusRequester(trackRequester) else Modifier),
        onClick = onSelect,
        selected = selected,
        onLeft = { languageRequester?.let { runCatching { it.requestFocus() } }; true },
    ) {
        Text(track.label, color = Color.White.copy(alpha = alpha), style = MaterialTheme.typography.labelLarge)
        SelectedDot(selected)
    }
}

/** A language row of the audio panel; right moves to its tracks. */
@Composable
@NonRestartableComposable
fun AudioLanguageListItem(
    group: AudioLanguageGroup, isSelected: Boolean, isSelectedVariantParent: Boolean, onSelected: () -> Unit, onMoveRight: () -> Unit,
    selectedVariantFocusRequester: FocusRequester, onFocused: () -> Unit = {}, itemFocusRequester: FocusRequester,
) {
    currentComposer.startRestartGroup(-1520990533)
    // The label carries the track count, for example "French (2)". This row is never treated as an
    // Off row.
    LanguageListItem(
        "${group.label} (${group.tracks.size})", false, isSelected, isSelectedVariantParent, onSelected, onMoveRight,
        selectedVariantFocusRequester, onFocused, itemFocusRequester,
    )
    currentComposer.endRestartGroup()?.updateScope(
        LayoutFunction(group, isSelected, isSelectedVariantParent, onSelected, onMoveRight, selectedVariantFocusRequester, onFocused, itemFocusRequester, 0, 0, 0) as (Composer, Int) -> Unit,
    )
}

/** A track row of the audio panel; left returns to the language list. */
@Composable
@NonRestartableComposable
fun AudioVariantListItem(
    track: PlayerTrackOption,
    isSelected: Boolean,
    onSelected: () -> Unit,
    languageFocusRequester: FocusRequester? = null,
    trackFocusRequester: FocusRequester?,
) {
    currentComposer.startRestartGroup(1958822134)
    // Fully opaque when selected, 0.85 otherwise.
    VariantListItem(track, isSelected, onSelected, languageFocusRequester, trackFocusRequester, if (isSelected) 1f else 0.85f)
    currentComposer.endRestartGroup()?.updateScope(
        TrackSelectionLambda(track, isSelected, onSelected, languageFocusRequester, trackFocusRequester, 0, 0) as (Composer, Int) -> Unit,
    )
}

/** A language row of the subtitle panel; right opens its tracks. */
@Composable
@NonRestartableComposable
fun SubtitleLanguageListItem(
    group: SubtitleLanguageGroup, isSelected: Boolean, hasSelectedTrack: Boolean, onClick: () -> Unit, onOpenTracks: () -> Unit,
    selectedTrackFocusRequester: FocusRequester, onFocused: () -> Unit = {}, focusRequester: FocusRequester,
) {
    currentComposer.startRestartGroup(-316224370)
    // The Off row shows its bare label. Other rows append their count, so a group labelled English
    // with 3 tracks reads "English (3)".
    val label = if (group.isOffGroup) group.label else "${group.label} (${group.tracks.size})"
    LanguageListItem(label, group.isOffGroup, isSelected, hasSelectedTrack, onClick, onOpenTracks, selectedTrackFocusRequester, onFocused, focusRequester)
    currentComposer.endRestartGroup()?.updateScope(
        LayoutFunction(group, isSelected, hasSelectedTrack, onClick, onOpenTracks, selectedTrackFocusRequester, onFocused, focusRequester, 0, 0, 1) as (Composer, Int) -> Unit,
    )
}

/** A track row of the subtitle panel; unsupported files are dimmed but still selectable. */
@Composable
@NonRestartableComposable
fun SubtitleVariantListItem(
    track: PlayerTrackOption,
    selected: Boolean,
    onSelect: () -> Unit,
    languageRequester: FocusRequester?,
    trackRequester: FocusRequester?,
    supported: Boolean = true,
) {
    currentComposer.startRestartGroup(772519095)
    // Unsupported outranks selected: an unsupported track shows at 0.45 even when chosen, a
    // supported selected one at 1, and the rest at 0.85.
    val alpha = when {
        !supported -> 0.45f
        selected -> 1f
        else -> 0.85f
    }
    VariantListItem(track, selected, onSelect, languageRequester, trackRequester, alpha)
    currentComposer.endRestartGroup()?.updateScope(
        TrackOptionLambda(track, selected, onSelect, languageRequester, trackRequester, supported, 0, 0) as (Composer, Int) -> Unit,
    )
}
