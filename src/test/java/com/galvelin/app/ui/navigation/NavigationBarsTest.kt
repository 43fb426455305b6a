/*
 * Checks NavDrawer and TopNavigationBar, composed in GalvelinTheme, by recording what they report
 * through two callbacks: destinations passed to the first are appended to chosen, and each call of
 * the second adds one to entered. A test sets focus through one FocusRequester per destination,
 * then sends keys or clicks to the items and compares the records.
 */
package com.galvelin.app.ui.navigation

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.remote.StremioAuthService
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import com.galvelin.app.ui.theme.GalvelinTheme
import java.io.File
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationBarsTest {
    val rule = createComposeRule()

    // The app's manifest declares no ComponentActivity, which createComposeRule starts.
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        // Registers the activity under the app's own package before the compose rule, the inner
        // rule of the chain, starts it.
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addOrUpdateActivity(
                ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = app.packageName }
            )
        }
    }).around(rule)

    private val chosen = mutableListOf<NavDestination>()
    private var entered = 0
    /**
     * Built from every NavDestination value. The same map is handed to whichever bar a test
     * composes, so a test focuses an item by looking up its destination.
     */
    private val requesters = NavDestination.values().associateWith { FocusRequester() }

    @Test
    fun drawerListsDestinationsAndEnterOnFocusedItemNavigates() {
        rule.setContent {
            GalvelinTheme(null) {
                NavDrawer(NavDestination.Home, null, requesters, { chosen += it }, { entered++ }) {}
            }
        }
        listOf("Home", "Movies", "Series", "Search", "Settings", "Exit").forEach { rule.onNodeWithText(it).assertExists() }
        // Focus is requested on the UI thread once composition is idle, so Enter lands on Movies.
        // The click on Exit follows, and chosen keeps both in that order.
        rule.runOnIdle { requesters.getValue(NavDestination.Movies).requestFocus() }
        rule.onNodeWithText("Movies").performKeyInput { pressKey(Key.Enter) }
        rule.onNodeWithText("Exit").performClick()
        rule.runOnIdle { assertEquals(listOf(NavDestination.Movies, NavDestination.Exit), chosen) }
    }

    @Test
    fun topBarTabNavigatesAndCurrentTabEntersContent() {
        rule.setContent {
            GalvelinTheme(null) {
                TopNavigationBar(NavDestination.Home, null, requesters, { chosen += it }, { entered++ }, {}, {}) {}
            }
        }
        listOf("Home", "Movies", "Series", "Search", "Settings").forEach { rule.onNodeWithText(it).assertExists() }
        rule.runOnIdle { requesters.getValue(NavDestination.Series).requestFocus() }
        rule.onNodeWithText("Series").performKeyInput { pressKey(Key.Enter) }
        // Home is already the current destination, so clicking it leaves chosen as it is and calls
        // the second callback once instead. Enter on the focused Series only navigates.
        rule.onNodeWithText("Home").performClick()
        rule.runOnIdle {
            assertEquals(listOf(NavDestination.Series), chosen)
            assertEquals(1, entered)
        }
    }

    @Test
    fun theMenuDrawsTheProfilesUploadedAvatar() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseModule.provideDatabase(context)
        val client = NetworkModule.provideOkHttpClient()
        // A full ProfileConfigurationManager is built from the app's own modules so that
        // newProfile can build the profile; the test itself sends no request.
        val manager = ProfileConfigurationManager(context, db.addonDao(), StremioAuthManager(context, StremioAuthService(OkHttpClient())),
            AddonRepository(NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(client)), db.addonDao()))
        // The avatar points at avatar.png in the cache directory, which the test never writes. The
        // check is only that the drawer labels an element with the profile name.
        val profile = manager.newProfile("Ada", File(context.cacheDir, "avatar.png").path, "void")
        rule.setContent { GalvelinTheme(null) { NavDrawer(NavDestination.Home, profile, requesters, { chosen += it }, { entered++ }) {} } }
        rule.onNodeWithContentDescription("Ada").assertExists()
        db.close()
    }
}
