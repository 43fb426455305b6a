/*
 * Runs MainContent inside the real MainActivity, with an AddonServer serving the addon, media and
 * subtitle files the tests request; the server is started before the activity and stopped after
 * it. Each test makes a profile through the activity's manager and DAO, then show composes
 * MainContent on the activity's ComposeView with MutableStates held as fields. The test then
 * writes those states (view, video URL, playback id, player state) and steers with screen.step key
 * names. Checks read the visible text through AppScreen or, for subtitles, the cues of shown
 * SubtitleViews, and waits advance the main looper clock so the player's timed work runs.
 */
package com.galvelin.app.ui.player

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import com.galvelin.app.AppScreen
import com.galvelin.app.MainActivity
import com.galvelin.app.MainContent
import com.galvelin.app.PlayerState
import com.galvelin.app.PlayerSubtitlePayload
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.data.torrent.TorrentProgress
import com.galvelin.app.data.update.UpdateState
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.player.base.PlayerSourceOption
import com.galvelin.app.ui.settings.PlaybackSettings
import com.galvelin.app.ui.settings.SettingsViewModel
import com.galvelin.app.ui.theme.ThemeManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.addon.AddonServer
import java.nio.file.Path

/** The player as MainContent opens it, on the real activity, with the addon stand-in serving details and intro segments. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreenTest {
    /**
     * Set inside the outer rule before the activity starts, so every test can build URLs from it.
     */
    private lateinit var server: AddonServer
    private val compose = createAndroidComposeRule<MainActivity>()

    /** The stand-in answers the intro-segments API; its address is set before the activity injects its services. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                server = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
                System.setProperty("galvelin.introdb.url", server.url() + "/")
                // The finally clears the property and stops the server even when the test fails,
                // so the next test starts with its own server and address.
                try {
                    base.evaluate()
                } finally {
                    System.clearProperty("galvelin.introdb.url")
                    server.stop()
                }
            }
        }
    }.around(compose)

    private val activeView = mutableStateOf("player")
    private val videoUrl = mutableStateOf("")
    private val playbackId = mutableStateOf("tt9000100:1:2")
    private val torrent = mutableStateOf<TorrentProgress?>(null)
    private val playerState = PlayerState()
    /**
     * Lazy, so AppScreen is made on first use inside a test, after the rules have launched the
     * activity, rather than when the instance is constructed.
     */
    private val screen by lazy { AppScreen(compose) }

    private fun profile(change: (ProfileEntity) -> ProfileEntity = { it }): ProfileEntity {
        val activity = compose.activity
        val profile = change(activity.profileConfigurationManager.newProfile("Ann", "", "void"))
        // The copy carries the id returned by the insert, so show and later lookups by id reach
        // the stored row.
        return profile.copy(id = runBlocking { activity.addonDao.insertProfile(profile) }.toInt())
    }

    /** Shows MainContent with [profile] on the given view, movie or series id, and playback id. */
    private fun show(profile: ProfileEntity, view: String, movieId: String, type: String) {
        val activity = compose.activity
        val models = ViewModelProvider(activity)
        activeView.value = view
        setContent {
            MainContent(
                activity, models[ThemeManager::class.java], models[MainViewModel::class.java], mutableStateOf(profile),
                activeView, videoUrl, playbackId, mutableStateOf(type), mutableStateOf(""), mutableStateOf(""),
                mutableStateOf(movieId), mutableStateOf(type), mutableStateOf("Title"), mutableStateOf(""), mutableStateOf(""),
                mutableStateOf(null), torrent, playerState, mutableStateOf("menu"), mutableStateOf(UpdateState.Idle),
                rememberCoroutineScope(), mutableStateOf(true), mutableStateOf(profile.id), mutableStateOf(profile.id),
            ).Content()
        }
    }

    /** The activity's own compose view takes the content in place of the app's root. */
    private fun setContent(content: @Composable () -> Unit) = compose.runOnUiThread {
        (compose.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView).setContent(content)
    }

    private fun texts() = screen.visibleText()

    /** Waits for [text] while the clocks run on, as the player's own retries and polls need them to. */
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        // Each check first moves the main looper clock on by 100 ms, running tasks posted with
        // delays, so up to 10 s of real time can cover the player's timed steps.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        texts().any { it.contains(text) }
    }

    private fun click(text: String) =
        compose.onAllNodesWithText(text, substring = true)[0].performSemanticsAction(SemanticsActions.OnClick)

    @Test
    fun aTorrentPickedInDetailsShowsItsProgressAndTheSourcesPanelListsTheTitlesSources() {
        runBlocking { compose.activity.addonRepository.installAddon(server.url()) }
        show(profile(), "details", "tt9000001", "movie")
        waitFor("Play")
        click("Play")
        waitFor("2160p")
        click("2160p")
        // The engine has not answered yet: the player shows what it reports.
        waitFor("Connecting to peers...")
        // The panel opened here must list 1080p, while 2160p is still among the visible texts.
        compose.onNodeWithContentDescription("Sources").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("1080p")
        assertTrue(texts().any { it.contains("2160p") })
    }

    @Test
    fun okOnSkipIntroMovesPastTheIntroEvenAfterAPreviewSeek() {
        show(profile { it.copy(skipIntro = true) }, "player", "tt9000100", "series")
        // The URL is set after the content is composed; playbackId still holds its starting value,
        // tt9000100:1:2.
        videoUrl.value = "magnet:?xt=urn:btih:89abcdef0123456789abcdef0123456789abcdef"
        waitFor("Skip intro")
        // Back hides the controls; the prompt takes the focus, a seek is previewed, then OK.
        screen.step("BACK")
        assertEquals("player", activeView.value)
        screen.step("RIGHT")
        screen.step("ENTER")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        compose.waitForIdle()
        assertFalse(texts().contains("Skip intro"))
        screen.step("UP")
        // UP shows the controls again, and the time they show must be 0:45 after the skip; on
        // failure, the visible texts become the message.
        assertTrue(texts().toString(), texts().contains("0:45"))
        // The next Back hides the controls, the one after leaves the player.
        screen.step("BACK")
        screen.step("BACK")
        assertEquals("details", activeView.value)
    }

    @Test
    fun aPreviewedSeekLandsAndItsBarHidesAgain() {
        show(profile(), "player", "tt9000100", "series")
        videoUrl.value = "magnet:?xt=urn:btih:89abcdef0123456789abcdef0123456789abcdef"
        waitFor("Connecting to peers...")
        screen.step("BACK")
        screen.step("RIGHT")
        // With the controls hidden, one RIGHT previews a seek and shows its time, 0:10.
        assertTrue(texts().toString(), texts().contains("0:10"))
        // This advances the compose test clock, not the looper, by 3 000 ms, after which the
        // previewed time must be gone.
        compose.mainClock.advanceTimeBy(3_000)
        assertFalse(texts().toString(), texts().contains("0:10"))
    }

    @Test
    fun playbackSettingsToggleSkipIntroAndOfferAsk() {
        val stored = profile()
        val viewModel = SettingsViewModel(compose.activity.addonDao)
        setContent {
            val current = compose.activity.addonDao.getProfileFlow(stored.id).collectAsState(null).value
            if (current != null) PlaybackSettings(current, viewModel) {}
        }
        waitFor("Skip intro")
        // Each poll idles the main looper and reads the stored profile by id, failing with !! if
        // it is missing, until the given check holds.
        fun awaitStored(done: (ProfileEntity) -> Boolean) = compose.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idle()
            done(runBlocking { compose.activity.addonDao.getProfileById(stored.id)!! })
        }
        // OK on the focused row, as the remote gives it.
        compose.onAllNodesWithText("Skip intro")[0].performSemanticsAction(SemanticsActions.RequestFocus)
        screen.step("ENTER")
        awaitStored { it.skipIntro }
        waitFor("On")
        click("Ask")
        awaitStored { it.playerPreference == "ask" }
    }

    /** The cues of the subtitle overlays on screen (the player view's own subtitle view stays hidden). */
    private fun cues(view: android.view.View = compose.activity.window.decorView): List<String> = when {
        // isShown holds only when the view and all its ancestors are visible. The cues come from
        // the view's private cues field, read by reflection.
        view is SubtitleView && view.isShown -> ReflectionHelpers.getField<List<Cue>>(view, "cues").map { it.text.toString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { cues(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun anotherEpisodeShowsItsOwnSubtitles() {
        fun play(id: String, file: String) {
            // Each call gives the player a single subtitle file, labelled by the playback id,
            // before the id changes, so the new episode starts with its own file.
            playerState.selectedPlayerSubtitles = listOf(PlayerSubtitlePayload(id, server.url() + "/subs/$file", id, "eng"))
            playbackId.value = id
        }
        fun awaitCue(cue: String) =
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); cues() == listOf(cue) }
        videoUrl.value = server.url() + "/media/sample.mp4"
        play("tt9000100:1:1", "sample-en.srt")
        show(profile(), "player", "tt9000100", "series")
        awaitCue("The light is still burning.")
        // Episodes › S1E2, with another file: its player draws its own cues, and S1E1's last one is gone.
        play("tt9000100:1:2", "sample-de.srt")
        awaitCue("Das Licht brennt noch.")
    }

    @Test
    fun aStoredPositionIsResumedOnTheMainThread() {
        val stored = profile()
        runBlocking {
            // A stored history position of 60 000 ms for tt9000001, which the overlay is expected
            // to show as 1:00.
            compose.activity.addonDao.upsertHistory(WatchHistoryEntity("tt9000001", "Title", null, 60_000L, 0L, 0L, "movie"))
        }
        playbackId.value = "tt9000001"
        // The source list and the video URL name the same missing.mp4 address, so that address is
        // the only one the player is given.
        playerState.selectedPlayerSources = listOf(PlayerSourceOption(server.url() + "/missing.mp4", server.url() + "/missing.mp4", "Missing", null, null, null, -1, ""))
        videoUrl.value = server.url() + "/missing.mp4"
        show(stored, "player", "tt9000001", "movie")
        // The error overlay tells where the stored position put the player.
        waitFor("Stopped at 1:00")
    }
}
