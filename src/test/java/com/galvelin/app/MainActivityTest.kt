/*
 * Robolectric tests that start MainActivity and drive it by key names through an AppScreen,
 * checking the visible texts and the focused node. Before each test a local AddonServer is started
 * over stubs/addon-server/data, and its URL is published in the galvelin.cinemeta.url system
 * property; both are undone after the test. Most tests insert a profile through the activity's
 * addonDao, log it in through the activity-scoped MainViewModel, and wait up to 20 seconds for the
 * expected text. A test then sends keys and asserts where focus or content lands.
 */
package com.galvelin.app

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isFocused
import androidx.activity.compose.setContent
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.profiles.ProfileAssets
import com.galvelin.app.ui.theme.ThemeManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.addon.AddonServer
import java.nio.file.Path

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The Android compose rule gives the tests rule.activity, compose node queries and
     * activityRule.scenario, which the splash and menu tests use to recreate the activity.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var addons: AddonServer

    @Before
    fun startAddons() {
        addons = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
        // System properties are global to the JVM, so this value stays set for later tests unless
        // stopAddons clears it.
        System.setProperty("galvelin.cinemeta.url", addons.url())
    }

    @After
    fun stopAddons() {
        System.clearProperty("galvelin.cinemeta.url")
        addons.stop()
    }

    /** The text of the focused node (its label, or a field's text), or null when nothing has focus. */
    private fun focused(): String? = rule.onAllNodes(isFocused()).fetchSemanticsNodes().firstOrNull()?.config?.let {
        // EditableText is checked first so that a focused text field reports what was typed rather
        // than its label. Text is a list, so a node with ["Theme:", "Dark"] gives "Theme: Dark". A
        // focused node with neither property gives "", which keeps null meaning that nothing has
        // focus.
        it.getOrNull(SemanticsProperties.EditableText)?.text ?: it.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: ""
    }

    /**
     * Tokens are split on single spaces, so "text:harbor" is one step, and text sent this way can
     * hold no space.
     */
    private fun keys(screen: AppScreen, keys: String) = keys.split(' ').forEach(screen::step)

    /** Logs in a new side-menu profile with the stand-in addon installed; focus starts on its first card. */
    private fun loggedInWithAddon(screen: AppScreen) {
        // The addon is installed before login so that the dashboard has rows from the server data
        // to show.
        runBlocking { rule.activity.addonRepository.installAddon(addons.url()) }
        val manager = rule.activity.profileConfigurationManager
        // insertProfile returns the new row id as a Long, and login takes it as an Int.
        val id = runBlocking { rule.activity.addonDao.insertProfile(manager.newProfile("Ann", "", "void")) }.toInt()
        // ViewModelProvider on the activity returns the activity-scoped MainViewModel, the same
        // one the activity's UI observes. Login runs on the UI thread.
        rule.runOnUiThread { ViewModelProvider(rule.activity)[MainViewModel::class.java].login(id) }
        rule.waitUntil(20_000) { screen.visibleText().contains("The Lighthouse Keeper") }
    }

    @Test
    fun startsAsTheHostStartsIt() {
        val app = rule.activity.application as GalvelinApplication
        // The application and the activity are injected from one singleton component.
        assertSame(app.imageLoader, app.newImageLoader())
        assertNotNull(app.startupOptimizer)
        assertNotNull(rule.activity.addonRepository)
        assertNotNull(rule.activity.streamSortingService)
        rule.waitForIdle()
        // waitForIdle lets the splash run its course before the flag is read.
        assertTrue(rule.activity._splashFinished.value)
        rule.onNodeWithText("Welcome").assertExists()
    }

    @Test
    fun backTwiceWithinTheWindowClosesTheAppWithNoProfile() {
        val screen = AppScreen(rule)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        screen.step("BACK")
        assertFalse(rule.activity.isFinishing)
        // The second press comes a second after the first and still does not close the app. The
        // third press comes at once and does, so the window is shorter than one second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        screen.step("BACK")
        assertFalse(rule.activity.isFinishing)
        screen.step("BACK")
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aLoggedInProfileShowsTheMenuAndItsNavigationMovesBetweenDestinations() {
        val screen = AppScreen(rule)
        // The top bar lists the destinations across the top (Exit before them), the profile last;
        // the drawer lists the profile then the destinations down the left. The dashboard has focus.
        val keysToSettings = mapOf(
            "top" to ("Home" to "UP ENTER"),
            "left" to ("A" to "LEFT UP UP UP UP UP UP DOWN DOWN DOWN DOWN DOWN ENTER"),
        )
        // Each pass inserts and logs in a new profile on the same activity, one for each
        // navigation position.
        for ((position, firstTextAndKeys) in keysToSettings) {
            val (firstText, keys) = firstTextAndKeys
            val manager = rule.activity.profileConfigurationManager
            val id = runBlocking {
                rule.activity.addonDao.insertProfile(manager.newProfile("Ann", ProfileAssets.defaultAvatar, "void").copy(navPosition = position))
            }.toInt()
            rule.runOnUiThread { ViewModelProvider(rule.activity)[MainViewModel::class.java].login(id) }
            // The first visible text differs by layout: "Home" when the bar is on top and "A" when
            // the drawer is on the left. Seeing it shows that the chosen layout has rendered.
            rule.waitUntil(20_000) { screen.visibleText().firstOrNull() == firstText }
            assertFalse(screen.visibleText().contains("Personalization"))
            keys(screen, keys)
            assertTrue(screen.visibleText().contains("Personalization"))
            // A new activity starts the menu again on Home, with the session profile logged back in.
            rule.activityRule.scenario.recreate()
            rule.waitUntil(20_000) { screen.visibleText().contains("Settings") }
            assertFalse(screen.visibleText().contains("Personalization"))
        }
    }

    @Test
    fun settingsPanelsTakeFocusAndBackLandsOnTheirEntry() {
        val screen = AppScreen(rule)
        loggedInWithAddon(screen)
        // Left in the drawer keeps focus there.
        keys(screen, "LEFT UP UP UP UP UP UP")
        // The entry reached by pressing UP six times is taken as the top of the drawer. A further
        // LEFT must leave focus on it.
        val top = focused()
        keys(screen, "LEFT")
        assertEquals(top, focused())
        keys(screen, "DOWN DOWN DOWN DOWN DOWN ENTER DOWN DOWN DOWN DOWN DOWN DOWN DOWN")
        assertEquals("Addons", focused())
        keys(screen, "RIGHT")
        // After RIGHT, the focused node accepts text input, which here is the addon URL field.
        rule.onNode(isFocused()).assert(hasSetTextAction())
        assertTrue(screen.visibleText().contains("Addon URL"))
        // Right from the drawer goes back into the open panel, on its first control.
        keys(screen, "LEFT RIGHT")
        assertEquals("Back", focused())
        keys(screen, "BACK")
        assertEquals("Addons", focused())
    }

    @Test
    fun settingsSectionsTakeFocusByKeysAndKeepItWhenAChoiceIsStored() {
        val screen = AppScreen(rule)
        loggedInWithAddon(screen)
        // Right opens a section; its focus request is delayed, so the clock is let run.
        fun open() = keys(screen, "RIGHT").also { rule.mainClock.advanceTimeBy(300); rule.waitForIdle() }
        keys(screen, "LEFT UP UP UP UP UP UP DOWN DOWN DOWN DOWN DOWN ENTER DOWN DOWN")
        open()
        keys(screen, "DOWN RIGHT ENTER")
        rule.waitUntil(5_000) { screen.visibleText().any { it.startsWith("Seconds before the end") } }
        assertEquals("Seconds left", focused())
        keys(screen, "LEFT LEFT DOWN DOWN DOWN")
        assertEquals("Profile", focused())
        open()
        // The !! makes the test fail here if nothing has focus.
        assertTrue(focused()!!.contains("Theme:"))
    }

    @Test
    fun searchByTheSystemKeyboardShowsResultsAndClearSearchIsReachable() {
        val screen = AppScreen(rule)
        loggedInWithAddon(screen)
        keys(screen, "LEFT UP UP UP UP UP UP DOWN DOWN DOWN DOWN ENTER DOWN DOWN DOWN DOWN DOWN DOWN RIGHT RIGHT ENTER")
        keys(screen, "text:harbor ENTER")
        // Idling the main looper for two seconds lets work posted after the typed query run before
        // the wait for results.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        rule.waitUntil(20_000) { screen.visibleText().contains("Night Harbor") }
        // ENTER goes back into the search field, and a query with no matches is typed over it.
        keys(screen, "ENTER text:zzzz ENTER")
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        rule.waitUntil(20_000) { screen.visibleText().any { it.startsWith("No results") } }
        keys(screen, "DOWN RIGHT RIGHT RIGHT RIGHT RIGHT RIGHT RIGHT RIGHT")
        assertEquals("Clear search", focused())
    }

    @Test
    fun aNewUserCreatesAProfileInTheWizardAndIsLoggedInWithItsTheme() {
        val screen = AppScreen(rule)
        runBlocking { rule.activity.addonRepository.installAddon(addons.url()) }
        "DOWN ENTER text:Ann ENTER ENTER ENTER".split(' ').forEach(screen::step)
        rule.waitUntil(20_000) { screen.visibleText().containsAll(listOf("Who's watching?", "Ann")) }
        screen.step("ENTER")
        rule.waitUntil(20_000) { screen.visibleText().contains("Settings") }
        // The wizard's profile is read from the ViewModel's active profile, so this also checks
        // that the wizard logged it in.
        val profile = ViewModelProvider(rule.activity)[MainViewModel::class.java].activeProfile.value!!
        assertEquals("Ann", profile.name)
        val themes = ViewModelProvider(rule.activity)[ThemeManager::class.java]
        // The theme manager is activity-scoped as well. Its current theme must follow the new
        // profile's themeId.
        rule.waitUntil(20_000) { themes.currentTheme.value?.id == profile.themeId }
        // The dashboard takes focus as its rows arrive: OK opens the first card, and again on coming back.
        rule.waitUntil(20_000) { screen.visibleText().contains("The Lighthouse Keeper") }
        // Each pair is a key and whether "Play" should then be visible. Details open, close on
        // BACK, and open again on ENTER, which shows focus came back to the card.
        for ((key, details) in listOf("ENTER" to true, "BACK" to false, "ENTER" to true)) {
            screen.step(key)
            rule.waitUntil(20_000) { screen.visibleText().contains("Play") == details }
        }
    }

    @Test
    fun theSplashCoversTheFirstFrameOfAStartAndTheFirstScreenEndsIt() {
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Splash").assertDoesNotExist()
        // With auto-advance off, the recreated activity is checked on its first frame, before the
        // clock can move past the splash.
        rule.mainClock.autoAdvance = false
        rule.activityRule.scenario.recreate()
        rule.onNodeWithContentDescription("Splash").assertExists()
    }

    @Test
    fun aRestoredProfileWithTheSplashOffStartsWithoutIt() {
        val manager = rule.activity.profileConfigurationManager
        // The profile is stored with the splash turned off before it is logged in.
        val id = runBlocking { rule.activity.addonDao.insertProfile(manager.newProfile("Ann", "", "void").copy(splashEnabled = false)) }.toInt()
        val main = ViewModelProvider(rule.activity)[MainViewModel::class.java]
        rule.runOnUiThread { main.login(id) }
        rule.waitUntil(20_000) {
            // The main looper is idled inside the wait so that the login's posted work can set the
            // active profile.
            shadowOf(Looper.getMainLooper()).idle()
            main.activeProfile.value != null
        }
        rule.mainClock.autoAdvance = false
        rule.activityRule.scenario.recreate()
        rule.onNodeWithContentDescription("Splash").assertDoesNotExist()
    }

    @Test
    fun theRunnersKeysReachADialogAndLeaveItsTextFieldAsARemotesDo() {
        val screen = AppScreen(rule)
        val done = mutableListOf<String>()
        rule.runOnUiThread {
            // The app's content is replaced by a bare Dialog holding a text field and a clickable
            // "OK".
            rule.activity.setContent {
                Dialog({}) {
                    Column {
                        val name = remember { mutableStateOf("") }
                        BasicTextField(name.value, { name.value = it })
                        // A long click records "held", and a plain click records what the field
                        // holds.
                        Text("OK", Modifier.combinedClickable(onLongClick = { done += "held" }) { done += name.value })
                    }
                }
            }
        }
        "DOWN text:Ann DOWN HOLD ENTER".split(' ').forEach(screen::step)
        // HOLD fires the long click first. ENTER then clicks with "Ann" typed into the field, so
        // the order of the list checks both the key order and the text.
        assertEquals(listOf("held", "Ann"), done)
    }
}
