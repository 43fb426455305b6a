/*
 * Drives HomeScreen and DashboardEditorScreen under Robolectric against a real database that the
 * constructor fills with one addon and one catalog config, while catalog requests go to the object
 * implementing StremioApiService in this class. A test either composes HomeScreen directly through
 * showHome, or composes the editor for a newly inserted profile through editorThenHome and later
 * flips a MutableState to swap in HomeScreen. Screen writes run on Room's threads and come back
 * through the main looper, so every wait goes through awaitUntil. The HomeViewModel sits in a
 * ViewModelStore that the @After method clears.
 */
package com.galvelin.app.ui.home

import android.app.Application
import android.content.pm.ActivityInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assertHasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.di.NetworkModule
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.AddonManifest
import com.galvelin.app.data.model.stremio.CatalogResponse
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.model.stremio.MetaResponse
import com.galvelin.app.data.model.stremio.StreamsResponse
import com.galvelin.app.data.model.stremio.SubtitlesResponse
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.remote.StremioApiService
import com.galvelin.app.data.remote.StremioAuthService
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.ui.player.PlayerViewModel
import com.galvelin.app.ui.settings.DashboardEditorScreen
import com.galvelin.app.ui.settings.DashboardViewModel
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.runBlocking
import org.junit.After
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.runtime.CompositionLocalProvider
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.performTextReplacement
import com.galvelin.app.ui.settings.saveNewHubRow
import com.galvelin.app.ui.theme.localHubRoundCorners
import com.galvelin.app.ui.theme.localRoundCorners
import org.junit.Assert.assertNotEquals
import org.robolectric.annotation.GraphicsMode

