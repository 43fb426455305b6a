package com.galvelin.app

import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.player.PlaybackTrackSelection
import com.galvelin.app.data.player.PlaybackTrackSelectionStore
import com.galvelin.app.data.player.SourceSelectionStore
import com.galvelin.app.domain.AddonSubtitle
import com.galvelin.app.ui.player.PlayerSessionResult
import com.galvelin.app.ui.player.base.PlayerSourceOption

/**
 * What a finished player session leaves behind: its track choices for the playback id, the
 * played source (when the profile remembers sources) and the resume hint for details.
 */
internal fun handlePlayerSessionEnd(
    result: PlayerSessionResult,
    playbackId: String,
    trackStore: PlaybackTrackSelectionStore,
    sourceStore: SourceSelectionStore,
    pending: PendingSourceSelection?,
    clearPending: () -> Unit,
    setResumeHint: (String?) -> Unit,
    rememberSourceSelection: Boolean,
) {
    if (playbackId.isNotBlank()) {
        trackStore.saveSelection(
            playbackId,
            PlaybackTrackSelection(result.audioTrackId, result.subtitleTrackId, result.subtitleDelayMs),
        )
    }
    if (pending != null) {
        // The source that really played may differ from the one chosen, after a switch in the player.
        val played = pending.streams.firstOrNull { resolvePlayableSourceUrl(it) == result.sourceUrl } ?: pending.stream
        sourceStore.saveSelection(pending.playbackId, if (rememberSourceSelection) played else null)
        clearPending()
    }
    setResumeHint(playbackId.ifBlank { null })
}

/** The URL the player opens: the stream's own URL, or a magnet link for a torrent. */
internal fun resolvePlayableSourceUrl(stream: Stream): String? =
    stream.url?.takeIf { it.isNotBlank() }
        ?: stream.infoHash?.takeIf { it.isNotBlank() }?.let { "magnet:?xt=urn:btih:$it" }

/** One line naming a source: its provider name and title. */
internal fun sourceDisplayLabel(stream: Stream): String =
    listOfNotNull(stream.name, stream.title ?: stream.description)
        .map { it.replace('\n', ' ').trim() }
        .filter { it.isNotEmpty() }
        .joinToString(" · ")
        .ifEmpty { "Source" }

/** The addon subtitles of a stream, as the player takes them. */
internal fun buildSubtitlePayload(stream: Stream, addonSubs: List<AddonSubtitle>): List<PlayerSubtitlePayload> =
    addonSubs.mapIndexed { index, sub ->
        PlayerSubtitlePayload(
            id = sub.id ?: "addon-$index",
            url = sub.url,
            name = sub.lang ?: "Subtitle ${index + 1}",
            language = sub.lang,
        )
    }

/** The playable sources offered in the player, the selected one (if given) first, one per URL. */
internal fun buildSourcePayload(streams: List<Stream>, selected: Stream? = null): List<PlayerSourceOption> =
    (listOfNotNull(selected) + streams).mapNotNull { stream ->
        val sourceUrl = resolvePlayableSourceUrl(stream) ?: return@mapNotNull null
        // The resolved URL is used as both the option id and its URL. A missing file index
        // becomes -1 and a missing filename becomes an empty string, the same defaults
        // used for the torrent intent. distinctBy keeps the first stream for each URL.
        PlayerSourceOption(
            sourceUrl,
            sourceUrl,
            sourceDisplayLabel(stream),
            stream.name,
            stream.title,
            stream.description,
            stream.fileIdx ?: -1,
            stream.behaviorHints?.filename ?: ""
        )
    }.distinctBy { it.url }
