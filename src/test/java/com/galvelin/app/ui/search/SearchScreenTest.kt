package com.galvelin.app.ui.search

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.addon.AddonServer
import java.nio.file.Path

/** SearchScreen with its view model on the app's repository, against stubs/addon-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest {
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
        System.setProperty("galvelin.cinemeta.url", server.url())
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        db.close()
        server.stop()
        System.clearProperty("galvelin.cinemeta.url")
    }

    @Test
    fun queryShowsMovieResultsAndViewMoreHandsThemOn() {
        val api = NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient()))
        val viewModel = SearchViewModel(AddonRepository(api, DatabaseModule.provideAddonDao(db)))
        var viewMore: Pair<String, List<MetaItem>>? = null
        rule.setContent {
            SearchScreen(
                entryFocusRequester = FocusRequester(),
                initialFocusRequester = FocusRequester(),
                viewModel = viewModel,
                profile = null,
                onItemSelected = {},
                onViewMore = { title, items -> viewMore = title to items },
            )
        }
        rule.runOnUiThread {
            viewModel.onQueryChange("harbor")
            viewModel.searchNow()
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Night Harbor").fetchSemanticsNodes().isNotEmpty() }
        // The movie section comes first; the series one has its own button.
        rule.onAllNodesWithText("View more (1)")[0].performSemanticsAction(SemanticsActions.OnClick)
        assertEquals("Movies", viewMore?.first)
        assertEquals(listOf("tt9000003"), viewMore?.second?.map { it.id })
    }
}