/** The dashboard as NavDestinationContent shows it, with rows loaded from an addon, and as the dashboard editor sets it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // createComposeRule launches a ComponentActivity, so this adds it to the shadow package
        // manager under the app's package name before the inner compose rule of the chain starts
        // it.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addOrUpdateActivity(
                ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName }
            )
        }
    }).around(rule)

    /**
     * Each test instance opens its own handle here. The DAOs, the repository and the view model
     * all share it, so rows that one screen writes reach the other.
     */
    private val db: GalvelinDatabase = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())

    /** Holds the view model, so its work stops with the test. */
    private val store = ViewModelStore()

    // The database stays open: a query the view model started may still be running on the IO
    // threads when the test ends, and would fail on a closed database during the next test.
    @After
    fun close() = store.clear()

    /**
     * Answers depend only on the URL. Any URL with skip= gets no titles, one containing /hero gets
     * the single title Hero Title, and every other URL gets Alpha, Beta and Gamma, each with the
     * id tt plus its name, so Beta is ttBeta.
     */
    private val api = object : StremioApiService {
        override suspend fun getCatalog(url: String) = CatalogResponse(
            if ("skip=" in url) emptyList()
            else if ("/hero" in url) listOf(MetaItem("ttHero", "movie", "Hero Title"))
            else listOf("Alpha", "Beta", "Gamma").map { MetaItem("tt$it", "movie", it) }
        )
        override suspend fun getManifest(url: String): AddonManifest = error("not asked")
        override suspend fun getMeta(url: String) = MetaResponse(null)
        override suspend fun getStreams(url: String) = StreamsResponse(null)
        override suspend fun getSubtitles(url: String) = SubtitlesResponse(null)
    }

    private val dao = DatabaseModule.provideAddonDao(db)
    /**
     * The repository wraps the api object above and the same dao the view model reads, so the
     * catalog configs and profiles a test saves are what HomeScreen loads.
     */
    private val viewModel = ViewModelProvider.create(store, viewModelFactory {
        initializer { HomeViewModel(AddonRepository(api, dao), dao, ApplicationProvider.getApplicationContext()) }
    })[HomeViewModel::class]

    init {
        runBlocking {
            dao.insertAddon(AddonEntity("http://addon", "id.a", "Addon", "1.0", null, null, false, true, null, "[]", true, true, "[\"movie\"]", "[\"tt\"]", 0))
            dao.saveCatalogConfig(CatalogConfigEntity("cfg", "http://addon", "Addon", "movie", "top", "Popular", null, true, true, false, 0, 0, 0, false, 20, false))
        }
    }

    /** Room answers on its own threads and resumes on the main looper, so real time has to pass. */
    private fun awaitUntil(done: () -> Boolean) = rule.waitUntil(5_000) {
        // Tasks queued on the main looper run first, the sleep gives Room's threads real time, and
        // only then is the condition read; after 5 000 ms without success, waitUntil throws.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        done()
    }

    private fun showHome(profile: ProfileEntity? = null, entry: FocusRequester = FocusRequester(), onClick: (MetaItem) -> Unit = {}) {
        rule.setContent {
            // LaunchedEffect(Unit) calls syncSession once, on first composition, with the given
            // profile passed through as is, null included.
            LaunchedEffect(Unit) { viewModel.syncSession("home", profile) }
            HomeScreen(DashboardTab.HOME, entry, FocusRequester(), viewModel, profile, onClick)
        }
        awaitUntil { !viewModel.state.value.isLoading }
    }

    /** The dashboard editor of a new profile; [home] switches to the Home tab as the profile now stands. */
    private fun editorThenHome(home: MutableState<Boolean>) {
        // The profile is built by a real ProfileConfigurationManager whose auth service uses a
        // fresh OkHttpClient and whose repository uses the same api object and dao, then inserted
        // to get its id.
        val context = ApplicationProvider.getApplicationContext<Application>()
        val manager = ProfileConfigurationManager(context, dao, StremioAuthManager(context, StremioAuthService(OkHttpClient())), AddonRepository(api, dao))
        val id = runBlocking { dao.insertProfile(manager.newProfile("Ada", "a", "void")).toInt() }
        rule.setContent {
            // collectAsState starts at null, so nothing is drawn until the database emits. Because
            // the profile is read from its flow, whatever the editor stored is what HomeScreen
            // gets once home flips.
            val profile = dao.getProfileFlow(id).collectAsState(null).value ?: return@setContent
            if (!home.value) DashboardEditorScreen({}, false, profile, remember { DashboardViewModel(dao) })
            else {
                // Unlike showHome, which calls syncSession, this branch calls loadScreen with the
                // stored profile when it first composes.
                LaunchedEffect(Unit) { viewModel.loadScreen("home", profile) }
                HomeScreen(DashboardTab.HOME, FocusRequester(), FocusRequester(), viewModel, profile, {})
            }
        }
        awaitUntil { rule.onAllNodesWithText("Popular - Movie").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun catalogRowShowsAndEnterOpensTheFocusedTitle() {
        val opened = mutableListOf<MetaItem>()
        val entry = FocusRequester()
        showHome(entry = entry) { opened += it }
        rule.onNodeWithText("Popular - Movie").assertExists()
        rule.onNodeWithText("Beta").assertExists()
        // Focus is requested on the UI thread once composition is idle. The entry requester hands
        // focus to the first title, Alpha, so Enter there must open ttAlpha and nothing else.
        rule.runOnIdle { entry.requestFocus() }
        rule.onNodeWithText("Alpha").performKeyInput { pressKey(Key.Enter) }
        rule.runOnIdle { assertEquals(listOf("ttAlpha"), opened.map { it.id }) }
    }

    @Test
    fun aTitleWatchedShowsUnderContinueWatching() {
        showHome()
        rule.onNodeWithText("Continue Watching").assertDoesNotExist()
        // Leaving the player saves the position; the dashboard behind it follows.
        PlayerViewModel(dao).saveProgress("ttBeta", "Beta", null, "movie", 60_000L, 120_000L)
        // The view model is not asked to load again, so the row has to come from the saved history
        // (60 000 of 120 000 ms) reaching the screen on its own.
        awaitUntil { rule.onAllNodesWithText("Continue Watching").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aTabSetToSimpleShowsItsHeroTitles() {
        // A second config, hero, on the same addon, with catalog id hero. The test relies on its
        // catalog URL containing /hero, for which the api object answers only Hero Title.
        runBlocking { dao.saveCatalogConfig(CatalogConfigEntity("hero", "http://addon", "Addon", "movie", "hero", "Picks", null, false, false, false, 1, 0, 0, false, 20, false)) }
        val home = mutableStateOf(false)
        editorThenHome(home)
        rule.onNodeWithText("Edit Tab").performClick()
        rule.onNodeWithText("Simple").performClick()
        // Reads the first emission of all profiles. single() fails unless exactly one profile, the
        // one editorThenHome inserted, is stored.
        val profile = { runBlocking { dao.getProfiles().first().single() } }
        // Waiting for the layout write first means the copy below starts from a profile that
        // already has simple. Writing it back keeps that layout and adds homeHeroCategory hero,
        // the id of the config saved above.
        awaitUntil { profile().homeTabLayout == "simple" }
        runBlocking { dao.updateProfile(profile().copy(homeHeroCategory = "hero")) }
        home.value = true
        awaitUntil { rule.onAllNodesWithText("Hero Title").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun gridViewAloneTurnsARowIntoAGrid() {
        val home = mutableStateOf(false)
        editorThenHome(home)
        rule.onNodeWithText("Popular - Movie").performClick()
        rule.onNodeWithText("Layout Settings").performClick()
        rule.onNodeWithText("Enable Grid View").performClick()
        rule.onNodeWithText("Save").performClick()
        // Save lands on Room's threads. The stored cfg row having isInfiniteLoopEnabled set is
        // taken as the sign that it is done, and only then does HomeScreen load the row.
        awaitUntil { runBlocking { dao.getCatalogConfig("cfg")!!.isInfiniteLoopEnabled } }
        home.value = true
        awaitUntil { rule.onAllNodesWithText("View More").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Beta").assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundCornersShapeTheCatalogCardsAndHubRoundCornersTheHubTiles() {
        // A hub row named Mix that holds the cfg catalog, whose tile shows the catalog name
        // Popular.
        runBlocking { dao.saveNewHubRow("Mix", "poster", DashboardTab.HOME, 1, listOf(dao.getCatalogConfig("cfg")!!)) }
        val rounded = mutableStateOf(true)
        val hubRounded = mutableStateOf(true)
        lateinit var view: View
        rule.setContent {
            view = LocalView.current
            LaunchedEffect(Unit) { viewModel.syncSession("home", null) }
            CompositionLocalProvider(localRoundCorners provides rounded.value, localHubRoundCorners provides hubRounded.value) {
                HomeScreen(DashboardTab.HOME, FocusRequester(), FocusRequester(), viewModel, null, {})
            }
        }
        // The match is exact, so the row label Popular - Movie does not count; this waits for the
        // hub tile itself.
        awaitUntil { rule.onAllNodesWithText("Popular").fetchSemanticsNodes().isNotEmpty() }
        // The top-left pixel of a card: the page shows through where the corner is rounded off.
        val corner = { text: String ->
            val at = rule.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.topLeft
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            rule.runOnUiThread { view.draw(Canvas(bitmap)) }
            bitmap.getPixel(at.x.toInt(), at.y.toInt())
        }
        val card = corner("Beta")
        val tile = corner("Popular")
        // Turning only the hub setting off must change the tile's corner pixel and leave the
        // card's. The reverse below must change the card's and bring the tile back to its first
        // pixel, so each setting shapes only its own kind of element.
        hubRounded.value = false
        assertEquals(card, corner("Beta"))
        assertNotEquals(tile, corner("Popular"))
        rounded.value = false
        hubRounded.value = true
        assertNotEquals(card, corner("Beta"))
        assertEquals(tile, corner("Popular"))
    }

    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    fun aHubRowsNewTitleStaysAfterItsShapeChanges() {
        runBlocking { dao.saveNewHubRow("Mix", "poster", DashboardTab.HOME, 1, listOf(dao.getCatalogConfig("cfg")!!)) }
        val home = mutableStateOf(false)
        editorThenHome(home)
        rule.onNodeWithText("\u2b21 Mix").performClick()
        rule.onNodeWithText("Edit Hub Row").performClick()
        rule.onNodeWithText("Title: Mix").performClick()
        // onNode needs exactly one match, so the dialog must hold a single node with a set-text
        // action, and its text is replaced rather than appended to.
        rule.onNode(hasSetTextAction()).performTextReplacement("MyMix")
        rule.onNodeWithText("Save").performClick()
        awaitUntil { rule.onAllNodesWithText("\u2b21 MyMix").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Landscape").performClick()
        rule.onNodeWithText("Save").performClick()
        val hub = { runBlocking { dao.getHubRowsWithItems().first().single().hubRow } }
        awaitUntil { hub().shape == "landscape" }
        assertEquals("MyMix", hub().title)
        home.value = true
        awaitUntil { rule.onAllNodesWithText("MyMix").fetchSemanticsNodes().isNotEmpty() }
    }

    // A window wider than 320dp makes Robolectric loop on a dialog holding a text field (robolectric#8460).
    @Test
    @Config(qualifiers = "w320dp-h1200dp")
    fun aHubCreatedFromHomeShowsAsARowOfItsCatalogs() {
        showHome()
        rule.onNodeWithText("New Hub").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Picks")
        rule.onNodeWithText("Add categories").performClick()
        // onNode needs exactly one match, so the category picker must offer just one toggle, the
        // cfg catalog, which this adds to the hub.
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithText("Create").performClick()
        // The hub is a row of its catalogs' tiles, at the end of the screen.
        awaitUntil { rule.onAllNodesWithText("Picks").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Popular")[0].assertHasClickAction()
        // The new hub's tiles take images from a phone, which posts one to the address the dialog shows.
        awaitUntil { rule.onAllNodesWithText("http://", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The dialog text holds an address after the word open. URL parses it and only its port is
        // kept, because the post below always goes to localhost.
        val port = URL(rule.onNodeWithText("http://", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].first().text.substringAfter("open ")).port
        // The key field names the catalog config cfg, whose tile is to get the image; the image
        // part carries the three bytes 1, 2, 3 as image/png.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("key", "cfg")
            .addFormDataPart("image", "tile.png", byteArrayOf(1, 2, 3).toRequestBody("image/png".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url("http://localhost:$port/").post(body).build()).execute().close()
        val image = { runBlocking { dao.getHubRowsWithItems().first().single().items.single().customImageUrl } }
        awaitUntil { image() != null }
        assertEquals(listOf<Byte>(1, 2, 3), File(image()!!).readBytes().toList())
        rule.onNodeWithText("Done").performClick()
    }
}
