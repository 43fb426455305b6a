/*
 * Wraps one media3 ExoPlayer for a title. startSource either prepares an HTTP or local source
 * directly or, for a magnet link, stops the player and waits for the torrent engine's callback
 * before preparing. Each prepare bumps loadToken, and work launched under an older token is
 * dropped, so only the newest request reaches the player. A listener turns player events into the
 * StateFlows the UI reads: progress into uiState, track groups into audio and subtitle option
 * lists, and errors into capped per-source retries or an error message. Content builds a
 * PlayerView whose built-in subtitles are hidden; the backend feeds cues to its own overlay,
 * optionally delayed.
 */
package com.galvelin.app.ui.player.base

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/** A side-loaded subtitle file, keyed by its addon id in [ExoPlayerBackend.externalSubtitleSources]. */
data class ExternalSubtitle(
    val id: String,
    val url: String,
    val label: String,
    val language: String?,
)

/**
 * Plays the sources of one title with a media3 ExoPlayer: prepares a source (resolving magnet
 * links through the torrent engine first), retries transient failures, exposes tracks and
 * position as state, and draws through a PlayerView.
 */
@OptIn(UnstableApi::class)
class ExoPlayerBackend(
    private val context: Context,
    private val scope: CoroutineScope,
    private val settings: PlaybackSettings,
    private val title: String?,
    initialSources: List<PlayerSourceOption>,
    externalSubtitles: List<PlayerSubtitleSource>,
    private val initialAudioTrackId: String?,
    private val initialSubtitleTrackId: String?,
    initialSubtitleDelayMs: Long,
    private val onStartTorrent: (String, Int, String, (String) -> Unit) -> Unit,
) : PlayerPlaybackController, PlayerRenderSurface {

    /**
     * Set once by release and never cleared. Prepare coroutines, the progress loop, audio recovery
     * and the view binder all check it so they stop touching a released player.
     */
    internal var released = false
    /**
     * Generation counter for loads. prepareSource and the magnet branch of startSource increment
     * it, and a coroutine that finds a different value when it resumes abandons its result.
     */
    internal var loadToken = 0L

    /** The addon subtitle files, side-loaded into every prepared source. */
    internal val externalSubtitleSources: Map<String, ExternalSubtitle> =
        externalSubtitles.associate { it.id to ExternalSubtitle(it.id, it.url, it.label, it.languageCode) }

    /**
     * Kept separately because init sets tunneling and preferred languages on it before the player
     * is built with it.
     */
    private val trackSelector = DefaultTrackSelector(context)
    val player: ExoPlayer
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Last published position, written every publishProgress. It stays readable after the player
     * is released, which currentPositionMs relies on.
     */
    private val lastPositionMs = AtomicLong(0L)
    /**
     * Built over lastPositionMs; retry and onPlayerError call it for the resume position.
     */
    private val positionGetter: () -> Long = ExoPlayerBackendLongGetter(lastPositionMs)
    /**
     * Start position held for a magnet source until resolveSource prepares the local URL.
     */
    private var torrentStartPositionMs = 0L
    /**
     * Created lazily and reused, under okHttpMutex, by getOrCreateOkHttpClient.
     */
    private var okHttpClient: OkHttpClient? = null
    private val okHttpMutex = Mutex()
    /**
     * Retry counts keyed by source id. Nothing in this class resets them, so the caps apply across
     * restarts of the same source.
     */
    private val ioRetries = HashMap<String, Int>()
    private val audioRetries = HashMap<String, Int>()
    private var progressJob: Job? = null
    private var audioRecoveryJob: Job? = null
    /**
     * A track the caller asked for before the tracks were known. publishTracks applies it once a
     * matching id appears and then clears it to null.
     */
    private var pendingAudioTrackId: String? = initialAudioTrackId
    private var pendingSubtitleTrackId: String? = initialSubtitleTrackId
    /**
     * Assigned by createPlayerView. It stays null until a view exists, so onCues and
     * updateSubtitleStyle do nothing before then.
     */
    private var subtitleOverlay: SubtitleView? = null

    private val _uiState = MutableStateFlow(PlayerUiState())
    override val uiState: StateFlow<PlayerUiState> = _uiState
    private val _sources = MutableStateFlow(initialSources)
    override val sources: StateFlow<List<PlayerSourceOption>> = _sources
    private val _currentSource = MutableStateFlow<PlayerSourceOption?>(null)
    override val currentSource: StateFlow<PlayerSourceOption?> = _currentSource
    private val _audioTracks = MutableStateFlow<List<PlayerTrackOption>>(emptyList())
    override val audioTracks: StateFlow<List<PlayerTrackOption>> = _audioTracks
    private val _subtitleTracks = MutableStateFlow<List<PlayerTrackOption>>(emptyList())
    override val subtitleTracks: StateFlow<List<PlayerTrackOption>> = _subtitleTracks
    private val _selectedAudioTrackId = MutableStateFlow<String?>(null)
    override val selectedAudioTrackId: StateFlow<String?> = _selectedAudioTrackId
    private val _selectedSubtitleTrackId = MutableStateFlow<String?>(null)
    override val selectedSubtitleTrackId: StateFlow<String?> = _selectedSubtitleTrackId
    private val _subtitleStyle = MutableStateFlow(
        SubtitleStyle(
            settings.subtitleSize,
            settings.subtitleOffset,
            settings.subtitleTextColor,
            settings.subtitleBackgroundColor,
            initialSubtitleDelayMs,
        ),
    )
    override val subtitleStyle: StateFlow<SubtitleStyle> = _subtitleStyle

    init {
        // Primary and secondary language settings become preference lists that the track selector
        // tries in order.
        val preferredAudio = preferredLanguageKeys(settings.preferredAudioLanguage, settings.preferredAudioLanguageSecondary)
        val preferredText = preferredLanguageKeys(settings.preferredSubtitleLanguage, settings.preferredSubtitleLanguageSecondary)
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setTunnelingEnabled(settings.tunnelingEnabled)
                .setPreferredAudioLanguages(*preferredAudio.toTypedArray())
                .setPreferredTextLanguages(*preferredText.toTypedArray()),
        )
        // decoderPriority 0 turns extension decoders off and 2 prefers them over platform codecs;
        // any other value, including 1, leaves them on as a fallback. Decoder fallback lets the
        // player try the next decoder when the first fails to initialise.
        val renderersFactory = DefaultRenderersFactory(context)
            .setExtensionRendererMode(
                when (settings.decoderPriority) {
                    0 -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
                    2 -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                    else -> DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                },
            )
            .setEnableDecoderFallback(true)
            .setMediaCodecSelector(codecSelector(settings.mapDV7ToHevc))
        player = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .build()
        // With matching on, the display rate changes only when the switch is seamless, so playback
        // is never interrupted for it.
        player.videoChangeFrameRateStrategy =
            if (settings.frameRateMatching) C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_ONLY_IF_SEAMLESS
            else C.VIDEO_CHANGE_FRAME_RATE_STRATEGY_OFF
        // Registered once for the player's lifetime; it drives progress, track lists, cues and
        // error recovery.
        player.addListener(PlayerListener())
        // Opens the connection pool early, before the first source is prepared.
        scope.launch(Dispatchers.IO) { runCatching { okHttpClientForWarmup() } }
    }

    /** Switches to a source given by URL (a new URL from the caller, such as a resolved torrent stream). */
    fun playUrl(url: String, startPositionMs: Long) {
        // A URL already in the list reuses its option, so its id and retry counters carry over. An
        // unlisted URL gets a new option built from the URL itself.
        val known = _sources.value.firstOrNull { it.url == url }
        startSource(known ?: PlayerSourceOption(url, url, "Source", null, null, null, -1, ""), startPositionMs)
    }

    private fun startSource(source: PlayerSourceOption, startPositionMs: Long) {
        // Set before any branch so retry and onPlayerError see the source even while a torrent is
        // still resolving.
        _currentSource.value = source
        if (source.url.startsWith("magnet:")) {
            // The torrent engine serves the file locally; playback starts when it reports the URL.
            loadToken++
            torrentStartPositionMs = startPositionMs
            // Stops the old stream so it does not keep playing while the engine starts. The token
            // bump above also drops any prepare still in flight.
            player.stop()
            _uiState.value = _uiState.value.copy(isBuffering = true, errorMessage = null)
            // The callback is handed the local stream URL as a String when the engine reports it.
            onStartTorrent(source.url, source.fileIdx, source.fileName, SurfaceFunction(this, source, source.url, 1) as (String) -> Unit)
        } else {
            // A non-magnet URL is prepared right away from the requested position.
            prepareSource(source, startPositionMs, playWhenReady = true, clearError = true)
        }
    }

    /** Prepares source from startPositionMs; a newer prepare or release cancels this one. */
    internal fun prepareSource(
        source: PlayerSourceOption,
        startPositionMs: Long,
        playWhenReady: Boolean,
        clearError: Boolean,
    ) {
        // A released backend ignores new prepares, because the player can no longer take a source.
        if (released) return
        // Taken before the coroutine starts, so a later call, or a magnet start, invalidates this
        // one even if it is still building its media source.
        val token = ++loadToken
        if (clearError) _uiState.value = _uiState.value.copy(errorMessage = null)
        _uiState.value = _uiState.value.copy(isBuffering = true)
        // The client's lock may be handed back on the warm-up's thread; the player takes the source on the main thread.
        scope.launch(Dispatchers.Main.immediate) {
            val mediaSource = runCatching {
                okHttpClientForPrepare()
                createMediaSourceForPrepare(source, PlayerLoadRequest(title, startPositionMs, playWhenReady))
            }.getOrElse { error ->
                if (token == loadToken) _uiState.value = _uiState.value.copy(isBuffering = false, errorMessage = error.message ?: "Could not open the source")
                return@launch
            }
            // A second check after the suspending work, because release or a newer load may have
            // happened while the source was being built.
            if (released || token != loadToken) return@launch
            // A negative start position is clamped to 0, so a value below zero starts from the
            // beginning.
            player.setMediaSource(mediaSource, startPositionMs.coerceAtLeast(0L))
            player.playWhenReady = playWhenReady
            player.prepare()
            // Does nothing if the progress loop is already running, so repeated prepares never
            // start a second loop.
            startProgressUpdates()
        }
    }

    /**
     * The mutex makes concurrent callers share one client. Because the warm-up HEAD request runs
     * inside the lock, any caller arriving meanwhile waits until that request finishes or times
     * out.
     */
    internal suspend fun getOrCreateOkHttpClient(isWarmup: Boolean = false): OkHttpClient = okHttpMutex.withLock {
        val client = okHttpClient ?: OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()
            .also { okHttpClient = it }
        // Only the warm-up call makes the network request; other callers just get the client.
        if (isWarmup) {
            // A HEAD request to the first http source resolves DNS and TLS ahead of the player.
            val url = _sources.value.firstOrNull()?.url
            if (url != null && url.startsWith("http")) {
                withContext(Dispatchers.IO) {
                    // The response is closed at once and any failure is swallowed, since the
                    // request only prepares DNS and TLS.
                    runCatching { client.newCall(Request.Builder().url(url).head().build()).execute().close() }
                }
            }
        }
        client
    }

    /**
     * Same "ext:" form that trackIdOf keeps and that filterSourceEntry and mapSourceEntry build,
     * so ids from all three compare equal.
     */
    internal fun externalSubtitleTrackId(id: String): String = "ext:$id"

    internal fun inferSubtitleMimeType(url: String): String? {
        // Uses the last path segment, so a query string is ignored: ".../subs.SRT?x=1" gives
        // "subs.srt", which maps to SubRip. The whole URL is used only when there is no path
        // segment.
        val path = Uri.parse(url).lastPathSegment?.lowercase() ?: url.lowercase()
        // The extension check is case-insensitive. An unknown extension returns null, which
        // mapSourceEntry turns into an unsupported track.
        return when {
            path.endsWith(".srt") -> MimeTypes.APPLICATION_SUBRIP
            path.endsWith(".vtt") || path.endsWith(".webvtt") -> MimeTypes.TEXT_VTT
            path.endsWith(".ass") || path.endsWith(".ssa") -> MimeTypes.TEXT_SSA
            path.endsWith(".ttml") || path.endsWith(".dfxp") || path.endsWith(".xml") -> MimeTypes.APPLICATION_TTML
            else -> null
        }
    }

    /**
     * A new factory is made for each call. Cross-protocol redirects are allowed so an HTTP link
     * that redirects to HTTPS, or back, still opens; the timeouts match the OkHttp client.
     */
    internal fun createMediaSource(url: String, mediaItem: MediaItem): MediaSource {
        val httpFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setConnectTimeoutMs(15_000)
            .setReadTimeoutMs(30_000)
        val dataSourceFactory = DefaultDataSource.Factory(context, httpFactory)
        return DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem)
    }

    private fun startProgressUpdates() {
        if (progressJob?.isActive == true) return
        // Runs on the scope's own dispatcher, every 500 ms, until the scope is cancelled, release
        // sets released, or release cancels the job.
        progressJob = scope.launch {
            while (isActive && !released) {
                publishProgress()
                delay(500)
            }
        }
    }

    private fun publishProgress() {
        // currentPosition can be negative around a reset, so it is clamped to 0 before it is
        // stored.
        val position = player.currentPosition.coerceAtLeast(0L)
        lastPositionMs.set(position)
        // An unknown or zero duration is published as 0. For example, while a live or unprepared
        // stream reports TIME_UNSET, the UI sees 0.
        val duration = player.duration.takeIf { it != C.TIME_UNSET && it > 0 } ?: 0L
        _uiState.value = _uiState.value.copy(
            positionMs = position,
            durationMs = duration,
            bufferedPositionMs = player.bufferedPosition,
            isPlaying = player.isPlaying,
            playWhenReady = player.playWhenReady,
            isBuffering = player.playbackState == Player.STATE_BUFFERING,
            isEnded = player.playbackState == Player.STATE_ENDED,
        )
    }

    override fun togglePlayPause() {
        // From the ended state the player is first rewound to 0, so a toggle after the end
        // restarts from the start.
        if (player.playbackState == Player.STATE_ENDED) player.seekTo(0L)
        player.playWhenReady = !player.playWhenReady
        // Published at once so the UI does not wait for the next 500 ms tick.
        publishProgress()
    }

    override fun seekBy(deltaMs: Long) {
        // Relies on seekTo for clamping; for example, seeking back 10 s at position 4 s lands on
        // 0.
        seekTo(player.currentPosition + deltaMs)
    }

    override fun seekTo(positionMs: Long) {
        val duration = player.duration.takeIf { it != C.TIME_UNSET && it > 0 }
        // The target is clamped to 0 below and to the duration above when the duration is known.
        // For example, with a duration of 60 000 ms, 70 000 becomes 60 000 and -500 becomes 0;
        // with TIME_UNSET there is no upper bound.
        val target = positionMs.coerceAtLeast(0L).let { if (duration != null) it.coerceAtMost(duration) else it }
        player.seekTo(target)
        publishProgress()
    }

    override fun selectAudioTrack(trackId: String) {
        // The selected id and the recovery job change only when the id matched a current track; an
        // unknown id leaves everything as it was.
        if (applyTrackOverride(C.TRACK_TYPE_AUDIO, trackId)) {
            _selectedAudioTrackId.value = trackId
            scheduleAudioSwitchRecovery()
        }
    }

    override fun selectSubtitleTrack(trackId: String?) {
        if (trackId == null || trackId == SUBTITLE_OFF_ID) {
            // Null and SUBTITLE_OFF_ID both disable the text type rather than clearing an
            // override, so a later track choice must re-enable it, which applyTrackOverride does.
            player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                .build()
            _selectedSubtitleTrackId.value = SUBTITLE_OFF_ID
            return
        }
        if (applyTrackOverride(C.TRACK_TYPE_TEXT, trackId)) _selectedSubtitleTrackId.value = trackId
    }

    override fun selectSource(sourceId: String) {
        val source = _sources.value.firstOrNull { it.id == sourceId } ?: return
        // Choosing the source already playing is ignored, so the current stream is not restarted.
        if (source.id == _currentSource.value?.id) return
        // The new source resumes at the old source's position.
        startSource(source, player.currentPosition)
    }

    override fun retry() {
        val source = _currentSource.value ?: return
        // Restarts the current source, a magnet one included, from the last published position
        // instead of the player's, which may have been reset by the error.
        startSource(source, positionGetter())
    }

    override fun updateSubtitleStyle(style: SubtitleStyle) {
        _subtitleStyle.value = style
        // Cues posted earlier keep their old delay; the new delayMs applies from the next onCues
        // call.
        subtitleOverlay?.let { applySubtitleStyle(it, style) }
    }

    fun release() {
        if (released) return
        released = true
        // released is set first so coroutines that resume after this point bail out. The handler
        // is cleared so delayed cue posts do not reach the overlay after the player is gone.
        progressJob?.cancel()
        audioRecoveryJob?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        player.release()
    }

    /**
     * After release the player is not read; the last published value is returned instead.
     */
    val currentPositionMs: Long get() = if (released) lastPositionMs.get() else player.currentPosition
    val durationMs: Long get() = _uiState.value.durationMs

    private fun applyTrackOverride(trackType: Int, trackId: String): Boolean {
        val tracks = player.currentTracks
        // Scans groups of the requested type in order and overrides with the first track whose id
        // matches. Re-enabling the type undoes an earlier subtitle-off.
        tracks.groups.forEachIndexed { groupIndex, group ->
            if (group.type != trackType) return@forEachIndexed
            for (trackIndex in 0 until group.length) {
                if (trackIdOf(group, groupIndex, trackIndex) == trackId) {
                    player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                        .setTrackTypeDisabled(trackType, false)
                        .setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, trackIndex))
                        .build()
                    return true
                }
            }
        }
        return false
    }

    /** After an audio switch some decoders stall; a short seek back restarts the audio renderer. */
    private fun scheduleAudioSwitchRecovery() {
        // Cancelling any earlier job means only the latest audio switch is checked.
        audioRecoveryJob?.cancel()
        audioRecoveryJob = scope.launch {
            delay(AUDIO_SWITCH_RECOVERY_DELAY_MS)
            // Seeks only if, after the delay, the player still wants to play but is stuck
            // buffering; a paused or playing player is left alone.
            if (!released && player.playWhenReady && player.playbackState == Player.STATE_BUFFERING) {
                // Clamped at 0, so a stall near the start seeks to the beginning.
                player.seekTo((player.currentPosition - AUDIO_SWITCH_RECOVERY_SEEK_BACK_MS).coerceAtLeast(0L))
            }
        }
    }

    private fun trackIdOf(group: Tracks.Group, groupIndex: Int, trackIndex: Int): String {
        val format = group.getTrackFormat(trackIndex)
        // The merged source names each format "<child index>:<id>"; a side-loaded one keeps its "ext:<id>" after that.
        val id = format.id?.substringAfter(':')
        // The positional id is type:group:track. For example, the third track of group 0 of audio
        // type (C.TRACK_TYPE_AUDIO is 1) is "1:0:2". It changes if the group order changes.
        return if (id != null && id.startsWith("ext:")) id else "${group.type}:$groupIndex:$trackIndex"
    }

    private fun trackLabel(group: Tracks.Group, trackIndex: Int): String {
        val format = group.getTrackFormat(trackIndex)
        // The language name is used only when there is no label, so a labelled track does not
        // repeat its language.
        val language = format.language?.let { languageDisplayName(normalizeLanguageKey(it)) }
        val parts = listOfNotNull(
            format.label?.takeIf { it.isNotBlank() },
            language.takeIf { format.label.isNullOrBlank() },
            format.sampleMimeType?.substringAfter('/')?.uppercase()?.takeIf { group.type == C.TRACK_TYPE_AUDIO },
            format.channelCount.takeIf { it > 0 }?.let { channels -> if (channels == 6) "5.1" else if (channels == 8) "7.1" else "${channels}ch" },
        )
        // If nothing is known the label falls back to a 1-based number, so trackIndex 0 shows
        // "Track 1".
        return parts.joinToString(" · ").ifBlank { "Track ${trackIndex + 1}" }
    }

    private fun publishTracks(tracks: Tracks) {
        val audio = ArrayList<PlayerTrackOption>()
        val text = ArrayList<PlayerTrackOption>()
        var selectedAudio: String? = null
        var selectedText: String? = null
        // Video and other track types are walked but fall through the when, so only audio and text
        // are listed.
        tracks.groups.forEachIndexed { groupIndex, group ->
            for (trackIndex in 0 until group.length) {
                val option = PlayerTrackOption(
                    trackIdOf(group, groupIndex, trackIndex),
                    trackLabel(group, trackIndex),
                    group.getTrackFormat(trackIndex).language,
                    group.isTrackSupported(trackIndex),
                )
                when (group.type) {
                    C.TRACK_TYPE_AUDIO -> {
                        audio += option
                        if (group.isTrackSelected(trackIndex)) selectedAudio = option.id
                    }
                    C.TRACK_TYPE_TEXT -> {
                        text += option
                        if (group.isTrackSelected(trackIndex)) selectedText = option.id
                    }
                }
            }
        }
        // Side-loaded files the player has not listed yet still appear, so they can be chosen.
        val listed = text.mapTo(HashSet()) { it.id }
        // An entry is added only if "ext:<key>" is not already among the listed ids, so a file the
        // player has loaded is never shown twice.
        externalSubtitleSources.entries
            .filter { MapEntryFunction(listed, this, "ext:", 0).invoke(it) as Boolean }
            .mapTo(text) { MapEntryFunction(listed, this, "ext:", 1).invoke(it) as PlayerTrackOption }
        _audioTracks.value = audio
        _subtitleTracks.value = text
        _selectedAudioTrackId.value = selectedAudio
        // With no selected text track the state reads SUBTITLE_OFF_ID instead of null, matching
        // what selectSubtitleTrack publishes.
        _selectedSubtitleTrackId.value = selectedText ?: SUBTITLE_OFF_ID
        // The saved choices of the last session apply once their tracks are known.
        pendingAudioTrackId?.let { id -> if (audio.any { it.id == id }) { pendingAudioTrackId = null; if (id != selectedAudio) selectAudioTrack(id) } }
        // SUBTITLE_OFF_ID needs no matching track, so a saved "off" choice applies on the first
        // track event.
        pendingSubtitleTrackId?.let { id ->
            if (id == SUBTITLE_OFF_ID || text.any { it.id == id }) { pendingSubtitleTrackId = null; if (id != selectedText) selectSubtitleTrack(id) }
        }
    }

    /**
     * Covers the IO code block from IO_UNSPECIFIED through IO_NO_PERMISSION, plus falling behind a
     * live window, which a restart can also recover from.
     */
    private fun isIoError(error: PlaybackException): Boolean =
        error.errorCode in PlaybackException.ERROR_CODE_IO_UNSPECIFIED..PlaybackException.ERROR_CODE_IO_NO_PERMISSION ||
            error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW

    /**
     * Covers the audio track errors from AUDIO_TRACK_INIT_FAILED through
     * AUDIO_TRACK_OFFLOAD_INIT_FAILED.
     */
    private fun isAudioError(error: PlaybackException): Boolean =
        error.errorCode in PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED..PlaybackException.ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED

    private inner class PlayerListener : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // Any batch of events republishes the state at once, in between the 500 ms ticks.
            publishProgress()
        }

        override fun onTracksChanged(tracks: Tracks) {
            publishTracks(tracks)
        }

        override fun onCues(cueGroup: CueGroup) {
            val overlay = subtitleOverlay ?: return
            // Read at each cue change, so a new delay takes effect with the next cue.
            val delayMs = _subtitleStyle.value.delayMs
            // A delay holds each cue change back; without one the cues show at once.
            if (delayMs <= 0L) overlay.setCues(cueGroup.cues)
            else mainHandler.postDelayed({ overlay.setCues(cueGroup.cues) }, delayMs)
        }

        override fun onPlayerError(error: PlaybackException) {
            val source = _currentSource.value
            // Read before any restart, from the last published value, so the retry resumes where
            // playback was seen last.
            val resume = positionGetter()
            if (source != null && isIoError(error)) {
                val count = ioRetries.getOrDefault(source.id, 0)
                // Once a source has used its quota of IO retries, later IO errors fall through to
                // the audio check and then to the error message.
                if (count < MAX_IO_AUTO_RETRIES_PER_SOURCE) {
                    ioRetries[source.id] = count + 1
                    // The token at the time of the error is handed to the delayed retry together
                    // with the source and the resume position.
                    val token = loadToken
                    scope.launch { retryAfterIoError(IO_AUTO_RETRY_DELAY_MS, token, source, resume, true) }
                    return
                }
            }
            if (source != null && isAudioError(error)) {
                val count = audioRetries.getOrDefault(source.id, 0)
                if (count < MAX_AUDIO_AUTO_RETRIES_PER_SOURCE) {
                    audioRetries[source.id] = count + 1
                    val token = loadToken
                    scope.launch { retryAfterIoError(AUDIO_AUTO_RETRY_DELAY_MS, token, source, resume, true) }
                    return
                }
            }
            // Reached when the error is of neither kind, there is no source, or the retries are
            // used up. Buffering and playing are cleared so the UI shows the error instead of a
            // spinner.
            _uiState.value = _uiState.value.copy(isBuffering = false, isPlaying = false, errorMessage = error.localizedMessage ?: error.errorCodeName)
        }
    }

    @Composable
    override fun Content(modifier: Modifier) = key(this) {
        // A new backend (another episode) gets its own view, so its overlay draws its cues.
        val viewHolder = remember { mutableStateOf<PlayerView?>(null) }
        // Remembered per backend because of key(this); it is refreshed on each recomposition so
        // the update lambda sees the latest style.
        val style = remember { mutableStateOf(_subtitleStyle.value) }
        style.value = _subtitleStyle.value
        AndroidView(
            factory = TopBarFunction(this, viewHolder, 9) as (Context) -> PlayerView,
            modifier = modifier,
            update = SurfaceFunction(this, viewHolder, style, 0) as (PlayerView) -> Unit,
        )
    }

    /**
     * Only the outline is fixed: no window colour and a black drop shadow. Text and background
     * colours come from the style.
     */
    private fun applySubtitleStyle(view: SubtitleView, style: SubtitleStyle) {
        view.setStyle(
            CaptionStyleCompat(
                style.textColor,
                style.backgroundColor,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                Color.BLACK,
                null,
            ),
        )
        // sizePercent scales media3's default fraction (0.0533): 100 keeps it and 150 gives about
        // 0.08 of the view height.
        view.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * style.sizePercent / 100f)
        // offsetPercent raises the cues above the default padding of 0.08. For example, 10 gives
        // 0.18, and -20 would give -0.12, which the clamp to the range 0 to 0.9 turns into 0.
        view.setBottomPaddingFraction((SubtitleView.DEFAULT_BOTTOM_PADDING_FRACTION + style.offsetPercent / 100f).coerceIn(0f, 0.9f))
    }

    companion object {
        /** AndroidView factory: a controller-less PlayerView with a subtitle overlay the backend drives. */
        @JvmStatic
        fun createPlayerView(backend: ExoPlayerBackend, viewHolder: MutableState<PlayerView?>, context: Context): Any {
            val view = PlayerView(context)
            // No controller is shown, so any on-screen controls come from the caller's own UI.
            view.useController = false
            view.setShutterBackgroundColor(Color.BLACK)
            // The last frame stays on screen while the player switches sources instead of going
            // black.
            view.setKeepContentOnPlayerReset(true)
            view.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            // The built-in subtitle view shows cues at once; the overlay can hold them back by the delay.
            view.subtitleView?.visibility = android.view.View.GONE
            val overlay = SubtitleView(context)
            view.addView(overlay, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // Each new view replaces the overlay, so cues go to the view created last.
            backend.subtitleOverlay = overlay
            backend.applySubtitleStyle(overlay, backend._subtitleStyle.value)
            viewHolder.value = view
            return view
        }

        /** AndroidView update: attaches the player and applies the current subtitle look. */
        @JvmStatic
        fun bindPlayerView(
            backend: ExoPlayerBackend,
            viewHolder: MutableState<PlayerView?>,
            style: MutableState<SubtitleStyle>,
            view: PlayerView,
        ): Any {
            // Identity check so recomposition does not reattach the same player; a released player
            // is never attached.
            if (view.player !== backend.player && !backend.released) view.player = backend.player
            viewHolder.value = view
            // Reapplies the remembered style on each update, so style changes reach the overlay
            // even when the view is reused.
            backend.subtitleOverlay?.let { backend.applySubtitleStyle(it, style.value) }
            return Unit
        }

        /** The torrent engine reported the local URL of magnetUrl: play source from there. */
        @JvmStatic
        fun resolveSource(backend: ExoPlayerBackend, source: PlayerSourceOption, magnetUrl: String, localUrl: String): Any {
            // Ignores a report that arrives after release or after the user moved to another
            // source, because the current URL then no longer equals the magnet URL.
            if (backend.released || backend._currentSource.value?.url != magnetUrl) return Unit
            // Only the URL is replaced. currentSource keeps the magnet option and its id, so retry
            // starts the torrent again and retry counters stay on the same id.
            backend.prepareSource(source.copy(url = localUrl), backend.torrentStartPositionMs, playWhenReady = true, clearError = true)
            return Unit
        }

        /** Keeps the side-loaded subtitle entries whose track the player has not listed. */
        @JvmStatic
        fun filterSourceEntry(listedIds: Set<*>, backend: ExoPlayerBackend, prefix: String, entry: Map.Entry<*, *>): Any =
            "$prefix${entry.key}" !in listedIds

        /** A track option for a side-loaded subtitle entry; without a known format it cannot be decoded. */
        @JvmStatic
        fun mapSourceEntry(listedIds: Set<*>, backend: ExoPlayerBackend, prefix: String, entry: Map.Entry<*, *>): Any {
            val subtitle = entry.value as ExternalSubtitle
            return PlayerTrackOption(
                "$prefix${subtitle.id}",
                subtitle.label,
                subtitle.language,
                supported = backend.inferSubtitleMimeType(subtitle.url) != null,
            )
        }

        /** "key: value" of a map entry. */
        @JvmStatic
        fun formatEntry(entry: Map.Entry<*, *>): Any = "${entry.key}: ${entry.value}"

        /** The backend's UI state, as remembered by the surface. */
        @JvmStatic
        fun playerState(backend: ExoPlayerBackend): Any = backend.uiState

        private fun codecSelector(mapDV7ToHevc: Boolean): MediaCodecSelector =
            MediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
                val decoders = MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
                // Devices without a Dolby Vision decoder play profile 7 through its HEVC base layer.
                if (mapDV7ToHevc && mimeType == MimeTypes.VIDEO_DOLBY_VISION && decoders.isEmpty()) {
                    MediaCodecUtil.getDecoderInfos(MimeTypes.VIDEO_H265, requiresSecureDecoder, requiresTunnelingDecoder)
                } else {
                    decoders
                }
            }
    }
}
