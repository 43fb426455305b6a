package com.galvelin.app.ui.home

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.stremio.AddonManifest
import com.galvelin.app.data.model.stremio.CatalogResponse
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.model.stremio.MetaResponse
import com.galvelin.app.data.model.stremio.StreamsResponse
import com.galvelin.app.data.model.stremio.SubtitlesResponse
import com.galvelin.app.data.remote.StremioApiService
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.domain.DashboardTab
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dashboard as NavDestinationContent shows it: a catalog row loaded from an addon, opened with Enter. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addOrUpdateActivity(
                ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName }
            )
        }
    }).around(rule)

    private val db: GalvelinDatabase = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())

    @After
    fun close() = db.close()

    private val api = object : StremioApiService {
        override suspend fun getCatalog(url: String) = CatalogResponse(
            if ("skip=" in url) emptyList() else listOf("Alpha", "Beta", "Gamma").map { MetaItem("tt$it", "movie", it) }
        )
        override suspend fun getManifest(url: String): AddonManifest = error("not asked")
        override suspend fun getMeta(url: String) = MetaResponse(null)
        override suspend fun getStreams(url: String) = StreamsResponse(null)
        override suspend fun getSubtitles(url: String) = SubtitlesResponse(null)
    }

    @Test
    fun catalogRowShowsAndEnterOpensTheFocusedTitle() {
        val dao = DatabaseModule.provideAddonDao(db)
        runBlocking {
            dao.insertAddon(AddonEntity("http://addon", "id.a", "Addon", "1.0", null, null, false, true, null, "[]", true, true, "[\"movie\"]", "[\"tt\"]", 0))
            dao.saveCatalogConfig(CatalogConfigEntity("cfg", "http://addon", "Addon", "movie", "top", "Popular", null, true, true, false, 0, 0, 0, false, 20, false))
        }
        val viewModel = HomeViewModel(AddonRepository(api, dao), dao, ApplicationProvider.getApplicationContext())
        val opened = mutableListOf<MetaItem>()
        val entry = FocusRequester()
        rule.setContent {
            LaunchedEffect(Unit) { viewModel.syncSession("home", null) }
            HomeScreen(DashboardTab.HOME, entry, FocusRequester(), viewModel, null, { opened += it })
        }
        // Room answers on its own threads and resumes on the main looper, so real time has to pass.
        repeat(100) {
            if (viewModel.state.value.isLoading) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        }
        rule.onNodeWithText("Popular - Movie").assertExists()
        rule.onNodeWithText("Beta").assertExists()
        rule.runOnIdle { entry.requestFocus() }
        rule.onNodeWithText("Alpha").performKeyInput { pressKey(Key.Enter) }
        rule.runOnIdle { assertEquals(listOf("ttAlpha"), opened.map { it.id }) }
    }
}
