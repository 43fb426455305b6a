/*
 * Draws a two-column subtitle picker inside a caller-supplied sidebar column. At the top is a row
 * of four adjustment buttons, then a title header, then a language list on the left and a track
 * list on the right. Focus moves within and between the lists through indexed FocusRequester
 * lists. The lists share hoisted state: selectedLanguageKey marks the chosen language, and
 * lastFocusedLanguageIndex tells the track list which language row to return to. Language rows
 * only move focus, while track rows commit a choice through requestSubtitleSelection.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Builds the panel from state and callbacks owned by the caller and keeps no state of its own. The
 * list states, focus requesters and mutable holders are passed in, so scroll position, selection
 * and focus targets stay with the caller across recompositions. The right-hand column shows one of
 * two messages or the track list, chosen from selectedLanguageGroup and selectedLanguageTracks.
 */
@Composable
internal fun SubtitleSelectionSidePanelContent(
    glassSidebarScaffold: ColumnScope,
    title: String,
    currentSelectionText: String,
    languageGroups: List<SubtitleLanguageGroup>,
    selectedLanguageGroup: SubtitleLanguageGroup?,
    effectiveSelectedSubtitleId: String,
    languageListState: LazyListState,
    trackListState: LazyListState,
    languageFocusRequesters: List<FocusRequester>,
    trackFocusRequesters: List<FocusRequester>,
    selectedTrackFocusRequester: FocusRequester,
    selectedLanguageKey: MutableState<String?>,
    lastFocusedLanguageIndex: MutableIntState,
    selectedLanguageTracks: List<PlayerTrackOption>,
    requestSubtitleSelection: (String) -> Unit,
    moveFocusToSelectedSubtitle: () -> Unit,
    onShowOffsetBar: () -> Unit,
    onShowSizeBar: () -> Unit,
    onShowDelayBar: () -> Unit,
    onShowColorBar: () -> Unit
) {
    // Running the body with the scaffold's ColumnScope as receiver places the panel's content in
    // the caller's column rather than in a new top-level layout.
    glassSidebarScaffold.apply {
        Column(
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Four equal 36dp buttons are centred with 6dp gaps between them. Each button only
            // forwards to its show-bar callback, and a null onLongClick leaves long press without
            // an action.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every button uses the same translucent white container with white content, so
                // none of the four stands out from the others.
                IconButton(
                    onClick = onShowOffsetBar,
                    modifier = Modifier.size(36.dp),
                    onLongClick = null,
                    colors = IconButtonDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.12f),
                        contentColor = Color.White
                    ),
                    content = BasePlayerScaffoldSingletons.lambda_3 as @Composable BoxScope.() -> Unit,
                )
                Spacer(modifier = Modifier.width(6.dp))
                IconButton(
                    onClick = onShowSizeBar,
                    modifier = Modifier.size(36.dp),
                    onLongClick = null,
                    colors = IconButtonDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.12f),
                        contentColor = Color.White
                    ),
                    content = BasePlayerScaffoldSingletons.lambda_4 as @Composable BoxScope.() -> Unit,
                )
                Spacer(modifier = Modifier.width(6.dp))
                IconButton(
                    onClick = onShowDelayBar,
                    modifier = Modifier.size(36.dp),
                    onLongClick = null,
                    colors = IconButtonDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.12f),
                        contentColor = Color.White
                    ),
                    content = BasePlayerScaffoldSingletons.lambda_5 as @Composable BoxScope.() -> Unit,
                )
                Spacer(modifier = Modifier.width(6.dp))
                IconButton(
                    onClick = onShowColorBar,
                    modifier = Modifier.size(36.dp),
                    onLongClick = null,
                    colors = IconButtonDefaults.colors(
                        containerColor = Color.White.copy(alpha = 0.12f),
                        contentColor = Color.White
                    ),
                    content = BasePlayerScaffoldSingletons.lambda_6 as @Composable BoxScope.() -> Unit,
                )
            }

            // ── Header ───────────────────────────────────────────────────────────────
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = title,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineSmall
                )
                // Limiting the current selection to one ellipsized line keeps the header height
                // fixed however long the label is.
                Text(
                    text = currentSelectionText,
                    color = Color.White.copy(alpha = 0.78f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // ── Column labels ────────────────────────────────────────────────────────
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The 0.46 and 0.54 weights are the same ones the two list boxes use below, so
                // each label sits over its own column.
                Text(
                    text = "Languages",
                    modifier = Modifier.weight(0.46f),
                    color = Color.White.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.labelLarge
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = "Subtitles",
                    modifier = Modifier.weight(0.54f),
                    color = Color.White.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.labelLarge
                )
            }

            // fillMaxSize lets the two lists take all the height left under the header and labels,
            // so each LazyColumn scrolls within that space.
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier
                        .weight(0.46f)
                        .fillMaxHeight()
                ) {
                    // The scroll position comes from languageListState, which the caller holds, so
                    // it survives when this panel recomposes.
                    LazyColumn(
                        modifier = Modifier.fillMaxHeight(),
                        state = languageListState,
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        content = LanguageGroupFunction(
                            languageGroups, selectedLanguageGroup, languageFocusRequesters, selectedLanguageKey,
                            requestSubtitleSelection, moveFocusToSelectedSubtitle, selectedTrackFocusRequester,
                            lastFocusedLanguageIndex, effectiveSelectedSubtitleId, 1,
                        ) as LazyListScope.() -> Unit,
                    )
                }

                // Vertical divider between the two lists
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .width(1.dp)
                        .fillMaxHeight()
                        .background(Color.White.copy(alpha = 0.3f), RectangleShape)
                )

                Box(
                    modifier = Modifier
                        .weight(0.54f)
                        .fillMaxHeight()
                ) {
                    // The branches are checked in order. The "off" group is tested first, so it
                    // shows its message even if tracks are present. A null selectedLanguageGroup
                    // falls through to the empty-tracks check.
                    when {
                        selectedLanguageGroup != null && selectedLanguageGroup.isOffGroup -> {
                            Text(
                                text = "Subtitles are off",
                                modifier = Modifier.align(Alignment.TopStart),
                                color = Color.White.copy(alpha = 0.78f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                        // This branch is reached when a real language group, or no group, is
                        // selected but it has no tracks.
                        selectedLanguageTracks.isEmpty() -> {
                            Text(
                                text = "No subtitles available",
                                modifier = Modifier.align(Alignment.TopStart),
                                color = Color.White.copy(alpha = 0.75f),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                        else -> {
                            // The track list has its own hoisted trackListState, so its scroll
                            // position is kept apart from the language list's.
                            LazyColumn(
                                modifier = Modifier.fillMaxHeight(),
                                state = trackListState,
                                verticalArrangement = Arrangement.spacedBy(6.dp),
                                content = TrackListFunction(
                                    selectedLanguageTracks, effectiveSelectedSubtitleId, languageFocusRequesters,
                                    trackFocusRequesters, requestSubtitleSelection, lastFocusedLanguageIndex, 1,
                                ) as LazyListScope.() -> Unit,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Emits one focusable row per language group. Each row attaches languageFocusRequesters[index], so
 * that list must hold at least as many entries as languageGroups, or indexing throws. Rows are
 * keyed by group.key, which must be unique because LazyColumn rejects duplicate keys. Every
 * directional handler returns true, so the key event is consumed even when focus does not move.
 */
private fun LazyListScope.buildLanguageList(
    languageGroups: List<SubtitleLanguageGroup>,
    selectedLanguageGroup: SubtitleLanguageGroup?,
    effectiveSelectedSubtitleId: String,
    languageFocusRequesters: List<FocusRequester>,
    selectedLanguageKey: MutableState<String?>,
    lastFocusedLanguageIndex: MutableIntState,
    selectedTrackFocusRequester: FocusRequester,
    requestSubtitleSelection: (String) -> Unit,
    moveFocusToSelectedSubtitle: () -> Unit
) {
    itemsIndexed(
        items = languageGroups,
        key = { _, group -> group.key }
    ) { index, group ->
        val isSelected = group.key == selectedLanguageKey.value
        // isLastFocused only changes the text alpha. The value is read from the shared
        // MutableIntState, so rows recompose when it changes.
        val isLastFocused = index == lastFocusedLanguageIndex.intValue
        // Clicking a language row does nothing. A language is not chosen until the user acts
        // inside the track column.
        GlassButton(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(languageFocusRequesters[index]),
            onClick = { /* Focus only, don't select yet */ },
            containerColor = Color.Transparent,
            selected = isSelected,
            contentPadding = PaddingValues(vertical = 10.dp, horizontal = 12.dp),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
            onRight = {
                if (isSelected) {
                    // On the selected language, Right re-issues the current subtitle id before
                    // moving focus, so the effective selection is applied again on entering the
                    // tracks.
                    requestSubtitleSelection(effectiveSelectedSubtitleId)
                    moveFocusToSelectedSubtitle()
                    true
                } else {
                    // On any other language, Right jumps straight to the focus requester of the
                    // selected track without changing the selection.
                    selectedTrackFocusRequester.requestFocus()
                    true
                }
            },
            onUp = {
                if (isSelected) {
                    // On the selected row, Up and Down both leave the language column for the
                    // selected track instead of moving to a neighbouring language.
                    selectedTrackFocusRequester.requestFocus()
                    true
                } else {
                    // The index is clamped at 0. At index 0, previous is also 0, which equals
                    // index, so the event is consumed and focus stays on the top row.
                    val previous = (index - 1).coerceAtLeast(0)
                    if (previous == index) return@GlassButton true
                    languageFocusRequesters.getOrNull(previous)?.requestFocus()
                    true
                }
            },
            onDown = {
                if (isSelected) {
                    selectedTrackFocusRequester.requestFocus()
                    true
                } else {
                    // The index is clamped to the last requester. With 5 requesters, index 4 gives
                    // next 4, so focus stays on the bottom row. getOrNull does nothing if the list
                    // is shorter than expected.
                    val next = (index + 1).coerceAtMost(languageFocusRequesters.lastIndex)
                    if (next == index) return@GlassButton true
                    languageFocusRequesters.getOrNull(next)?.requestFocus()
                    true
                }
            }
        ) {
            // The text colour is picked in priority order: selected is full white, last focused is
            // 0.95 alpha, and any other row is 0.85 alpha.
            Text(
                text = group.label,
                color = when {
                    isSelected -> Color.White
                    isLastFocused -> Color.White.copy(alpha = 0.95f)
                    else -> Color.White.copy(alpha = 0.85f)
                },
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
    // A trailing 8dp spacer item leaves room under the last row when the list is scrolled to the
    // end.
    item {
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Emits one focusable row per track of the chosen language, keyed by track.id.
 * trackFocusRequesters must hold at least as many entries as selectedLanguageTracks. Left returns
 * to the language column, and Up and Down move within the tracks, clamped at both ends.
 */
private fun LazyListScope.buildTrackList(
    selectedLanguageTracks: List<PlayerTrackOption>,
    effectiveSelectedSubtitleId: String,
    languageFocusRequesters: List<FocusRequester>,
    lastFocusedLanguageIndex: MutableIntState,
    trackFocusRequesters: List<FocusRequester>,
    requestSubtitleSelection: (String) -> Unit
) {
    itemsIndexed(
        items = selectedLanguageTracks,
        key = { _, track -> track.id }
    ) { index, track ->
        val isSelected = effectiveSelectedSubtitleId == track.id
        // A row counts as selected when its id equals effectiveSelectedSubtitleId. Clicking it
        // passes track.id to requestSubtitleSelection, which is the only step in this file that
        // commits a track.
        GlassButton(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(trackFocusRequesters[index]),
            onClick = { requestSubtitleSelection(track.id) },
            containerColor = Color.Transparent,
            selected = isSelected,
            contentPadding = PaddingValues(vertical = 10.dp, horizontal = 12.dp),
            shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
            onLeft = {
                languageFocusRequesters.getOrNull(lastFocusedLanguageIndex.intValue)?.requestFocus()
                true
            },
            onUp = {
                val previous = (index - 1).coerceAtLeast(0)
                if (previous == index) return@GlassButton true
                trackFocusRequesters.getOrNull(previous)?.requestFocus()
                true
            },
            onDown = {
                val next = (index + 1).coerceAtMost(trackFocusRequesters.lastIndex)
                if (next == index) return@GlassButton true
                trackFocusRequesters.getOrNull(next)?.requestFocus()
                true
            }
        ) {
            // Selected tracks draw in full white and the others at 0.85 alpha, so the chosen track
            // stands out inside the list.
            Text(
                text = track.label,
                color = if (isSelected) Color.White else Color.White.copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
    // The same 8dp trailing spacer as the language list keeps the last track clear of the bottom
    // edge.
    item {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
