@file:JvmName("LanguageNormalizationKt")

package com.galvelin.app.ui.player.base

import java.text.Collator
import java.util.Locale

/** The device language, used when the profile names no preferred language. */
fun preferredLanguage(): Any = Locale.getDefault().language

/** The language tried after the preferred ones. */
fun fallbackLanguage(): Any = "en"

/**
 * Reduces a track or file language ("eng", "en-US", "English") to one comparable key ("en").
 * Blank or unknown values give "und".
 */
internal fun normalizeLanguageKey(language: String?): String {
    val raw = language?.trim().orEmpty()
    if (raw.isEmpty() || raw.equals("und", ignoreCase = true)) return "und"
    val tag = raw.replace('_', '-').substringBefore('-').lowercase(Locale.ROOT)
    if (tag.length == 2) return tag
    if (tag.length == 3) {
        Locale.getISOLanguages().firstOrNull { iso ->
            runCatching { Locale(iso).isO3Language }.getOrNull() == tag
        }?.let { return it }
        // ISO 639-2/B codes that differ from the terminology codes Locale knows
        BIBLIOGRAPHIC_CODES[tag]?.let { return it }
    }
    // A written-out name such as "English" or "Português [BR]"
    val name = raw.replace(BRACKET_CONTENT_REGEX, "").replace(NON_LETTER_DIGIT_REGEX, " ")
        .replace(WHITESPACE_REGEX, " ").trim()
    Locale.getISOLanguages().firstOrNull { iso ->
        val locale = Locale(iso)
        locale.getDisplayLanguage(Locale.ENGLISH).equals(name, ignoreCase = true) ||
            locale.getDisplayLanguage(locale).equals(name, ignoreCase = true)
    }?.let { return it }
    return name.lowercase(Locale.ROOT).ifEmpty { "und" }
}

private val BIBLIOGRAPHIC_CODES = mapOf(
    "ger" to "de", "fre" to "fr", "dut" to "nl", "chi" to "zh", "cze" to "cs", "gre" to "el",
    "per" to "fa", "rum" to "ro", "slo" to "sk", "alb" to "sq", "arm" to "hy", "baq" to "eu",
    "bur" to "my", "geo" to "ka", "ice" to "is", "mac" to "mk", "may" to "ms", "wel" to "cy",
)

/** The name shown for a language key, in the device language. */
internal fun languageDisplayName(key: String): String {
    if (key == "und") return "Unknown"
    if (key.length !in 2..3) return key.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    val name = Locale(key).getDisplayLanguage(Locale.getDefault())
    return if (name.isBlank() || name.equals(key, ignoreCase = true)) key.uppercase(Locale.ROOT)
    else name.replaceFirstChar { it.titlecase(Locale.getDefault()) }
}

/** The preferred language keys of a profile, in order, blanks replaced by the device and fallback languages. */
internal fun preferredLanguageKeys(primary: String, secondary: String): List<String> {
    val first = primary.ifBlank { preferredLanguage() as String }
    val second = secondary.ifBlank { fallbackLanguage() as String }
    return listOf(first, second).map(::normalizeLanguageKey).filter { it != "und" }.distinct()
}

/**
 * Groups audio tracks by language: preferred languages first, then the others by name.
 */
internal fun buildAudioLanguageGroups(
    tracks: List<PlayerTrackOption>,
    preferredKeys: List<String>,
): List<AudioLanguageGroup> {
    val groups = tracks.groupBy { normalizeLanguageKey(it.language) }
        .map { (key, groupTracks) -> AudioLanguageGroup(key, languageDisplayName(key), groupTracks) }
    val byName = LanguageGroupComparator(Collator.getInstance(), 0)
    return groups.sortedWith(
        compareBy<AudioLanguageGroup> { group -> preferredKeys.indexOf(group.key).let { if (it < 0) Int.MAX_VALUE else it } }
            .then(ComparatorAdapter(0, byName) as Comparator<AudioLanguageGroup>),
    )
}

/**
 * Groups subtitle tracks by language behind a leading "Off" group; preferred languages come first.
 */
internal fun buildSubtitleLanguageGroups(
    tracks: List<PlayerTrackOption>,
    preferredKeys: List<String>,
): List<SubtitleLanguageGroup> {
    val groups = tracks.groupBy { normalizeLanguageKey(it.language) }
        .map { (key, groupTracks) -> SubtitleLanguageGroup(key, languageDisplayName(key), groupTracks, isOffGroup = false) }
    val byName = LanguageGroupComparator(Collator.getInstance(), 1)
    val sorted = groups.sortedWith(
        compareBy<SubtitleLanguageGroup> { group -> preferredKeys.indexOf(group.key).let { if (it < 0) Int.MAX_VALUE else it } }
            .then(ComparatorAdapter(1, byName) as Comparator<SubtitleLanguageGroup>),
    )
    val off = SubtitleLanguageGroup(
        SUBTITLE_OFF_ID,
        "Off",
        listOf(PlayerTrackOption(SUBTITLE_OFF_ID, "Off", null)),
        isOffGroup = true,
    )
    return listOf(off) + sorted
}
