/*
 * Renders DetailsScreen for movie tt9000001 after installing the addon stub. DetailsViewModel is
 * built on the app's dao, repositories, selection stores, profile manager and
 * StreamSortingService. The test clicks Play, waits for the sources list and picks the first 1080p
 * source. It then records what onPlay receives: the stream URL, the playback id, and the counts of
 * subtitles and streams.
 */
package com.galvelin.app.ui.details

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.player.PlaybackTrackSelectionStore
import com.galvelin.app.data.player.SourceSelectionStore
import com.galvelin.app.data.profile.profileConfigurationManager
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.SubtitleRepository
import com.galvelin.app.data.stream.StreamSortingService
import com.galvelin.app.ui.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvelin.app.AddonBackend
import com.galvelin.app.ScreenTest

/** DetailsScreen on the app's repositories with the addon stand-in installed as an addon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetailsScreenTest : ScreenTest<AddonBackend>(AddonBackend()) {
    @Test
    fun playListsTheSourcesAndAPickedOneGoesToThePlayerWithItsSubtitles() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val dao = backend.dao
        val api = backend.api
        val repository = AddonRepository(api, dao)
        // The stub addon is installed before the view model exists, so its streams and subtitles
        // are there when Play is pressed.
        runBlocking { repository.installAddon(backend.server.url()) }
        // Built by the helper from ProfileConfigurationManagerTest, on the same dao.
        val manager = profileConfigurationManager(context, dao)
        val viewModel = DetailsViewModel(
            dao, SourceSelectionStore(context), PlaybackTrackSelectionStore(context), repository,
            SubtitleRepository(api, dao), manager, StreamSortingService(),
        )
        var played: List<Any>? = null
        rule.setContent {
            // Autoplay and remembered source selection are both off, so no source is chosen before
            // the click.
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
        // Waits for the Play button to appear once the details have loaded.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Play").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Play")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The sources list opens with the addon's streams; the first is the direct 1080p file.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1080p", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Picks the first node whose text contains 1080p.
        rule.onAllNodesWithText("1080p", substring = true)[0].performSemanticsAction(SemanticsActions.OnClick)
        // The subtitles are fetched off the main thread; the loop lets their answer come back to it.
        repeat(400) {
            // Runs up to 400 rounds of 25 ms, idling the main looper only until onPlay has run.
            if (played == null) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        // Expects the picked stream's direct file URL on the stub, the id tt9000001, two subtitles
        // and the list's two streams.
        assertEquals(listOf("${backend.server.url()}/media/sample.mp4", "tt9000001", 2, 2), played)
    }
}
