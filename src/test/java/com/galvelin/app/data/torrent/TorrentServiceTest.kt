package com.galvelin.app.data.torrent

import android.content.ComponentName
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.galvelin.app.MainActivity
import com.galvelin.app.PlayerState
import com.galvelin.app.ServiceHost
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.data.model.stremio.StreamBehaviorHints
import com.galvelin.app.startTorrentPlayback
import com.galvelin.app.ui.MainViewModel
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.torrent.TorrentEngine

/** A magnet source started as the details screen starts it, run by TorrentService over the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class TorrentServiceTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var engine: TorrentEngine
    private lateinit var host: ServiceHost

    /** The progress the player is given, every value it takes in turn. */
    private val reports = mutableListOf<TorrentProgress?>()
    private val progress = object : MutableState<TorrentProgress?> {
        override var value: TorrentProgress? = null
            set(v) { field = v; reports += v }
        override fun component1() = value
        override fun component2(): (TorrentProgress?) -> Unit = { value = it }
    }
    private val videoUrl = mutableStateOf("")
    private val activeView = mutableStateOf("details")
    private var error: String? = null

    @Before
    fun setUp() {
        engine = TorrentEngine(Path.of("stubs/torrent-engine/data"), 0).start()
        System.setProperty("galvelin.torrserver.url", engine.url())
        host = ServiceHost(rule.activity.application)
    }

    @After
    fun tearDown() {
        engine.stop()
        System.clearProperty("galvelin.torrserver.url")
    }

    private fun play(infoHash: String, stream: Stream) {
        val activity = rule.activity
        runBlocking {
            startTorrentPlayback(
                ViewModelProvider(activity)[MainViewModel::class.java], "tt9000001", "movie", "The Lighthouse Keeper",
                PlayerState(), emptyList(), emptyList(), activity, mutableStateOf(""), mutableStateOf(""),
                mutableStateOf(""), mutableStateOf(""), mutableStateOf(""), videoUrl, progress, activeView,
                "magnet:?xt=urn:btih:$infoHash", stream,
            )
        }
        val onError = TorrentService.onStreamError
        TorrentService.onStreamError = { error = it; onError?.invoke(it) }
        host.run()
        // The service reports from its own thread through the main looper; waits for the last report.
        for (i in 0 until 400) {
            if (reports.size > 1 && (reports.last() == null || error != null)) break
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aMagnetReachesThePlayerWithProgressAndStopsWithItsTorrentDropped() {
        val hash = "0123456789abcdef0123456789abcdef01234567"
        play(hash, Stream(infoHash = hash, fileIdx = 1, behaviorHints = StreamBehaviorHints("The.Lighthouse.Keeper.2019.2160p.HDR.HEVC.mkv")))
        assertEquals("player", activeView.value)
        assertEquals("Connecting to peers...", reports.first()?.status)
        // The engine's reports came in while it read the data, then the progress was cleared.
        assertTrue(reports.any { it != null && it.progress > 0f && it.progress < 1f && it.peers == 1 })
        assertEquals(null, reports.last())
        // The addon's file index 1 is the engine's second file, the video.
        val url = "${engine.url()}/stream/The.Lighthouse.Keeper.2019.2160p.HDR.HEVC.mkv?link=$hash&index=2&play"
        assertEquals(url, videoUrl.value)
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)

        // Leaving the player stops the service, which drops the torrent from the engine.
        rule.activity.stopService(android.content.Intent(rule.activity, TorrentService::class.java))
        host.run()
        var code = 200
        for (i in 0 until 100) {
            code = (URL(url).openConnection() as HttpURLConnection).responseCode
            if (code == 404) break
            Thread.sleep(50)
        }
        assertEquals(404, code)
    }

    @Test
    fun anUnknownInfoHashEndsInTheErrorAndTheServiceStops() {
        val hash = "fedcba9876543210fedcba9876543210fedcba98"
        play(hash, Stream(infoHash = hash))
        // The error report shows its message as the progress and leaves the player with no URL.
        assertEquals(listOf("Connecting to peers...", "Torrent not found: $hash"), reports.map { it?.status })
        assertEquals("", videoUrl.value)
        assertEquals("Torrent not found: $hash", error)
        host.run()
        assertEquals(null, host.service(ComponentName(rule.activity, TorrentService::class.java)))
    }
}
