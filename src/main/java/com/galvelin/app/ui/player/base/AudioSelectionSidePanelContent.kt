/*
 * Builds the audio selection side panel: a header with the title and current selection, then a
 * language list and a track list side by side. The class takes all data, list states, focus
 * requesters and callbacks from its caller and only lays them out, so the caller owns selection
 * and scroll state. The language and track lists are filled by builders in the companion object.
 * Each builder adds one keyed lazy item per entry and then one trailing item from a shared
 * singleton lambda.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Content of the audio selection side panel: a header with the title and the current
 * selection, followed by the language list and the track list side by side.
 */
class AudioSelectionSidePanelContent(
    private val title: String,
    private val currentSelectionText: String,
    private val languageListState: LazyListState,
    private val languageGroups: List<AudioLanguageGroup>,
    private val selectedLanguageGroup: AudioLanguageGroup?,
    private val effectiveSelectedAudioId: String?,
    private val languageFocusRequesters: List<FocusRequester>,
    private val selectedLanguageKey: MutableState<String?>,
    private val requestAudioSelection: (String) -> Unit,
    private val moveFocusToSelectedTrack: () -> Unit,
    private val selectedTrackFocusRequester: FocusRequester,
    private val lastFocusedLanguageIndex: MutableIntState,
    private val selectedLanguageTracks: List<PlayerTrackOption>,
    private val trackListState: LazyListState,
    private val trackFocusRequesters: List<FocusRequester>,
) {
    @Composable
    operator fun invoke(sidebarScope: ColumnScope) {
        // Every text and the divider take their colour from this white, each with its own alpha:
        // 0.78 for the selection, 0.85 for the labels, 0.75 for the empty message and 0.3 for the
        // divider.
        val baseColor = Color.White
        // Places 10dp between the header, the label row and the row of lists.
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Header: title and current selection
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // The title is drawn at full opacity in SemiBold headlineSmall.
                    Text(title, color = baseColor, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
                    // Limited to one line and ellipsized, so a long selection description cannot
                    // grow the header and push the lists down.
                    Text(
                        currentSelectionText,
                        color = baseColor.copy(alpha = 0.78f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // Column labels. The 0.46 weight here and 0.54 for Tracks are the same split the
            // language and track boxes use below, so each label sits over its own list.
            Row(Modifier.fillMaxWidth()) {
                // The two weights sum to 1, so they split whatever width is left after the 16dp
                // spacer. For example, 400dp left gives 184dp for Languages and 216dp for Tracks.
                Text("Languages", modifier = Modifier.weight(0.46f), color = baseColor.copy(alpha = 0.85f), style = MaterialTheme.typography.labelLarge)
                // Fixed gap between the two labels; it takes no share of the weighted width.
                Spacer(Modifier.width(16.dp))
                Text("Tracks", modifier = Modifier.weight(0.54f), color = baseColor.copy(alpha = 0.85f), style = MaterialTheme.typography.labelLarge)
            }
            // Language list and track list side by side
            Row(Modifier.fillMaxSize()) {
                // Takes 0.46 of the width left after the divider, and fills the row's height so
                // the list scrolls inside it rather than growing the panel.
                Box(Modifier.weight(0.46f).fillMaxHeight()) {
                    // The language list content is rebuilt only when one of its inputs changes.
                    // The selected audio id is included because the language items receive it.
                    val languageContent = remember(
                        languageGroups, selectedLanguageGroup, effectiveSelectedAudioId, languageFocusRequesters,
                        selectedLanguageKey, requestAudioSelection, moveFocusToSelectedTrack,
                        selectedTrackFocusRequester, lastFocusedLanguageIndex,
                    ) {
                        // The cast requires the object from LanguageGroupFunction to be a
                        // LazyListScope.() -> Unit; if it is not, the cast throws when the
                        // remember block first runs.
                        LanguageGroupFunction(
                            languageGroups, selectedLanguageGroup, languageFocusRequesters, selectedLanguageKey,
                            requestAudioSelection, moveFocusToSelectedTrack, selectedTrackFocusRequester,
                            lastFocusedLanguageIndex, effectiveSelectedAudioId, 0,
                        ) as LazyListScope.() -> Unit
                    }
                    // The scroll state comes from the caller, so the list position survives
                    // recomposition and the caller can scroll this list itself.
                    LazyColumn(
                        modifier = Modifier.fillMaxHeight(),
                        state = languageListState,
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        content = languageContent,
                    )
                }
                // A 1dp-wide divider between the two lists, drawn at 0.3 alpha of the base color.
                Box(
                    Modifier
                        .padding(horizontal = 8.dp)
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(baseColor.copy(alpha = 0.3f), RectangleShape),
                )
                // Takes the remaining 0.54 share of the width, matching the Tracks label above it.
                Box(Modifier.weight(0.54f).fillMaxHeight()) {
                    // With an empty track list no LazyColumn is built, so trackListState and
                    // trackFocusRequesters are not attached to anything in this case.
                    if (selectedLanguageTracks.isEmpty()) {
                        // Pinned to the top-start corner so the message lines up with where the
                        // first track would appear.
                        Text(
                            "No audio tracks available",
                            modifier = Modifier.align(Alignment.TopStart),
                            color = baseColor.copy(alpha = 0.75f),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    } else {
                        // Only the six inputs that buildTrackItems receives are checked.
                        val trackContent = remember(
                            selectedLanguageTracks, effectiveSelectedAudioId, languageFocusRequesters,
                            lastFocusedLanguageIndex, trackFocusRequesters, requestAudioSelection,
                        ) {
                            // The same cast rule applies: the object from TrackListFunction must
                            // be a LazyListScope.() -> Unit.
                            TrackListFunction(
                                selectedLanguageTracks, effectiveSelectedAudioId, languageFocusRequesters,
                                trackFocusRequesters, requestAudioSelection, lastFocusedLanguageIndex, 0,
                            ) as LazyListScope.() -> Unit
                        }
                        // Uses the same 6dp item spacing as the language list, so rows in both
                        // columns are spaced alike.
                        LazyColumn(
                            modifier = Modifier.fillMaxHeight(),
                            state = trackListState,
                            verticalArrangement = Arrangement.spacedBy(6.dp),
                            content = trackContent,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Adds one item per language group and then one trailing item, so 3 groups give 4 items at
         * indices 0 to 3. All callbacks and states are passed unchanged to the per-item content.
         */
        @JvmStatic
        fun buildLanguageList(
            groups: List<AudioLanguageGroup>,
            selectedGroup: AudioLanguageGroup?,
            languageFocusRequesters: List<FocusRequester>,
            selectedLanguageKey: MutableState<String?>,
            requestAudioSelection: (String) -> Unit,
            moveFocusToSelectedTrack: () -> Unit,
            selectedTrackFocusRequester: FocusRequester,
            lastFocusedLanguageIndex: MutableIntState,
            effectiveSelectedAudioId: String?,
            lazyListScope: LazyListScope,
        ): Any {
            // Pairs a key function whose type matches languageGroupKey with the groups, so each
            // item index maps to a key taken from its group.
            val keyFactory = AudioLanguageKeyFn(TrackSelectionFunction(1) as (Int, AudioLanguageGroup) -> Any, groups)
            // Gives the lazy list a content type per index, drawn from the same groups list.
            val contentTypeFactory = AudioLanguageTypeFn(groups)
            // Holds everything one language row needs; it is invoked once per index from the items
            // call below.
            val itemContent = AudioLanguageItemContent(
                groups,
                selectedGroup,
                languageFocusRequesters,
                selectedLanguageKey,
                requestAudioSelection,
                moveFocusToSelectedTrack,
                selectedTrackFocusRequester,
                lastFocusedLanguageIndex,
                effectiveSelectedAudioId,
            )
            // The count is groups.size, so an empty list adds no group rows, and only the trailing
            // item remains.
            lazyListScope.items(groups.size, keyFactory, contentTypeFactory) { index -> itemContent.invoke(this, index) }
            // This trailing item has no key and always comes after the last group, so group items
            // keep indices 0 to groups.size - 1.
            lazyListScope.item(content = BasePlayerScaffoldSingletons.lambda_1 as @Composable LazyItemScope.() -> Unit)
            // Returns Unit typed as Any; callers get no list or handle back.
            return Unit
        }

        @JvmStatic
        fun languageGroupKey(
            index: Int,
            group: AudioLanguageGroup,
        ): Any {
            // The index is ignored, so the key follows the group even if it changes position. Two
            // groups with the same key would clash as lazy-list keys, which Compose rejects.
            return group.key
        }

        /**
         * Both Any? parameters are cast below to List<FocusRequester> and (String) -> Unit. A null
         * throws at the cast, and the element and function types are not checked at runtime.
         */
        @JvmStatic
        fun buildTrackList(
            tracks: List<PlayerTrackOption>,
            effectiveSelectedAudioId: String?,
            languageFocusRequesters: List<FocusRequester>,
            trackFocusRequesters: Any?,
            requestAudioSelection: Any?,
            lastFocusedLanguageIndex: MutableIntState,
            lazyListScope: LazyListScope,
        ): Any {
            // Works like the language key factory but over tracks, with a function shaped like
            // trackItemKey.
            val keyFactory = AudioVariantKeyFn(TrackSelectionFunction(0) as (Int, PlayerTrackOption) -> Any, tracks)
            // Builds per-index content types from the same tracks list.
            val contentTypeFactory = AudioVariantTypeFn(tracks)
            // Gets the track list, the selected id, both focus requester lists and the last
            // focused language index for each track row.
            val itemContent = AudioVariantItemContent(
                tracks,
                effectiveSelectedAudioId,
                languageFocusRequesters,
                trackFocusRequesters as List<FocusRequester>,
                requestAudioSelection as (String) -> Unit,
                lastFocusedLanguageIndex,
            )
            // One item per track, then one trailing item below, so 2 tracks give 3 items.
            lazyListScope.items(tracks.size, keyFactory, contentTypeFactory) { index -> itemContent.invoke(this, index) }
            // A shared trailing item without a key, placed after every track.
            lazyListScope.item(content = BasePlayerScaffoldSingletons.lambda_2 as @Composable LazyItemScope.() -> Unit)
            // Returns Unit as Any, the same as buildLanguageList.
            return Unit
        }

        @JvmStatic
        fun trackItemKey(
            index: Int,
            track: PlayerTrackOption,
        ): Any {
            // Keys the row by track id, not position, so per-item state stays with the track when
            // the list changes. Track ids must be unique within one list.
            return track.id
        }
    }
}
