package com.galvelin.app.ui.profiles

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.profile.profileConfigurationManager
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.ui.theme.DefaultThemes
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp-land")
class ProfileScreenTest {
    val compose = createComposeRule()

    // The compose rule's ComponentActivity is not in the app's manifest: it is registered first.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<Application>()
                shadowOf(context.packageManager).addOrUpdateActivity(
                    ActivityInfo().apply { name = ComponentActivity::class.java.name; packageName = context.packageName },
                )
                base.evaluate()
            }
        }
    }.around(compose)

    private lateinit var db: GalvelinDatabase
    private lateinit var manager: ProfileConfigurationManager
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = DatabaseModule.provideDatabase(context)
        manager = profileConfigurationManager(context, db.addonDao())
        viewModel = ProfileViewModel(db.addonDao(), manager)
        compose.setContent {
            val profiles by viewModel.profiles.collectAsState()
            ProfileScreen(profiles, {}, viewModel)
        }
    }

    @After
    fun close() = db.close()

    @Test
    fun welcomeWizardCreatesProfileShownInSelector() {
        compose.onNodeWithText("Welcome").assertExists()
        compose.onNodeWithText("Get Started").performClick()
        compose.onNodeWithText("Name").performTextInput("Ada")
        compose.onNodeWithText("Next").performClick()
        compose.waitUntilExactlyOneExists(hasText("Choose an Avatar"))
        compose.onNodeWithText("3").performClick()
        compose.waitUntilExactlyOneExists(hasText("Choose a Theme"))
        val theme = DefaultThemes.all.last()
        compose.onNodeWithText(theme.name).performClick()

        compose.waitUntilExactlyOneExists(hasText("Who's watching?"), 5_000)
        compose.onNodeWithText("Ada").assertExists()
        val stored = viewModel.profiles.value.single()
        assertEquals(listOf("Ada", ProfileAssets.builtInAvatars[2], theme.id), listOf(stored.name, stored.avatarRef, stored.themeId))
    }

    @Test
    fun copyDialogWithNoOtherProfileShowsEmptyStateAndDeleteLeadsToWelcome() {
        runBlocking { db.addonDao().insertProfile(manager.newProfile("Solo", ProfileAssets.defaultAvatar, "void")) }
        compose.waitUntilExactlyOneExists(hasText("Solo"), 5_000)
        compose.onNodeWithText("Solo").performTouchInput { longClick() }
        compose.waitUntilExactlyOneExists(hasText("Edit Profile"))
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Edit Profile").performClick()
        compose.onNodeWithText("Copy Configuration").performClick()
        compose.waitUntilExactlyOneExists(hasText("No available profiles to copy."))
        compose.onNodeWithText("Select the profile to copy into \"Solo\".").assertExists()

        // Back twice returns to the options, whose Delete asks first.
        compose.onNodeWithText("Back").performClick()
        compose.onNodeWithText("Back").performClick()
        compose.waitUntilExactlyOneExists(hasText("Delete Profile"))
        compose.mainClock.advanceTimeBy(500)
        compose.onNodeWithText("Delete Profile").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntilExactlyOneExists(hasText("Welcome"), 5_000)
    }
}
