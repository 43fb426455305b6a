package com.galvelin.app.ui.details

import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.player.PlaybackTrackSelectionStore
import com.galvelin.app.data.player.SourceSelectionStore
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.SubtitleRepository
import com.galvelin.app.data.repository.requestMeta
import com.galvelin.app.data.stream.StreamSortingService
import com.galvelin.app.domain.AddonSubtitle
import com.galvelin.app.resolvePlayableSourceUrl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Asked last for a meta no installed addon could give (the catalog search and discover use). */
private const val FALLBACK_META_URL = "https://v3-cinemeta.strem.io"

/** What the details sidebar shows. */
sealed class SidebarState {
    data object Hidden : SidebarState()

    data class Episodes(val videos: List<com.galvelin.app.data.model.stremio.MetaVideo>) : SidebarState()

    /** The sources of one playback; [isLoading] while the addons are still asked. */
    data class Sources(
        val streamTitle: String,
        val streams: List<Stream>,
        val selectedStreamId: String?,
        val isLoading: Boolean = false,
    ) : SidebarState()
}

/** One play asked for: a movie id or an episode id with the titles the player shows. */
data class PlayRequest(
    val playbackId: String,
    val type: String,
    val title: String,
    val autoPlay: Boolean,
    val rememberSource: Boolean,
)

data class DetailsUiState(
    val meta: MetaItem? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
    val sidebar: SidebarState = SidebarState.Hidden,
    /** Set when a source should play without being chosen; cleared once it is handed on. */
    val autoPlayStream: Stream? = null,
    /** The sorted sources of the last play asked for. */
    val streams: List<Stream> = emptyList(),
    /** Watch history of the title: the movie's entry, or the series' episode entries. */
    val history: List<WatchHistoryEntity> = emptyList(),
    /** The episode (or movie) id the Play button resumes. */
    val resumeId: String? = null,
    /** The remembered source of [resumeId], when the profile remembers sources. */
    val rememberedSource: Stream? = null,
)

