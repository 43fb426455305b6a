package com.galvelin.app.ui.player.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow

/** One playable source of the current title; url may be a magnet link that the torrent engine resolves. */
@Immutable
data class PlayerSourceOption(
    val id: String,
    val url: String,
    val label: String,
    val name: String?,
    val title: String?,
    val description: String?,
    val fileIdx: Int,
    val fileName: String,
)

/** A subtitle file offered by an addon, side-loaded next to the tracks of the stream. */
@Immutable
data class PlayerSubtitleSource(
    val id: String,
    val url: String,
    val label: String,
    val languageCode: String?,
)

/** The profile's playback preferences, as the player reads them. Colours are ARGB ints. */
@Immutable
data class PlaybackSettings(
    val tunnelingEnabled: Boolean,
    val mapDV7ToHevc: Boolean,
    val decoderPriority: Int,
    val frameRateMatching: Boolean,
    val autoPlayNextEpisode: Boolean,
    val autoSelectSource: Boolean,
    val autoplayThresholdMode: String,
    val autoplayThresholdPercent: Int,
    val autoplayThresholdSeconds: Int,
    val preferredAudioLanguage: String,
    val preferredAudioLanguageSecondary: String,
    val preferredSubtitleLanguage: String,
    val preferredSubtitleLanguageSecondary: String,
    val subtitleSize: Int,
    val subtitleOffset: Int,
    val subtitleTextColor: Int,
    val subtitleBackgroundColor: Int,
)

@Immutable
data class NextEpisodeInfo(
    val title: String,
    val thumbnail: String?,
    val season: Int?,
    val episode: Int?,
)

/** Intro and outro bounds of an episode in milliseconds; any of them may be unknown. */
@Immutable
data class SkipSegmentInfo(
    val introStartMs: Int?,
    val introEndMs: Int?,
    val outroStartMs: Int?,
    val outroEndMs: Int?,
)

enum class PlayerBackendType { EXOPLAYER }

/** A selectable audio or subtitle track; unsupported tracks are listed but cannot be decoded. */
@Immutable
data class PlayerTrackOption(
    val id: String,
    val label: String,
    val language: String?,
    val supported: Boolean = true,
)

@Immutable
data class AudioLanguageGroup(
    val key: String,
    val label: String,
    val tracks: List<PlayerTrackOption>,
)

@Immutable
data class SubtitleLanguageGroup(
    val key: String,
    val label: String,
    val tracks: List<PlayerTrackOption>,
    val isOffGroup: Boolean,
)

/** A row of a plain selection side panel (sources, episodes). */
@Immutable
data class PanelItem(
    val id: String,
    val label: String,
    val description: String? = null,
)

enum class PlayerPanel { NONE, SOURCES, AUDIO, SUBTITLES, EPISODES }

/** What one prepare of a source shows in the media session. */
data class PlayerLoadRequest(
    val title: String?,
    val startPositionMs: Long,
    val playWhenReady: Boolean,
)

/** The title lines shown over the paused video. */
@Immutable
data class PlayerHeaderInfo(
    val primaryText: String,
    val secondaryText: String?,
)

@Immutable
data class PlayerUiState(
    val positionMs: Long = 0L,
    val durationMs: Long = 0L,
    val bufferedPositionMs: Long = 0L,
    val isPlaying: Boolean = false,
    val playWhenReady: Boolean = true,
    val isBuffering: Boolean = true,
    val isEnded: Boolean = false,
    val errorMessage: String? = null,
)

/** Subtitle look: size and bottom offset in percent, ARGB colours, delay of side-loaded files in ms. */
@Immutable
data class SubtitleStyle(
    val sizePercent: Int,
    val offsetPercent: Int,
    val textColor: Int,
    val backgroundColor: Int,
    val delayMs: Long,
)

/** What the player UI drives: transport, tracks, sources and the subtitle look. */
interface PlayerPlaybackController {
    val uiState: StateFlow<PlayerUiState>
    val sources: StateFlow<List<PlayerSourceOption>>
    val currentSource: StateFlow<PlayerSourceOption?>
    val audioTracks: StateFlow<List<PlayerTrackOption>>
    val subtitleTracks: StateFlow<List<PlayerTrackOption>>
    val selectedAudioTrackId: StateFlow<String?>
    val selectedSubtitleTrackId: StateFlow<String?>
    val subtitleStyle: StateFlow<SubtitleStyle>

    fun togglePlayPause()
    fun seekBy(deltaMs: Long)
    fun seekTo(positionMs: Long)
    fun selectAudioTrack(trackId: String)
    fun selectSubtitleTrack(trackId: String?)
    fun selectSource(sourceId: String)
    fun retry()
    fun updateSubtitleStyle(style: SubtitleStyle)
}

/** Something that draws the video. */
interface PlayerRenderSurface {
    @Composable
    fun Content(modifier: Modifier)
}
