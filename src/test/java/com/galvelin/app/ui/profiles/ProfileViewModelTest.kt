/*
 * Checks the profile wizard of ProfileViewModel against a database from DatabaseModule. Main is
 * replaced by an unconfined test dispatcher so that the view model's coroutines run at once on the
 * calling thread. The wizard step and the temporary name are read directly from the view model,
 * while saved rows are awaited through the profiles flow with a timeout. The single test goes
 * through create, edit with a step back, and delete in that order, and each stage works on the row
 * left by the one before.
 */
package com.galvelin.app.ui.profiles

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.profile.profileConfigurationManager
import com.galvelin.app.di.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {
    private lateinit var db: GalvelinDatabase
    private lateinit var viewModel: ProfileViewModel

    @Before
    fun open() {
        // Must be set before the view model is built, since its coroutines start on Main; close()
        // restores it after closing the database.
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = DatabaseModule.provideDatabase(context)
        val dao = DatabaseModule.provideAddonDao(db)
        val manager = profileConfigurationManager(context, dao)
        viewModel = ProfileViewModel(dao, manager)
    }

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * Suspends until an emission of profiles satisfies predicate and returns that list;
     * withTimeout fails the test after 5 seconds instead of letting it hang.
     */
    private fun awaitProfiles(predicate: (List<ProfileEntity>) -> Boolean) =
        runBlocking { withTimeout(5_000) { viewModel.profiles.first(predicate) } }

    @Test
    fun wizardCreatesEditsAndDeletesProfiles() {
        viewModel.startWizard()
        // The assertion below expects "Ada", so the surrounding spaces are trimmed on save.
        viewModel.setWizardName("  Ada ")
        viewModel.setWizardAvatar(ProfileAssets.builtInAvatars[2])
        // Choosing an avatar moves the wizard to step 3; choosing a theme then saves the profile
        // and resets the step to 0.
        assertEquals(3, viewModel.wizardStep)
        viewModel.setWizardTheme("ocean")
        assertEquals(0, viewModel.wizardStep)
        val created = awaitProfiles { it.isNotEmpty() }.single()
        assertEquals(listOf("Ada", ProfileAssets.builtInAvatars[2], "ocean"), listOf(created.name, created.avatarRef, created.themeId))

        // Editing keeps the row and its settings; Back from the avatar step returns to the name step.
        viewModel.startEditWizard(created)
        assertEquals("Ada", viewModel.tempName)
        viewModel.setWizardName("Grace")
        // Back from the avatar step sets wizardStep to 1, so the name is entered again before the
        // avatar.
        viewModel.goBackStep()
        assertEquals(1, viewModel.wizardStep)
        viewModel.setWizardName("Grace")
        viewModel.setWizardAvatar("/data/avatars/grace")
        viewModel.setWizardTheme("void")
        val edited = awaitProfiles { it.singleOrNull()?.name == "Grace" }.single()
        // Comparing against a copy of created checks that the id and every other field are
        // unchanged, so the edit updated the same row.
        assertEquals(created.copy(name = "Grace", avatarRef = "/data/avatars/grace", themeId = "void"), edited)

        viewModel.deleteProfile(edited.id)
        // Returns only once the list is empty, or fails on the timeout.
        awaitProfiles { it.isEmpty() }
    }
}
