/*
 * Checks StreamSortingService.sortAndFilter on six streams described only by their name and title
 * text, plus a size hint on one. A single profile is changed by copy for each case. With every
 * filter empty, the size limit at 0 and sorting off, the list comes back unchanged. Each filter
 * drops streams but keeps the rest in input order, and sorting reorders the list only once
 * sourceSortingEnabled is set.
 */
package com.galvelin.app.data.stream

import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.model.stremio.StreamBehaviorHints
import org.junit.Assert.assertEquals
import org.junit.Test

class StreamSortingServiceTest {
    private val service = StreamSortingService()

    /**
     * Baseline profile: sourceEnabledQualities, sourceExcludePhrases and sourceExcludedFormats are
     * empty, sourceMaxSizeGb is 0 and sorting is off. The first assertion shows that this
     * combination filters nothing.
     */
    private val profile = ProfileEntity(
        name = "P", themeId = "dark", avatarRef = "avatar_1", roundCorners = true, hubRoundCorners = false,
        continueWatchingShape = "landscape", navPosition = "left", splashEnabled = true,
        homeTabLayout = "cinematic", moviesTabLayout = "grid", seriesTabLayout = "grid",
        homeHeroCategory = null, homeHeroPosterCount = 5, homeHeroAutoScrollSeconds = 8,
        moviesHeroCategory = null, moviesHeroPosterCount = 5, moviesHeroAutoScrollSeconds = 8,
        seriesHeroCategory = null, seriesHeroPosterCount = 5, seriesHeroAutoScrollSeconds = 8,
        tunnelingEnabled = false, mapDV7ToHevc = false, decoderPriority = 1, frameRateMatching = false,
        playerPreference = "internal", autoplayNextEpisode = true, autoplayThresholdMode = "percent",
        autoplayThresholdPercent = 95, autoplayThresholdSeconds = 30, autoSelectSource = false,
        rememberSourceSelection = true, sourceSortingEnabled = false, sourceSortPrimary = "quality",
        sourceSortSecondary = "size", sourceEnabledQualities = "", sourceExcludePhrases = "",
        sourceMaxSizeGb = 0, sourceExcludedFormats = "", skipIntro = true, preferredAudioLanguage = "en",
        preferredAudioLanguageSecondary = "", preferredSubtitleLanguage = "en", preferredSubtitleLanguageSecondary = "",
        subtitleSize = 100, subtitleOffset = 0, subtitleTextColor = 0xFFFFFFFFL, subtitleBackgroundColor = 0x80000000L,
    )

    private val cam = Stream(name = "HDCAM", title = "Movie.2024.HDCAM.x264 1.4 GB")
    private val hd720 = Stream(name = "720p", title = "Movie.2024.720p.WEB 900 MB")
    private val hd1080Small = Stream(name = "1080p", title = "Movie.2024.1080p.WEB 2.1 GB")
    private val hd1080Big = Stream(name = "1080p", title = "Movie.2024.1080p.BluRay.DTS 9.5 GB")
    /**
     * Its title carries no size, so its 15 GB comes only from the byte count in the behavior
     * hints.
     */
    private val uhd = Stream(name = "4K", title = "Movie.2024.2160p.HDR.x265",
        behaviorHints = StreamBehaviorHints("Movie.2024.2160p.HDR.x265.mkv", 15_000_000_000))
    /**
     * It has no quality label and no size anywhere in its text.
     */
    private val unknown = Stream(name = "Direct", title = "Movie.2024 Hindi dub")
    private val all = listOf(cam, hd720, hd1080Small, uhd, hd1080Big, unknown)

    @Test
    fun filtersFollowQualitiesFormatsSizeAndPhrases() {
        assertEquals(all, service.sortAndFilter(all, profile))
        // The list is split on commas with spaces trimmed. 4k matches the 4K/2160p stream and
        // 1080p matches both 1080p streams, so cam, 720p and the unlabeled stream are removed.
        assertEquals(listOf(hd1080Small, uhd, hd1080Big),
            service.sortAndFilter(all, profile.copy(sourceEnabledQualities = "4k, 1080p")))
        // Format words match the title text regardless of case: HDR removes uhd and DTS removes
        // hd1080Big.
        assertEquals(listOf(cam, hd720, hd1080Small, unknown),
            service.sortAndFilter(all, profile.copy(sourceExcludedFormats = "hdr,dts")))
        // 9.5 GB from the title and 15 GB from the size hint are over 9; the one without a size stays.
        assertEquals(listOf(cam, hd720, hd1080Small, unknown),
            service.sortAndFilter(all, profile.copy(sourceMaxSizeGb = 9)))
        // Phrases also match regardless of case: HINDI drops the dubbed stream and hdcam drops the
        // cam one.
        assertEquals(listOf(hd720, hd1080Small, uhd, hd1080Big),
            service.sortAndFilter(all, profile.copy(sourceExcludePhrases = "HINDI,hdcam")))
    }

    @Test
    fun sortsByPrimaryThenSecondaryKeyWhenEnabled() {
        val sorting = profile.copy(sourceSortingEnabled = true)
        // Quality comes first, best down: 2160p, then the two 1080p streams ordered by size (9.5
        // GB ahead of 2.1 GB), then 720p, the unlabeled stream, and the cam last.
        assertEquals(listOf(uhd, hd1080Big, hd1080Small, hd720, unknown, cam), service.sortAndFilter(all, sorting))
        // Size comes first, largest down: 15, 9.5, 2.1, 1.4 and 0.9 GB, with the stream of unknown
        // size last.
        assertEquals(listOf(uhd, hd1080Big, hd1080Small, cam, hd720, unknown),
            service.sortAndFilter(all, sorting.copy(sourceSortPrimary = "size", sourceSortSecondary = "quality")))
    }
}
