/*
 * Runs AddonRepository, SubtitleRepository and IntroRepository, built from the app's NetworkModule
 * and DatabaseModule, against a stub addon server that is started fresh for each test. setUp
 * points the cinemeta and introdb system properties at the server before building anything, so
 * search and intro lookups go to the stub. tearDown clears those properties after closing the
 * database and stopping the server. Expected ids, names and sizes come from the stub's data
 * directory. The tests cover catalog paging, discover by genre, dashboard rows, meta sanitizing,
 * search, series episodes, streams and subtitles across several addons, and intro segments.
 */
package com.galvelin.app.data.repository

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.stremio.CatalogResponse
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.addon.AddonServer
import java.net.URL
import java.nio.file.Path

/** The repositories as the app builds them (NetworkModule, DatabaseModule) against stubs/addon-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonRepositoryTest {
    private lateinit var server: AddonServer
    private lateinit var url: String
    private lateinit var db: GalvelinDatabase
    private lateinit var repository: AddonRepository
    private lateinit var catalogsJson: String

    @Before
    fun setUp() {
        // The stub is given port 0, and its address is read back from url() instead of being
        // fixed.
        server = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
        url = server.url()
        System.setProperty("galvelin.cinemeta.url", url)
        System.setProperty("galvelin.introdb.url", "$url/")
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        repository = AddonRepository(api(), DatabaseModule.provideAddonDao(db))
        // The manifest's catalogs array, exactly as served, is stored on every AddonEntity built
        // by addon(), so each one carries the catalog list the server declares.
        catalogsJson = JsonParser.parseString(URL("$url/manifest.json").readText()).asJsonObject["catalogs"].toString()
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("galvelin.cinemeta.url")
        System.clearProperty("galvelin.introdb.url")
    }

    private fun retrofit() = NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())

    private fun api() = NetworkModule.provideStremioApi(retrofit())

    /**
     * Only the transport URL, name, nickname and sort order vary. Ids, version, types and id
     * prefixes are the same for every addon built here.
     */
    private fun addon(transportUrl: String, name: String, nickname: String?, sortOrder: Int) = AddonEntity(
        transportUrl, "local.stub.addon", name, "1.0.0", null, null, false, true, nickname, catalogsJson,
        true, true, "[\"movie\",\"series\"]", "[\"tt\"]", sortOrder,
    )

    /**
     * Only the "top" catalog gets a custom name, Popular. For the others the name is null, so the
     * row title falls back. The 4 is what the dashboard row reports as its order.
     */
    private fun config(catalogId: String) = CatalogConfigEntity(
        "stub:movie:$catalogId", url, "Local Stub Addon", "movie", catalogId, if (catalogId == "top") "Popular" else null,
        null, true, true, false, 4, 0, 0, false, 20, true,
    )

    @Test
    fun catalogPagesGenreAndDashboardRows() = runBlocking {
        val first = repository.fetchNextCatalogPage(0, "$url/catalog/movie/top.json")
        // The second page starts at the count already loaded: skip 3 yields the last two of the
        // five ids.
        val second = repository.fetchNextCatalogPage(first.size, "$url/catalog/movie/top.json")
        assertEquals(listOf("tt9000001", "tt9000002", "tt9000003"), first.map { it.id })
        assertEquals(listOf("tt9000004", "tt9000005"), second.map { it.id })
        assertEquals(
            listOf("Orbit Station", "Station Eleven Minutes"),
            repository.fetchDiscoverPageCatalog("Sci-Fi", 0, url, "movie", "top").map { it.name },
        )

        val addon = addon(url, "Local Stub Addon", null, 0)
        val row = repository.dashboardDeferredJob(config("top"), CATALOG_TIMEOUT_MS, "home", addon)!!
        // The title joins the custom name with the capitalised type, giving "Popular - Movie". The
        // row URL is built from the config's transport URL, type and catalog id.
        assertEquals(listOf("stub:movie:top", "Popular - Movie", "$url/catalog/movie/top.json"), listOf(row.id, row.title, row.url))
        // The row has three items, order 4 taken from the config, and skip support because the
        // manifest's top catalog lists a skip extra.
        assertEquals(listOf(3, 4, 1), listOf(row.items.size, row.order, if (row.supportsSkip) 1 else 0))
        // The "new" catalog lists no skip extra, and its title falls back to addon name and catalog id.
        val other = repository.dashboardDeferredJob(config("new"), CATALOG_TIMEOUT_MS, "home", addon)!!
        assertEquals("Local Stub Addon - New" to false, other.title to other.supportsSkip)

        // Metas the JSON leaves without a name, and repeated ids, are dropped.
        val parsed = Gson().fromJson(
            """{"metas":[{"id":"a","type":"movie","name":"A"},{"id":"b","type":"movie"},{"id":"a","type":"movie","name":"A2"}]}""",
            CatalogResponse::class.java,
        )
        // Of the three metas only the first survives. b has no name, and the second a repeats an
        // id already kept, so the earlier entry wins.
        assertEquals(listOf("A"), repository.sanitize(parsed.metas!!).map { it.name })
    }

    @Test
    fun movieAndSeriesSearchAndSeriesMeta() = runBlocking {
        // The movie search goes to the cinemeta URL set in setUp, which is the stub server.
        assertEquals(listOf("tt9000002", "tt9000004"), repository.searchMovieMetas("station").map { it.id })
        assertEquals(listOf("Harbor Lights"), repository.searchSeriesCatalog("harbor").metas!!.map { it.name })

        val meta = repository.requestMeta("$url/meta/series/tt9000100.json").meta!!
        assertEquals("Harbor Lights", meta.name)
        // Episodes come back as season, episode and title, ordered by season and then by episode.
        assertEquals(
            listOf(Triple(1, 1, "Arrival"), Triple(1, 2, "The Pier"), Triple(2, 1, "Return"), Triple(2, 2, "Low Tide")),
            meta.videos!!.map { Triple(it.season, it.episode, it.title) },
        )
    }

    @Test
    fun streamsOfAllAddonsWithProviderPrefixAndFailingAddonEmpty() = runBlocking {
        val dao = DatabaseModule.provideAddonDao(db)
        // Three addons in sort order. The first has the nickname Mine. The second points at a path
        // the stub does not serve. The third reaches the same server through localhost, so its
        // transport URL differs from the first one's.
        dao.insertAddons(listOf(
            addon(url, "Local Stub Addon", "Mine", 0),
            addon("$url/missing", "Broken", null, 1),
            addon(url.replace("127.0.0.1", "localhost"), "Local Stub Addon", null, 2),
        ))
        val streams = repository.getStreams("series", "tt9000100:1:1")
        // Each working addon gives the stub's two streams, prefixed with its nickname or else its
        // name. A stream without a name shows only the prefix, and the broken addon adds nothing
        // instead of failing the call.
        assertEquals(
            listOf("[Mine] 720p", "[Mine]", "[Local Stub Addon] 720p", "[Local Stub Addon]"),
            streams.map { it.name },
        )
        // Each stream carries the transport URL of the addon it came from.
        assertEquals(url, streams[0].transportUrl)
        assertEquals("$url/media/sample.mp4", streams[0].url)
        assertEquals(
            listOf("89abcdef0123456789abcdef0123456789abcdef", 0, "Harbor.Lights.S01E01.1080p.mkv"),
            listOf(streams[1].infoHash, streams[1].fileIdx, streams[1].behaviorHints?.filename),
        )

        val subtitles = SubtitleRepository(api(), dao).getSubtitles("movie", "tt9000001")
        // Subtitles are collected from both working addons, eng and ger from each, in addon order.
        assertEquals(listOf("eng", "ger", "eng", "ger"), subtitles.map { it.lang })
    }

    @Test
    fun introSegmentsAndMissingEpisode() = runBlocking {
        val intro = IntroRepository(NetworkModule.provideIntroDbService(retrofit()))
        val segments = intro.getSegments("tt9000100", 1, 1)!!
        // Segment bounds are in milliseconds; for example, the intro runs from 5000 to 65000.
        assertEquals(listOf(5000, 65000, 2520000, 2580000),
            listOf(segments.intro?.start_ms, segments.intro?.end_ms, segments.outro?.start_ms, segments.outro?.end_ms))
        // An episode the intro stub has no entry for gives null rather than an error.
        assertNull(intro.getSegments("tt9000100", 2, 2))
    }
}
