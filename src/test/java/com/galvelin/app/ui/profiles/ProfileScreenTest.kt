/*
 * Drives the profile screen under Robolectric on a landscape display, with a ProfileViewModel
 * built on the test database that ScreenTest provides. open() feeds the view model's profiles flow
 * into ProfileScreen, so rows written to the DAO, even outside the UI, show up on screen. One test
 * long-presses a single profile and goes through the copy dialog to deletion. The other test walks
 * the creation wizard and posts an image over HTTP to the port shown in the upload dialog. It then
 * checks that the stored avatar file holds exactly those bytes.
 */
package com.galvelin.app.ui.profiles

import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.profile.profileConfigurationManager
import com.galvelin.app.ui.theme.DefaultThemes
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.galvelin.app.ScreenTest
import com.galvelin.app.TestDatabase

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w1280dp-h720dp-land")
class ProfileScreenTest : ScreenTest<TestDatabase>(TestDatabase()) {
    /**
     * Built in open() and handed to the view model; tests also call it to build profile rows, so
     * rows inserted by a test and rows made by the screen come from the same manager.
     */
    private lateinit var manager: ProfileConfigurationManager
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        manager = profileConfigurationManager(context, db.addonDao())
        viewModel = ProfileViewModel(db.addonDao(), manager)
        // collectAsState recomposes ProfileScreen on each emission of the profiles flow, so an
        // insert or delete in the DAO reaches the screen without any UI action.
        rule.setContent {
            val profiles by viewModel.profiles.collectAsState()
            ProfileScreen(profiles, {}, viewModel)
        }
    }

    @Test
    fun copyDialogWithNoOtherProfileShowsEmptyStateAndDeleteLeadsToWelcome() {
        // Inserted straight through the DAO rather than through the wizard, so exactly one profile
        // exists and the copy dialog has nothing to offer.
        runBlocking { db.addonDao().insertProfile(manager.newProfile("Solo", ProfileAssets.defaultAvatar, "void")) }
        // The 5 second limit allows for the flow to deliver the new row; the later waits use the
        // rule's default timeout.
        rule.waitUntilExactlyOneExists(hasText("Solo"), 5_000)
        rule.onNodeWithText("Solo").performTouchInput { longClick() }
        rule.waitUntilExactlyOneExists(hasText("Edit Profile"))
        // Moves the test clock forward so time-driven UI in the options dialog can advance before
        // its button is clicked; the same step comes before Delete Profile.
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("Edit Profile").performClick()
        rule.onNodeWithText("Copy Configuration").performClick()
        rule.waitUntilExactlyOneExists(hasText("No available profiles to copy."))
        // The prompt quotes the profile's name, which shows the dialog is bound to Solo.
        rule.onNodeWithText("Select the profile to copy into \"Solo\".").assertExists()

        // Back twice returns to the options, whose Delete asks first.
        rule.onNodeWithText("Back").performClick()
        // The first Back leaves the copy dialog and the second leaves the edit options.
        rule.onNodeWithText("Back").performClick()
        rule.waitUntilExactlyOneExists(hasText("Delete Profile"))
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("Delete Profile").performClick()
        rule.onNodeWithText("Delete").performClick()
        // Removing the only profile leaves the list empty, and the screen then shows its welcome
        // state.
        rule.waitUntilExactlyOneExists(hasText("Welcome"), 5_000)
    }

    @Test
    fun imagePostedFromPhoneBecomesTheAvatar() {
        // The database starts empty in this test, so Get Started is on screen.
        rule.onNodeWithText("Get Started").performClick()
        rule.onNodeWithText("Name").performTextInput("Lin")
        rule.onNodeWithText("Next").performClick()
        rule.waitUntilExactlyOneExists(hasText("Upload from Phone"))
        rule.onNodeWithText("Upload from Phone").performClick()
        rule.waitUntilExactlyOneExists(hasText("On a phone on the same network, open:"), 5_000)

        // The phone's browser posts the form to the address the dialog shows, reached here over loopback.
        val port = URL(rule.onNodeWithText("http://", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].first().text).port
        // The test compares the stored avatar with these bytes byte for byte. The port above is
        // read from the text of the node that shows the upload URL, and the request goes to
        // localhost on that port.
        val image = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 1, 2, 3)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("image", "me.png", image.toRequestBody("image/png".toMediaType())).build()
        // execute() blocks until the server answers; a 200 code means the upload was accepted, and
        // use closes the response.
        OkHttpClient().newCall(Request.Builder().url("http://localhost:$port/").post(body).build()).execute().use {
            assertEquals(200, it.code)
        }

        // After the upload the wizard moves to the theme step, and picking the last built-in theme
        // finishes it.
        rule.waitUntilExactlyOneExists(hasText("Choose a Theme"), 5_000)
        rule.onNodeWithText(DefaultThemes.all.last().name).performClick()
        rule.waitUntilExactlyOneExists(hasText("Who's watching?"), 5_000)
        // single() fails unless exactly one profile exists, and its avatarRef is read as a file
        // path.
        val avatar = File(viewModel.profiles.value.single().avatarRef)
        assertArrayEquals(image, avatar.readBytes())
    }
}
