package com.galvelin.app.ui.settings

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.remote.StremioAuthService
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.NetworkModule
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
    private var profileId = 0

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        dao = db.addonDao()
        val api = NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val manager = ProfileConfigurationManager(context, dao, StremioAuthManager(context, StremioAuthService()), AddonRepository(api, dao))
        profileId = runBlocking { dao.insertProfile(manager.newProfile("Ada", "a", "void").copy(roundCorners = true, hubRoundCorners = true)).toInt() }
    }

    /** Runs the main looper (where the view models write) until [done] holds. */
    private fun awaitStored(done: () -> Boolean) = rule.waitUntil(5_000) {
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
        awaitStored { rule.onAllNodesWithText("Sharp").fetchSemanticsNodes().size == 2 }
        rule.onNodeWithText("Round corners", useUnmergedTree = true).assertExists()
        // The first "Sharp" belongs to the round corners row; the hub row keeps its value.
        rule.onAllNodesWithText("Sharp")[0].performClick()
        awaitStored { runBlocking { !dao.getProfileById(profileId)!!.roundCorners } }
        assertEquals(true, runBlocking { dao.getProfileById(profileId)!!.hubRoundCorners })
    }

    @Test
    fun dashboardEditorHidesACatalogFromTheTab() {
        fun config(id: String, title: String, order: Int) = CatalogConfigEntity(
            id, "http://addon", "Addon", "movie", id, title, null, true, false, false, order, 0, 0, false, 10, false,
        )
        runBlocking { dao.saveCatalogConfigs(listOf(config("a", "Popular", 0), config("b", "Trending", 1))) }
        val profile = runBlocking { dao.getProfileById(profileId)!! }
        rule.setContent { DashboardEditorScreen({}, false, profile, DashboardViewModel(dao)) }
        awaitStored { rule.onAllNodesWithText("Trending - Movie").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Popular - Movie").performClick()
        rule.onNodeWithText("Hide from Home").performClick()
        awaitStored { runBlocking { dao.getCatalogConfig("a")?.showInHome == false } }
        rule.onNodeWithText("Trending - Movie").assertExists()
        rule.onNodeWithText("Popular - Movie").assertDoesNotExist()
    }
}
