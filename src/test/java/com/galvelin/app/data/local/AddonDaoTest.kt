/*
 * Checks AddonDao against a GalvelinDatabase built by DatabaseModule for each test and closed
 * after it. Small builders make addon, catalog, hub row, item, history and profile entities with
 * fixed values apart from the fields a test varies. Each test writes through the DAO, then reads
 * back through its flows (taking the first emission) and one-shot queries. It checks how rows are
 * replaced on a matching key, how lists are ordered, and what each delete removes. The last test
 * checks that replaceRuntimeState swaps five tables and leaves profiles and themes alone.
 */
package com.galvelin.app.data.local

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.di.DatabaseModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonDaoTest {
    private lateinit var db: GalvelinDatabase
    private lateinit var dao: AddonDao

    @Before
    fun open() {
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        dao = DatabaseModule.provideAddonDao(db)
    }

    @After
    fun close() = db.close()

    /**
     * The URL is the first argument and the last argument is the sort order. The id is built from
     * the name, so "A" gives "id.A".
     */
    private fun addon(url: String, name: String, sortOrder: Int) =
        AddonEntity(url, "id.$name", name, "1.0", null, null, false, true, null, "[]", true, true, "[\"movie\"]", "[\"tt\"]", sortOrder)

    /**
     * Only the unique id, the addon URL and the home order vary. Every other field is fixed.
     */
    private fun config(uniqueId: String, url: String, homeOrder: Int = 0) =
        CatalogConfigEntity(uniqueId, url, "Addon", "movie", "top", null, null, true, true, false, homeOrder, 0, 0, false, 20, true)

    private fun hubRow(id: String, homeOrder: Int, moviesOrder: Int, seriesOrder: Int, createdAt: Long) =
        HubRowEntity(id, "Row $id", "poster", true, true, true, homeOrder, moviesOrder, seriesOrder, createdAt)

    private fun item(rowId: String, configId: String, order: Int) = HubRowItemEntity(rowId, configId, "Item $configId", null, order)

    /**
     * The duration is always 100_000, and the position defaults to 0 unless a test sets it.
     */
    private fun history(id: String, type: String, lastWatched: Long, position: Long = 0) =
        WatchHistoryEntity(id, "Title $id", null, position, 100_000, lastWatched, type)

    /**
     * No id is given, so each insert gets a generated one, as the profile test shows.
     */
    private fun profile(name: String) = ProfileEntity(
        name = name, themeId = "dark", avatarRef = "avatar_1", roundCorners = true, hubRoundCorners = false,
        continueWatchingShape = "landscape", navPosition = "left", splashEnabled = true,
        homeTabLayout = "cinematic", moviesTabLayout = "grid", seriesTabLayout = "grid",
        homeHeroCategory = null, homeHeroPosterCount = 5, homeHeroAutoScrollSeconds = 8,
        moviesHeroCategory = "top", moviesHeroPosterCount = 5, moviesHeroAutoScrollSeconds = 8,
        seriesHeroCategory = null, seriesHeroPosterCount = 5, seriesHeroAutoScrollSeconds = 8,
        tunnelingEnabled = false, mapDV7ToHevc = false, decoderPriority = 1, frameRateMatching = false,
        playerPreference = "internal", autoplayNextEpisode = true, autoplayThresholdMode = "percent",
        autoplayThresholdPercent = 95, autoplayThresholdSeconds = 30, autoSelectSource = false,
        rememberSourceSelection = true, sourceSortingEnabled = true, sourceSortPrimary = "quality",
        sourceSortSecondary = "size", sourceEnabledQualities = "4k,1080p", sourceExcludePhrases = "",
        sourceMaxSizeGb = 0, sourceExcludedFormats = "", skipIntro = true, preferredAudioLanguage = "en",
        preferredAudioLanguageSecondary = "", preferredSubtitleLanguage = "en", preferredSubtitleLanguageSecondary = "",
        subtitleSize = 100, subtitleOffset = 0, subtitleTextColor = 0xFFFFFFFFL, subtitleBackgroundColor = 0x80000000L,
    )

    @Test
    fun addonsReplaceOnSameUrlSortAndDeleteByUrl() = runBlocking {
        dao.insertAddons(listOf(addon("https://a", "A", 2), addon("https://b", "B", 1)))
        // The same URL as "A" replaces that row. Its sort order drops from 2 to 0, so "A2" now
        // comes before "B", which has 1.
        dao.insertAddon(addon("https://a", "A2", 0))
        assertEquals(listOf("A2", "B"), dao.getAllAddons().first().map { it.name })
        assertEquals("A2", dao.getAddon("https://a")?.name)

        dao.deleteAddonByUrl("https://a")
        assertEquals(listOf("https://b"), dao.getAllAddons().first().map { it.transportUrl })
        assertNull(dao.getAddon("https://a"))
        dao.clearAddons()
        assertEquals(0, dao.getAllAddons().first().size)
    }

    @Test
    fun catalogConfigsSaveReplaceAndDeleteByAddon() = runBlocking {
        dao.saveCatalogConfigs(listOf(config("a:movie:top", "https://a"), config("a:series:top", "https://a"), config("b:movie:new", "https://b")))
        // A save with an existing unique id replaces that row. The count stays at 3, and the new
        // title and home order 7 are kept.
        dao.saveCatalogConfig(config("a:movie:top", "https://a", homeOrder = 7).copy(customTitle = "Best"))
        val saved = dao.getCatalogConfig("a:movie:top")!!
        assertEquals("Best" to 7, saved.customTitle to saved.homeOrder)
        assertEquals(3, dao.getAllCatalogConfigs().first().size)

        // Deleting by addon URL removes both "a:" configs and keeps the "b" one.
        dao.deleteCatalogConfigs("https://a")
        assertEquals(listOf("b:movie:new"), dao.getAllCatalogConfigs().first().map { it.uniqueId })
        dao.clearCatalogConfigs()
        assertEquals(0, dao.getAllCatalogConfigs().first().size)
    }

    @Test
    fun hubRowsWithItemsInsertOrderAndDelete() = runBlocking {
        // On an empty table the max query returns null, not 0.
        assertNull(dao.getMaxHubHomeOrder())
        dao.insertHubRowWithItems(hubRow("r1", 1, 4, 0, createdAt = 20), listOf(item("r1", "c1", 0), item("r1", "c2", 3)))
        dao.insertHubRowWithItems(hubRow("r2", 1, 2, 6, createdAt = 10), listOf(item("r2", "c1", 1)))
        dao.insertHubRow(hubRow("r0", 0, 0, 0, createdAt = 30))

        val rows = dao.getHubRowsWithItems().first()
        // Rows are ordered by home order, and r0 has 0. r1 and r2 tie at 1, and r2 comes first
        // with createdAt 10 against r1's 20. Items are compared as sets, so their order within a
        // row is not checked.
        assertEquals(listOf("r0", "r2", "r1"), rows.map { it.hubRow.id })
        assertEquals(listOf(emptySet(), setOf("c1"), setOf("c1", "c2")), rows.map { r -> r.items.map { it.configUniqueId }.toSet() })
        // The maxes are 1 for home (r1 and r2), 4 for movies (r1), 6 for series (r2), and 3 for
        // r1's items (c2).
        assertEquals(listOf(1, 4, 6, 3), listOf(dao.getMaxHubHomeOrder(), dao.getMaxHubMoviesOrder(), dao.getMaxHubSeriesOrder(), dao.getMaxHubItemOrder("r1")))

        dao.updateHubItemImage("r1", "c2", "https://img/c2.jpg")
        // r2's home order becomes 9, so the rows read r0 (0), r1 (1), r2 (9), with r2 last and
        // renamed.
        dao.updateHubRow(hubRow("r2", 9, 2, 6, createdAt = 10).copy(title = "Renamed"))
        assertEquals(listOf("r0", "r1", "r2"), dao.getAllHubRows().first().map { it.id })
        assertEquals("Renamed", dao.getAllHubRows().first().last().title)
        assertEquals("https://img/c2.jpg", dao.getAllHubRowItems().first().single { it.hubRowId == "r1" && it.configUniqueId == "c2" }.customImageUrl)

        // The row and its items go together. Afterwards r1's item max is null again.
        dao.deleteHubRowWithItems("r1")
        assertEquals(listOf("r0", "r2"), dao.getAllHubRows().first().map { it.id })
        assertEquals(listOf("r2"), dao.getAllHubRowItems().first().map { it.hubRowId })
        assertNull(dao.getMaxHubItemOrder("r1"))
    }

    @Test
    fun themesInsertReadAndDelete() = runBlocking {
        val theme = ThemeEntity("ocean", "Ocean", 0xFF0077FF, 0xFF000022, 0xFF111133, 0xFFFFFFFF, 0xFF8888AA, 0xFFFF0000, false, "custom")
        dao.insertTheme(theme)
        dao.insertTheme(theme.copy(id = "sand", name = "Sand"))
        assertEquals(theme, dao.getThemeById("ocean"))
        assertEquals(setOf("ocean", "sand"), dao.getAllThemes().first().map { it.id }.toSet())

        // The delete matches on id alone, because the differing name still removes "ocean".
        dao.deleteTheme(theme.copy(name = "ignored"))
        assertNull(dao.getThemeById("ocean"))
        assertEquals(listOf("sand"), dao.getAllThemes().first().map { it.id })
    }

    @Test
    fun profilesInsertReturnsIdUpdateObserveAndDelete() = runBlocking {
        val firstId = dao.insertProfile(profile("Ann")).toInt()
        val secondId = dao.insertProfile(profile("Bob")).toInt()
        // Generated ids run one after another.
        assertEquals(firstId + 1, secondId)
        // The flow emits the stored row, which equals the built profile carrying its new id.
        assertEquals(profile("Bob").copy(id = secondId), dao.getProfileFlow(secondId).first())

        dao.updateProfile(profile("Bobby").copy(id = secondId, subtitleSize = 140, homeHeroCategory = "popular"))
        val updated = dao.getProfileById(secondId)!!
        assertEquals(Triple("Bobby", 140, "popular"), Triple(updated.name, updated.subtitleSize, updated.homeHeroCategory))
        // Ann comes before Bobby whether the list is ordered by id or by name.
        assertEquals(listOf("Ann", "Bobby"), dao.getProfiles().first().map { it.name })

        dao.deleteProfile(firstId)
        // The flow emits null for a deleted id rather than staying silent.
        assertNull(dao.getProfileFlow(firstId).first())
        assertNull(dao.getProfileById(firstId))
        assertEquals(listOf(secondId), dao.getProfiles().first().map { it.id })
    }

    @Test
    fun watchHistoryUpsertSeriesQueriesAndDeletes() = runBlocking {
        dao.upsertHistoryItems(
            listOf(
                history("tt1:1:1", "series", lastWatched = 100),
                history("tt1:1:2", "series", lastWatched = 300),
                history("tt2:1:1", "series", lastWatched = 400),
                history("tt1", "movie", lastWatched = 200),
            ),
        )
        // The upsert replaces the existing episode row, changing its last-watched time from 100 to
        // 250 and its position to 5_000.
        dao.upsertHistory(history("tt1:1:1", "series", lastWatched = 250, position = 5_000))
        // History comes newest first by last watched: 400, 300, 250, then 200.
        assertEquals(listOf("tt2:1:1", "tt1:1:2", "tt1:1:1", "tt1"), dao.getWatchHistory().first().map { it.id })
        assertEquals(5_000L, dao.getHistoryItem("tt1:1:1")?.position)
        // "tt1:%" is a LIKE pattern that needs the colon, so it matches the episodes tt1:1:1 and
        // tt1:1:2 but not the movie "tt1". The latest match is tt1:1:2, watched at 300.
        assertEquals("tt1:1:2", dao.getLatestSeriesEpisodeHistory("tt1:%")?.id)
        assertEquals(setOf("tt1:1:1", "tt1:1:2"), dao.getSeriesEpisodeHistory("tt1:%").map { it.id }.toSet())
        assertNull(dao.getLatestSeriesEpisodeHistory("tt9:%"))

        // The movie "tt1" and the other series' episode are outside the pattern, so both remain.
        dao.deleteSeriesHistory("tt1:%")
        assertEquals(setOf("tt2:1:1", "tt1"), dao.getWatchHistory().first().map { it.id }.toSet())
        dao.deleteHistoryItem("tt1")
        assertEquals(listOf("tt2:1:1"), dao.getWatchHistory().first().map { it.id })
        dao.clearWatchHistory()
        assertEquals(0, dao.getWatchHistory().first().size)
    }

    @Test
    fun replaceRuntimeStateReplacesTheFiveTablesOnly() = runBlocking {
        // Rows are filled in all seven tables, so the test can see which ones are replaced and
        // which are kept.
        dao.insertAddon(addon("https://old", "Old", 0))
        dao.saveCatalogConfig(config("old:movie:top", "https://old"))
        dao.insertHubRowWithItems(hubRow("old", 0, 0, 0, 1), listOf(item("old", "old:movie:top", 0)))
        dao.upsertHistory(history("tt-old", "movie", 1))
        val profileId = dao.insertProfile(profile("Ann")).toInt()
        dao.insertTheme(ThemeEntity("t", "T", 1, 2, 3, 4, 5, 6, true, "builtin"))

        dao.replaceRuntimeState(
            addons = listOf(addon("https://new", "New", 0)),
            catalogConfigs = listOf(config("new:movie:top", "https://new")),
            hubRows = listOf(hubRow("new", 0, 0, 0, 2)),
            hubRowItems = listOf(item("new", "new:movie:top", 0)),
            histories = listOf(history("tt-new", "movie", 2)),
        )

        assertEquals(listOf("https://new"), dao.getAllAddons().first().map { it.transportUrl })
        assertEquals(listOf("new:movie:top"), dao.getAllCatalogConfigs().first().map { it.uniqueId })
        assertEquals(listOf("new"), dao.getAllHubRows().first().map { it.id })
        assertEquals(listOf("new"), dao.getAllHubRowItems().first().map { it.hubRowId })
        assertEquals(listOf("tt-new"), dao.getWatchHistory().first().map { it.id })
        // The profile and the theme inserted before the replace are still present afterwards.
        assertEquals("Ann", dao.getProfileById(profileId)?.name)
        assertEquals(listOf("t"), dao.getAllThemes().first().map { it.id })
    }
}
