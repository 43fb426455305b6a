/*
 * Picks the sidebar body from the subtype of SidebarState: EpisodesContent for Episodes,
 * SourcesContent for Sources, and nothing for any other state. The selected season and episode
 * index live in MutableState objects owned by the caller. Writes made here therefore outlast this
 * instance and are read back on the next composition. Both branches share one focusRequester.
 */
package com.galvelin.app.ui.details

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.model.stremio.Stream

/** Sidebar body: episodes or sources, depending on the sidebar state. */
@Suppress("UNCHECKED_CAST")
internal class SidebarStateContent(
    private val episodesListState: LazyListState,
    private val currentEpisodeId: String,
    private val focusRequester: FocusRequester,
    private val onEpisodeSelected: (MetaVideo) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSourceSelected: (Stream) -> Unit,
    private val onBack: () -> Unit,
    private val savedSeason: MutableState<Int?>,
    private val savedIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(sidebar: SidebarState) {
        when (sidebar) {
            is SidebarState.Episodes -> {
                // Reading .value here makes the episode list recompose when the saved season or
                // index changes.
                val season = savedSeason.value
                val selIdx = savedIndex.value
                val curId = currentEpisodeId
                EpisodesContent(
                    episodes = sidebar.videos,
                    listState = episodesListState,
                    selectedSeason = season,
                    selectedIndex = selIdx,
                    currentEpisodeId = curId,
                    focusRequester = focusRequester,
                    onEpisodeSelected = remember(onEpisodeSelected) {
                        { ep, s, i ->
                            savedSeason.value = s
                            // The season and index are saved before the episode is forwarded, so
                            // they are already updated when onEpisodeSelected runs. This wrapper
                            // is rebuilt only when onEpisodeSelected changes.
                            savedIndex.value = i
                            onEpisodeSelected(ep)
                        }
                    },
                    onSeasonChanged = remember { DetailsUnaryLambda(1, savedSeason) as (Int?) -> Unit },
                    onDismiss = onDismiss,
                )
            }
            is SidebarState.Sources -> {
                // The source handler is passed through unchanged, and the loading flag comes
                // straight from the Sources state.
                SourcesContent(
                    streamTitle = sidebar.streamTitle,
                    streams = sidebar.streams,
                    selectedStreamId = sidebar.selectedStreamId,
                    focusRequester = focusRequester,
                    onSourceClick = onSourceSelected,
                    onBack = onBack,
                    isLoading = sidebar.isLoading,
                )
            }
            else -> Unit
        }
    }
}
