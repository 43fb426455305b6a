package com.galvelin.app.ui.details

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.player.PlaybackTrackSelectionStore
import com.galvelin.app.data.player.SourceSelectionStore
import com.galvelin.app.data.profile.profileConfigurationManager
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.SubtitleRepository
import com.galvelin.app.data.stream.StreamSortingService
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import com.galvelin.app.ui.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.addon.AddonServer
import java.nio.file.Path

/** DetailsScreen on the app's repositories with the addon stand-in installed as an addon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsScreenTest {
    private val rule = createComposeRule()

    /** The test activity is no part of the app's manifest, so it is registered before it starts. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(rule)

    private lateinit var server: AddonServer
    private lateinit var db: GalvelinDatabase

    @Before
    fun setUp() {
        server = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
    }

    @Test
    fun playListsTheSourcesAndAPickedOneGoesToThePlayerWithItsSubtitles() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dao = DatabaseModule.provideAddonDao(db)
        val api = NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val repository = AddonRepository(api, dao)
        runBlocking { repository.installAddon(server.url()) }
        val manager = profileConfigurationManager(context, dao)
        val viewModel = DetailsViewModel(
            dao, SourceSelectionStore(context), PlaybackTrackSelectionStore(context), repository,
            SubtitleRepository(api, dao), manager, StreamSortingService(),
        )
        var played: List<Any>? = null
        rule.setContent {
            DetailsScreen(
                mediaType = "movie",
                stremioId = "tt9000001",
                playbackHint = null,
                autoplayTopStreamOnDetails = false,
                rememberSourceSelection = false,
                onPlay = { url, playbackId, _, _, _, _, _, subtitles, streams, _ -> played = listOf(url, playbackId, subtitles.size, streams.size) },
                viewModel = viewModel,
                mainViewModel = MainViewModel(dao, manager),
            )
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Play").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Play")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The sources list opens with the addon's streams; the first is the direct 1080p file.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1080p", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("1080p", substring = true)[0].performSemanticsAction(SemanticsActions.OnClick)
        // The subtitles are fetched off the main thread; the loop lets their answer come back to it.
        repeat(400) {
            if (played == null) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        assertEquals(listOf("${server.url()}/media/sample.mp4", "tt9000001", 2, 2), played)
    }
}
