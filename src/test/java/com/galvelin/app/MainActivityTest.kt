package com.galvelin.app

import android.os.Looper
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
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.theme.ThemeManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsAsTheHostStartsIt() {
        val app = rule.activity.application as GalvelinApplication
        // The application and the activity are injected from one singleton component.
        assertSame(app.imageLoader, app.newImageLoader())
        assertNotNull(app.startupOptimizer)
        assertNotNull(rule.activity.addonRepository)
        assertNotNull(rule.activity.streamSortingService)
        rule.waitForIdle()
        assertTrue(rule.activity._splashFinished.value)
        rule.onNodeWithText("Welcome").assertExists()
    }

    @Test
    fun backTwiceWithinTheWindowClosesTheAppWithNoProfile() {
        val screen = AppScreen(rule)
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        screen.step("BACK")
        assertFalse(rule.activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        screen.step("BACK")
        assertFalse(rule.activity.isFinishing)
        screen.step("BACK")
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun aLoggedInProfileShowsTheMenuAndItsNavigationMovesBetweenDestinations() {
        val screen = AppScreen(rule)
        // The top bar lists the destinations across the top (Exit before them, shown with focus),
        // the profile last; the drawer lists the profile then the destinations down the left.
        val keysToSettings = mapOf(
            "top" to ("Home" to "UP RIGHT RIGHT RIGHT RIGHT RIGHT ENTER"),
            "left" to ("A" to "LEFT DOWN DOWN DOWN DOWN DOWN ENTER"),
        )
        for ((position, firstTextAndKeys) in keysToSettings) {
            val (firstText, keys) = firstTextAndKeys
            val manager = rule.activity.profileConfigurationManager
            val id = runBlocking {
                rule.activity.addonDao.insertProfile(manager.newProfile("Ann", "", "void").copy(navPosition = position))
            }.toInt()
            rule.runOnUiThread { ViewModelProvider(rule.activity)[MainViewModel::class.java].login(id) }
            rule.waitUntil(20_000) { screen.visibleText().firstOrNull() == firstText }
            assertFalse(screen.visibleText().contains("Personalization"))
            keys.split(' ').forEach(screen::step)
            assertTrue(screen.visibleText().contains("Personalization"))
            // A new activity starts the menu again on Home, with the session profile logged back in.
            rule.activityRule.scenario.recreate()
            rule.waitUntil(20_000) { screen.visibleText().contains("Settings") }
            assertFalse(screen.visibleText().contains("Personalization"))
        }
    }

    @Test
    fun aNewUserCreatesAProfileInTheWizardAndIsLoggedInWithItsTheme() {
        val screen = AppScreen(rule)
        "DOWN ENTER text:Ann ENTER ENTER ENTER".split(' ').forEach(screen::step)
        rule.waitUntil(20_000) { screen.visibleText().containsAll(listOf("Who's watching?", "Ann")) }
        screen.step("ENTER")
        rule.waitUntil(20_000) { screen.visibleText().contains("Settings") }
        val profile = ViewModelProvider(rule.activity)[MainViewModel::class.java].activeProfile.value!!
        assertEquals("Ann", profile.name)
        val themes = ViewModelProvider(rule.activity)[ThemeManager::class.java]
        rule.waitUntil(20_000) { themes.currentTheme.value?.id == profile.themeId }
    }

    @Test
    fun theRunnersKeysReachADialogAndLeaveItsTextFieldAsARemotesDo() {
        val screen = AppScreen(rule)
        val done = mutableListOf<String>()
        rule.runOnUiThread {
            rule.activity.setContent {
                Dialog({}) {
                    Column {
                        val name = remember { mutableStateOf("") }
                        BasicTextField(name.value, { name.value = it })
                        Text("OK", Modifier.combinedClickable(onLongClick = { done += "held" }) { done += name.value })
                    }
                }
            }
        }
        "DOWN text:Ann DOWN HOLD ENTER".split(' ').forEach(screen::step)
        assertEquals(listOf("held", "Ann"), done)
    }
}
