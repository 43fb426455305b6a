package com.galvelin.app.data.stream

import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.Stream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Applies a profile's source preferences to a stream list. Quality, formats and size are read from
 * the stream's name, title, description and filename (size from the videoSize hint first).
 * Quality keys: 4k, 1080p, 720p, sd, cam, unknown; format keys: dv, hdr, dts, dolby, hevc, av1, 3d;
 * sort keys: quality (best first), size (largest first), anything else keeps the addons' order.
 */
@Singleton
class StreamSortingService @Inject constructor() {

    /**
     * Drops streams of a quality not enabled (an empty list enables all), with an excluded format,
     * above the maximum size (0 = no limit; unknown sizes stay) or containing an excluded phrase,
     * then sorts by the primary and secondary key when sorting is on.
     */
    fun sortAndFilter(streams: List<Stream>, profile: ProfileEntity): List<Stream> {
        val qualities = keys(profile.sourceEnabledQualities)
        val formats = keys(profile.sourceExcludedFormats)
        val phrases = keys(profile.sourceExcludePhrases)
        val maxBytes = profile.sourceMaxSizeGb * GB
        val kept = streams.filter { stream ->
            val text = text(stream)
            val size = sizeBytes(stream, text)
            (qualities.isEmpty() || quality(text) in qualities) &&
                formats(text).none { it in formats } &&
                (maxBytes <= 0 || size == null || size <= maxBytes) &&
                phrases.none { text.contains(it) }
        }
        if (!profile.sourceSortingEnabled) return kept
        return kept.sortedWith(comparator(profile.sourceSortPrimary).then(comparator(profile.sourceSortSecondary)))
    }

    private fun comparator(key: String): Comparator<Stream> = when (key) {
        "quality" -> compareBy { QUALITY_ORDER.indexOf(quality(text(it))) }
        "size" -> compareByDescending { sizeBytes(it, text(it)) ?: -1L }
        else -> Comparator { _, _ -> 0 }
    }

    private fun keys(csv: String): Set<String> =
        csv.split(',').map { it.trim().lowercase() }.filter { it.isNotEmpty() }.toSet()

    private fun text(stream: Stream): String =
        listOfNotNull(stream.name, stream.title, stream.description, stream.behaviorHints?.filename)
            .joinToString(" ").lowercase()

    private fun quality(text: String): String = when {
        Regex("\\b(cam|hdcam|camrip|ts|hdts|telesync)\\b").containsMatchIn(text) -> "cam"
        Regex("2160p|\\b4k\\b|\\buhd\\b").containsMatchIn(text) -> "4k"
        text.contains("1080p") -> "1080p"
        text.contains("720p") -> "720p"
        Regex("480p|360p|\\bsd\\b").containsMatchIn(text) -> "sd"
        else -> "unknown"
    }

    private fun formats(text: String): Set<String> = FORMAT_PATTERNS.filterValues { it.containsMatchIn(text) }.keys

    private fun sizeBytes(stream: Stream, text: String): Long? {
        stream.behaviorHints?.videoSize?.let { return it }
        val match = Regex("(\\d+(?:\\.\\d+)?)\\s*(gb|mb)\\b").find(text) ?: return null
        val value = match.groupValues[1].toDouble()
        return (if (match.groupValues[2] == "gb") value * GB else value * MB).toLong()
    }

    private companion object {
        const val MB = 1024L * 1024L
        const val GB = 1024L * MB
        val QUALITY_ORDER = listOf("4k", "1080p", "720p", "sd", "unknown", "cam")
        val FORMAT_PATTERNS = mapOf(
            "dv" to Regex("dolby ?vision|\\bdovi\\b|\\bdv\\b"),
            "hdr" to Regex("\\bhdr"),
            "dts" to Regex("\\bdts"),
            "dolby" to Regex("atmos|\\bddp?\\+?(5\\.1|7\\.1)?\\b|\\be?ac3\\b|truehd"),
            "hevc" to Regex("hevc|[xh]\\.?265"),
            "av1" to Regex("\\bav1\\b"),
            "3d" to Regex("\\b3d\\b"),
        )
    }
}
