/*
 * Exercises the settings screens under Robolectric on a landscape display, using a test database
 * that holds one profile created in open(). The view models write to the DAO through the main
 * looper, so awaitStored idles that looper while polling a condition, which is either a node on
 * screen or a value read back from the DAO. The tests cover personalization, the dashboard catalog
 * editor, playback language and subtitle style, Stremio sign-in with addon install, and app
 * updates. The server-backed tests start AccountServer, AddonServer or UpdateFeedServer on free
 * ports and set a system property to the server URL. They stop the servers and clear the property
 * in finally.
 */
package com.galvelin.app.ui.settings

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.galvelin.app.data.update.AppUpdateManager
import com.galvelin.app.data.update.UpdateState
import java.io.File
import java.nio.file.Path
import okhttp3.OkHttpClient
import stubs.account.AccountServer
import stubs.addon.AddonServer
import stubs.update.UpdateFeedServer
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.remote.StremioAuthService
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvelin.app.ScreenTest
import com.galvelin.app.TestDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp-land")
class SettingsScreenTest : ScreenTest<TestDatabase>(TestDatabase()) {
    private lateinit var dao: AddonDao
    /**
     * Row id returned by insertProfile in open(); each test reads or writes this profile.
     */
    private var profileId = 0

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        dao = db.addonDao()
        // In this test the manager is only asked for newProfile, but its constructor still takes
        // auth and repository objects, so they are built here.
        val api = NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val manager = ProfileConfigurationManager(context, dao, StremioAuthManager(context, StremioAuthService(OkHttpClient())), AddonRepository(api, dao))
        // Both corner flags start true, so a test can see one of them turned off while the other
        // keeps its value.
        profileId = runBlocking { dao.insertProfile(manager.newProfile("Ada", "a", "void").copy(roundCorners = true, hubRoundCorners = true)).toInt() }
    }

    /** Runs the main looper (where the view models write) until [done] holds. */
    private fun awaitStored(done: () -> Boolean) = rule.waitUntil(5_000) {
        // Idling the main looper runs the queued view model work, and the short sleep gives other
        // threads time between polls; waitUntil fails the test after 5 seconds.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        done()
    }

    @Test
    fun personalizationChoiceIsStoredOnTheProfile() {
        val viewModel = SettingsViewModel(dao)
        rule.setContent {
            val profile by dao.getProfileFlow(profileId).collectAsState(null)
            SettingsScreen(profile, {}, FocusRequester(), FocusRequester(), {}, {}, viewModel)
        }
        // Two Sharp nodes mean that both the round corners row and the hub row have rendered.
        awaitStored { rule.onAllNodesWithText("Sharp").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Round corners", useUnmergedTree = true).assertExists()
        // The first "Sharp" belongs to the round corners row; the hub row keeps its value.
        rule.onAllNodesWithText("Sharp")[0].performClick()
        // Reads the row back until roundCorners is false; hubRoundCorners must then still be true.
        awaitStored { runBlocking { !dao.getProfileById(profileId)!!.roundCorners } }
        assertEquals(true, runBlocking { dao.getProfileById(profileId)!!.hubRoundCorners })
    }

    @Test
    fun dashboardEditorHidesACatalogFromTheTab() {
        // Builds a movie catalog row with the given id, title and order; the other positional
        // fields are the same for both rows.
        fun config(id: String, title: String, order: Int) = CatalogConfigEntity(
            id, "http://addon", "Addon", "movie", id, title, null, true, false, false, order, 0, 0, false, 10, false,
        )
        runBlocking { dao.saveCatalogConfigs(listOf(config("a", "Popular", 0), config("b", "Trending", 1))) }
        val profile = runBlocking { dao.getProfileById(profileId)!! }
        rule.setContent { DashboardEditorScreen({}, false, profile, DashboardViewModel(dao)) }
        // The second catalog's title appearing means both rows have loaded.
        awaitStored { rule.onAllNodesWithText("Trending - Movie").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Popular - Movie").performClick()
        rule.onNodeWithText("Hide from Home").performClick()
        // showInHome turning false in the DAO is the stored effect of Hide from Home; after that
        // the editor lists Trending but not Popular.
        awaitStored { runBlocking { dao.getCatalogConfig("a")?.showInHome == false } }
        rule.onNodeWithText("Trending - Movie").assertExists()
        rule.onNodeWithText("Popular - Movie").assertDoesNotExist()
    }

    @Test
    fun playbackLanguagePickerStoresTheChoiceAndSubtitleStyleOpens() {
        val viewModel = SettingsViewModel(dao)
        rule.setContent {
            val profile by dao.getProfileFlow(profileId).collectAsState(null)
            // PlaybackSettings needs a loaded profile, so nothing is drawn until the flow emits a
            // row.
            profile?.let { PlaybackSettings(it, viewModel) {} }
        }
        awaitStored { rule.onAllNodesWithText("Audio language").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Audio language").performScrollTo().performClick()
        rule.onNodeWithText("Japanese").performClick()
        // Picking Japanese stores the language code "ja" on the profile.
        awaitStored { runBlocking { dao.getProfileById(profileId)!!.preferredAudioLanguage == "ja" } }
        // A closed picker or sidebar hands focus back to the row that opened it.
        rule.onNodeWithText("Audio language").assertIsFocused()
        rule.onNodeWithText("Subtitle style").performScrollTo().performClick()
        // A second node with this text means the subtitle style panel has opened. The Back press
        // that follows goes through the activity of the rule, cast to AndroidComposeTestRule, and
        // closes the panel.
        rule.onAllNodesWithText("Subtitle style").assertCountEquals(2)
        (rule as AndroidComposeTestRule<*, *>).activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Subtitle style").assertIsFocused()
    }

    @Test
    fun integrationsSignInIsRefusedThenAcceptedAndTheSyncedAddonsReachHome() {
        // Port 0 lets the system choose free ports, and the account server puts the addon server's
        // URL into the addon lists of its accounts.
        val addons = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
        val account = AccountServer(Path.of("stubs/account-server/data"), 0, addons.url()).start()
        // Points the app's account calls at the local AccountServer until finally clears the
        // property.
        System.setProperty("galvelin.account.url", account.url())
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            val client = NetworkModule.provideOkHttpClient()
            val repository = AddonRepository(NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(client)), dao)
            // A ViewModelStoreOwner of the test's own holds an IntegrationsViewModel built with
            // these dependencies. The owner is provided to the composition below, so any
            // viewModel() lookup of that class there gets this instance.
            val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
            ViewModelProvider(owner, viewModelFactory {
                initializer { IntegrationsViewModel(StremioAuthManager(context, StremioAuthService(OkHttpClient())), repository) }
            })[IntegrationsViewModel::class.java]
            // Incremented by the fifth SettingsScreen argument; the test expects exactly one call,
            // after Back leaves settings.
            var homeInvalidated = 0
            val viewModel = SettingsViewModel(dao)
            rule.setContent {
                val profile by dao.getProfileFlow(profileId).collectAsState(null)
                CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                    SettingsScreen(profile, {}, FocusRequester(), FocusRequester(), { homeInvalidated++ }, {}, viewModel)
                }
            }
            awaitStored { rule.onAllNodesWithText("Integrations").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Integrations").performScrollTo().performClick()
            awaitStored { rule.onAllNodesWithText("Stremio account").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Stremio account").performClick()
            // Text fields are found by their set-text action: index 0 takes the email and index 1
            // the password.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("ann@example.com")
            rule.onAllNodes(hasSetTextAction())[1].performTextInput("wrong")
            // Several nodes read Connect, and the click goes to the last of them.
            rule.onAllNodesWithText("Connect").onLast().performClick()
            // AccountServer refuses a wrong password with this error text, and the screen shows
            // it.
            awaitStored { rule.onAllNodesWithText("Wrong password").fetchSemanticsNodes().isNotEmpty() }
            // Replacing the text, rather than typing more, clears the refused password first.
            rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("galvelin")
            rule.onAllNodesWithText("Connect").onLast().performClick()
            awaitStored { rule.onAllNodesWithText("Install account addons").fetchSemanticsNodes().isNotEmpty() }
            // Refresh only reads the account: it counts both of its addons and installs neither.
            rule.onNodeWithText("Refresh").performClick()
            // The count comes from the account's collection, and the DAO below must still hold no
            // addons.
            awaitStored { rule.onAllNodesWithText("2 addon(s) on the account").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(emptyList<Any>(), runBlocking { dao.getAllAddons().first() })
            rule.onNodeWithText("Install account addons").performClick()
            // The stand-in addon installs; the account's other address does not answer.
            awaitStored { rule.onAllNodesWithText("1 addon(s) installed").fetchSemanticsNodes().isNotEmpty() }
            // Only the addon server's URL ends up among the stored transport URLs.
            assertEquals(listOf(addons.url()), runBlocking { dao.getAllAddons().first() }.map { it.transportUrl })
            (rule as AndroidComposeTestRule<*, *>).activity.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            // Leaving with Back after an install calls the home callback exactly once.
            awaitStored { homeInvalidated == 1 }
        } finally {
            account.stop()
            addons.stop()
            System.clearProperty("galvelin.account.url")
        }
    }

    @Test
    fun aboutInstallsTheUpdateOfTheFeedAndReturnsToIdle() {
        // The feed server offers the 1.1 update that the About screen lists.
        val feed = UpdateFeedServer(Path.of("stubs/update-feed/data"), 0).start()
        System.setProperty("galvelin.update.feed", feed.feedUrl())
        try {
            val context = ApplicationProvider.getApplicationContext<Application>()
            val manager = AppUpdateManager(NetworkModule.provideOkHttpClient(), context)
            rule.setContent { AboutSettings({}, manager) }
            rule.onNodeWithText("Updates").performClick()
            awaitStored { rule.onAllNodesWithText("Install 1.1").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Install 1.1").performClick()
            // The manager goes back to Idle after handing off the install, and the screen shows
            // "Not checked" again.
            awaitStored { manager.state.value == UpdateState.Idle }
            rule.onNodeWithText("Not checked").assertExists()
            // Robolectric records started activities, and the next one must carry the Android
            // package archive MIME type.
            val install = shadowOf(context).nextStartedActivity
            assertEquals("application/vnd.android.package-archive", install.type)
            // The downloaded file in the cache must be as long as the feed's APK.
            assertEquals(File("stubs/update-feed/data/galvelin-update.apk").length(), File(context.cacheDir, "update.apk").length())
        } finally {
            feed.stop()
            System.clearProperty("galvelin.update.feed")
        }
    }
}
