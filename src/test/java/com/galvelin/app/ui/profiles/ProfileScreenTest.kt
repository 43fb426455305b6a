package com.galvelin.app.ui.profiles

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.compose.ui.semantics.SemanticsProperties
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
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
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

    @Test
    fun imagePostedFromPhoneBecomesTheAvatar() {
        compose.onNodeWithText("Get Started").performClick()
        compose.onNodeWithText("Name").performTextInput("Lin")
        compose.onNodeWithText("Next").performClick()
        compose.waitUntilExactlyOneExists(hasText("Upload from Phone"))
        compose.onNodeWithText("Upload from Phone").performClick()
        compose.waitUntilExactlyOneExists(hasText("On a phone on the same network, open:"), 5_000)

        // The phone's browser posts the form to the address the dialog shows, reached here over loopback.
        val port = URL(compose.onNodeWithText("http://", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].first().text).port
        val image = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "me.png", image.toRequestBody("image/png".toMediaType())).build()
        OkHttpClient().newCall(Request.Builder().url("http://localhost:$port/").post(body).build()).execute().use {
            assertEquals(200, it.code)
        }

        compose.waitUntilExactlyOneExists(hasText("Choose a Theme"), 5_000)
        compose.onNodeWithText(DefaultThemes.all.last().name).performClick()
        compose.waitUntilExactlyOneExists(hasText("Who's watching?"), 5_000)
        val avatar = File(viewModel.profiles.value.single().avatarRef)
        assertArrayEquals(image, avatar.readBytes())
    }
}
