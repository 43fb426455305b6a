package com.galvelin.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.domain.AddonSubtitle
import com.galvelin.app.ui.player.base.PlayerSourceOption

/** What the player shows and what is prepared for it, observed by the composition. */
class PlayerState {
    var showPlayerChoiceDialog by mutableStateOf(false)
    var selectedPlayerSources by mutableStateOf<List<PlayerSourceOption>>(emptyList())
    var selectedPlayerSubtitles by mutableStateOf<List<PlayerSubtitlePayload>>(emptyList())
    var currentEpisodeList by mutableStateOf<List<MetaVideo>>(emptyList())
    var pendingEpisodeSwitch by mutableStateOf<PendingEpisodeSwitch?>(null)
    var pendingSourceSelection by mutableStateOf<PendingSourceSelection?>(null)
    var isEpisodeSwitchLoading by mutableStateOf(false)
    var currentStream by mutableStateOf<Stream?>(null)
}

/** A subtitle handed to the player. */
data class PlayerSubtitlePayload(val id: String, val url: String, val name: String, val language: String?)

/** The next episode's streams and subtitles, prepared while the current one plays. */
data class PendingEpisodeSwitch(
    val playbackId: String,
    val playbackTitle: String,
    val streams: List<Stream>?,
    val addonSubs: List<AddonSubtitle>,
    val playerCurrentSourceUrl: String?,
)

/** The stream chosen for a playback, remembered when the session ends. */
class PendingSourceSelection(val playbackId: String, val stream: Stream, val streams: List<Stream>)
