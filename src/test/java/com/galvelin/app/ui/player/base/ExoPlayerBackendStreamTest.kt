/*
 * Starts an AddonServer and plays its sample.mp4 through ExoPlayerBackend with two side-loaded
 * subtitle files. It checks the audio tracks, duration and subtitle list the backend publishes,
 * then a subtitle choice. The backend is given a scope on Dispatchers.Main, so the test alternates
 * real sleeps with idling the main looper until the values arrive.
 */
package com.galvelin.app.ui.player.base

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.addon.AddonServer

/** The player on a stream of the addon stand-in: its tracks load from the file the stand-in serves. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerBackendStreamTest {
    @Test
    fun theStreamLoadsWithItsTwoAudioLanguagesAndEachSubtitleOnce() {
        val server = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        val settings = PlaybackSettings(
            false, false, 1, false, false, false, "percent", 90, 30, "", "", "", "", 100, 0, -1, 0,
        )
        val backend = ExoPlayerBackend(
            ApplicationProvider.getApplicationContext(), scope, settings, "The Lighthouse Keeper", emptyList(),
            listOf(
                PlayerSubtitleSource("sub-en", "${server.url()}/subs/sample-en.srt", "English", "eng"),
                PlayerSubtitleSource("sub-de", "${server.url()}/subs/sample-de.srt", "German", "ger"),
            ),
            null, null, 0L, { _, _, _, _ -> },
        )
        backend.playUrl("${server.url()}/media/sample.mp4", 0L)
        // Up to 400 rounds of 25 ms, about 10 s, ending early once two audio tracks and a known
        // duration are in; the assertions run either way.
        for (i in 0 until 400) {
            if (backend.audioTracks.value.size == 2 && backend.uiState.value.durationMs > 0) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("en", "de"), backend.audioTracks.value.map { it.language })
        // 90 000 ms, a duration of 1:30.
        assertEquals(90_000L, backend.uiState.value.durationMs)
        // Each side-loaded file is listed once, by its own id, and choosing it selects its track.
        assertEquals(listOf("ext:sub-en", "ext:sub-de"), backend.subtitleTracks.value.map { it.id })
        backend.selectSubtitleTrack("ext:sub-de")
        // 20 rounds of 25 ms give the choice about half a second to take effect before it is read
        // back.
        repeat(20) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("ext:sub-de", backend.selectedSubtitleTrackId.value)
        backend.release()
        scope.cancel()
        server.stop()
    }
}