/** Details of one title: its meta, episodes, streams and subtitles. */
@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val dao: AddonDao,
    private val sourceSelectionStore: SourceSelectionStore,
    private val playbackTrackSelectionStore: PlaybackTrackSelectionStore,
    private val repository: AddonRepository,
    private val subtitleRepository: SubtitleRepository,
    private val profileConfigurationManager: ProfileConfigurationManager,
    private val streamSortingService: StreamSortingService,
) : ViewModel() {
    private val _state = MutableStateFlow(DetailsUiState())
    val state: StateFlow<DetailsUiState> = _state.asStateFlow()

    private var profile: ProfileEntity? = null
    private var type = ""
    private var id = ""
    private var playbackHint: String? = null
    private var streamsJob: Job? = null

    /** The active profile, whose source rules sort the streams. */
    fun setProfile(profile: ProfileEntity?) {
        this.profile = profile
    }

    fun load(type: String, id: String, playbackHint: String?) {
        this.playbackHint = playbackHint
        if (type == this.type && id == this.id && _state.value.meta != null) {
            refreshHistory()
            return
        }
        this.type = type
        this.id = id
        fetch()
    }

    fun retry() = fetch()

    private fun fetch() {
        _state.value = DetailsUiState(isLoading = true)
        val requested = type to id
        viewModelScope.launch {
            val meta = fetchMeta()
            if (requested != (type to id)) return@launch
            _state.update {
                if (meta == null) it.copy(isLoading = false, error = "Could not load the details")
                else it.copy(isLoading = false, meta = meta)
            }
            if (meta != null) refreshHistory()
        }
    }

    /** The meta from the first enabled meta addon that serves the type and has it. */
    private suspend fun fetchMeta(): MetaItem? {
        val urls = dao.getAllAddons().first()
            .filter { it.isEnabled && it.supportsMeta && (it.typesJson.isBlank() || type in it.typesJson) }
            .map { it.transportUrl } + FALLBACK_META_URL
        for (url in urls.distinct()) {
            val meta = runCatching { repository.requestMeta("$url/meta/$type/$id.json").meta }.getOrNull()
            if (meta != null) return meta
        }
        return null
    }

    /** Reads the title's watch history again, e.g. when the screen resumes after playback. */
    fun refreshHistory() {
        viewModelScope.launch {
            val history = if (isSeries()) dao.getSeriesEpisodeHistory("$id:%") else listOfNotNull(dao.getHistoryItem(id))
            val videos = _state.value.meta?.videos.orEmpty()
            // The hint names what played last; without one the newest history entry is resumed.
            val hinted = playbackHint?.takeIf { hint -> hint == id || videos.any { it.id == hint } }
            val resumeId = hinted
                ?: history.maxByOrNull { it.lastWatched }?.id
                ?: if (isSeries()) videos.firstOrNull { (it.season ?: 0) > 0 }?.id ?: videos.firstOrNull()?.id else id
            val remembered = resumeId?.let { sourceSelectionStore.getSelection(it) }
            _state.update { it.copy(history = history, resumeId = resumeId, rememberedSource = remembered) }
        }
    }

    fun isSeries(): Boolean = type == "series" || type == "tv"

    fun openEpisodes() {
        val videos = _state.value.meta?.videos.orEmpty()
        _state.update { it.copy(sidebar = SidebarState.Episodes(videos)) }
    }

    fun closeSidebar() {
        streamsJob?.cancel()
        _state.update { it.copy(sidebar = SidebarState.Hidden) }
    }

    /** Back in the sources list returns to the episodes of a series and closes it otherwise. */
    fun backFromSources() {
        streamsJob?.cancel()
        if (isSeries() && !_state.value.meta?.videos.isNullOrEmpty()) openEpisodes() else closeSidebar()
    }

    /**
     * Asks the addons for the sources of [request]. With auto-play, the remembered source or else the
     * first one plays at once; otherwise, or with none found, the sources list opens.
     */
    fun requestStreams(request: PlayRequest) {
        streamsJob?.cancel()
        _state.update { it.copy(sidebar = SidebarState.Sources(request.title, emptyList(), null, isLoading = true)) }
        streamsJob = viewModelScope.launch {
            val fetched = repository.getStreams(request.type, request.playbackId)
            val sorted = profile?.let { streamSortingService.sortAndFilter(fetched, it) } ?: fetched
            val remembered = if (request.rememberSource) sourceSelectionStore.getSelection(request.playbackId) else null
            val rememberedKey = remembered?.let(::streamKey)
            val match = sorted.firstOrNull { streamKey(it) == rememberedKey }
            val autoPlay = if (request.autoPlay) match ?: sorted.firstOrNull() else null
            _state.update {
                it.copy(
                    streams = sorted,
                    autoPlayStream = autoPlay,
                    sidebar = if (autoPlay != null) SidebarState.Hidden else SidebarState.Sources(request.title, sorted, match?.let(::streamKey)),
                )
            }
        }
    }

    fun consumeAutoPlay() {
        _state.update { it.copy(autoPlayStream = null) }
    }

    /**
     * Resolves the URL of [stream] and the addon subtitles of the playback, then hands both on.
     * False, and nothing handed on, for a source with neither a URL nor a torrent hash.
     */
    fun playStream(stream: Stream, request: PlayRequest, onResolved: (String, List<AddonSubtitle>) -> Unit): Boolean {
        val url = resolvePlayableSourceUrl(stream) ?: return false
        viewModelScope.launch {
            val subtitles = runCatching { subtitleRepository.getSubtitles(request.type, request.playbackId) }.getOrDefault(emptyList())
            onResolved(url, subtitles)
        }
        return true
    }

    /** The id the watched and library toggles act on: the movie, or the episode Play resumes. */
    private fun targetId(): String = if (isSeries()) _state.value.resumeId ?: id else id

    fun isWatched(): Boolean {
        val entry = _state.value.history.firstOrNull { it.id == targetId() } ?: return false
        return entry.duration > 0 && entry.position >= entry.duration * 9 / 10
    }

    /** Marks the movie (or the resumed episode) watched, or removes that mark. */
    fun toggleWatched() {
        val meta = _state.value.meta ?: return
        val target = targetId()
        val watched = isWatched()
        viewModelScope.launch {
            if (watched) {
                dao.deleteHistoryItem(target)
            } else {
                dao.upsertHistory(WatchHistoryEntity(target, meta.name, meta.poster, 1L, 1L, System.currentTimeMillis(), meta.type))
            }
            refreshHistory()
        }
    }

    /** Puts the title in the watch history (continue watching) or takes all of it out. */
    fun toggleLibrary() {
        val meta = _state.value.meta ?: return
        val inLibrary = _state.value.history.isNotEmpty()
        val target = targetId()
        viewModelScope.launch {
            when {
                inLibrary && isSeries() -> dao.deleteSeriesHistory("$id:%")
                inLibrary -> dao.deleteHistoryItem(id)
                else -> dao.upsertHistory(WatchHistoryEntity(target, meta.name, meta.poster, 0L, 0L, System.currentTimeMillis(), meta.type))
            }
            refreshHistory()
        }
    }

    companion object {
        /** A source is known by the URL it plays, or by its name and title when it has none. */
        fun streamKey(stream: Stream): String = resolvePlayableSourceUrl(stream) ?: "${stream.name}|${stream.title}"
    }
}
