/*
 * Drives AddonsScreen under Robolectric through Compose semantics actions, with installs going to
 * the addon stub that the ScreenTest backend serves. Network answers come back off the main
 * thread, so each test idles the main looper in a loop, or through awaitText, before checking for
 * the text it expects. The tests cover an install with tab choices made in the sync dialog, where
 * focus lands after an error and after an install, and importing the ticked addons of a signed-in
 * account.
 */
package com.galvelin.app.ui.addons

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.remote.StremioAuthService
import com.galvelin.app.ui.settings.IntegrationsViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import stubs.account.AccountServer
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvelin.app.AddonBackend
import com.galvelin.app.ScreenTest
import java.nio.file.Path

/** AddonsScreen with its view model on the app's repository, installing the addon stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonsScreenTest : ScreenTest<AddonBackend>(AddonBackend()) {
    @Test
    fun aTypedManifestUrlInstallsTheAddonWithTheChosenTabs() {
        val dao = backend.dao
        val viewModel = AddonsViewModel(backend.repository())
        rule.setContent { AddonsScreen(onBack = {}, viewModel = viewModel) }
        // The only editable field on the page is the manifest URL input.
        rule.onNode(hasSetTextAction()).performTextInput("${backend.server.url()}/manifest.json")
        // The first Install node is the page's button. Pressing it opens the sync dialog, which
        // has its own Install.
        rule.onAllNodesWithText("Install")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The sync dialog: the movies tab is switched off before the install is confirmed.
        rule.onAllNodesWithText("Movies Tab")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The last Install node is the dialog's confirm button.
        rule.onAllNodesWithText("Install").let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
        // The manifest is fetched off the main thread; the loop lets its answer come back to it.
        repeat(400) {
            if (rule.onAllNodesWithText("Local Stub Addon").fetchSemanticsNodes().isEmpty()) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Local Stub Addon").fetchSemanticsNodes().isNotEmpty() }
        // single() also checks that exactly one addon was installed. Its catalog configs are then
        // read straight from the dao.
        val configs = viewModel.uiState.value.addons.single().transportUrl.let { url ->
            kotlinx.coroutines.runBlocking { dao.getAllCatalogConfigs().first() }.filter { it.transportUrl == url }
        }
        // Every movie catalog has showInMovies off because Movies Tab was unticked, while the
        // series catalogs keep showInSeries on.
        assertEquals(setOf(false), configs.filter { it.catalogType == "movie" }.map { it.showInMovies }.toSet())
        assertEquals(setOf(true), configs.filter { it.catalogType == "series" }.map { it.showInSeries }.toSet())
        // The URL field is empty again after a successful install.
        assertEquals("", rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text)
    }

    @Test
    fun focusStaysOnThePageAfterDismissingAnErrorAndAfterAnInstall() {
        rule.setContent { AddonsScreen(onBack = {}, viewModel = AddonsViewModel(backend.repository())) }
        // Types url, focuses and clicks the page's Install, then confirms with the second Install,
        // which is the dialog's.
        fun install(url: String) {
            rule.onNode(hasSetTextAction()).performTextReplacement(url)
            rule.onAllNodesWithText("Install")[0].performSemanticsAction(SemanticsActions.RequestFocus).performSemanticsAction(SemanticsActions.OnClick)
            rule.onAllNodesWithText("Install")[1].performSemanticsAction(SemanticsActions.OnClick)
        }
        // Nothing answers on port 1: Dismiss drops the error and hands focus to Install.
        install("http://127.0.0.1:1")
        awaitText("Dismiss")
        rule.onNodeWithText("Dismiss").performSemanticsAction(SemanticsActions.RequestFocus).performSemanticsAction(SemanticsActions.OnClick)
        // Advances the test clock so that a focus change made after the dialog closes has run
        // before the check.
        rule.mainClock.advanceTimeBy(200)
        rule.onNodeWithText("Install").assertIsFocused()
        // The installed addon empties the field, which turns Install off: the field takes focus.
        install(backend.server.url())
        awaitText("Local Stub Addon")
        rule.onNode(hasSetTextAction()).assertIsFocused()
    }

    @Test
    fun theTickedAddonsOfTheSignedInAccountInstallFromTheImportList() {
        // The account stub is given the addon server's URL, and the import below ends with an
        // addon at that URL installed.
        val account = AccountServer(Path.of("stubs/account-server/data"), 0, backend.server.url()).start()
        System.setProperty("galvelin.account.url", account.url())
        try {
            val client = NetworkModule.provideOkHttpClient()
            val repository = AddonRepository(NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(client)), DatabaseModule.provideAddonDao(db))
            val auth = StremioAuthManager(ApplicationProvider.getApplicationContext(), StremioAuthService(OkHttpClient()))
            // Signs in before the screen is shown, using the credentials the account stub accepts.
            runBlocking { auth.login("ann@example.com", "galvelin") }
            // The page asks for its integrations view model; the store already holds it.
            val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
            // The result is not kept. The call creates the view model with auth and repository and
            // stores it in owner, where the screen finds it through LocalViewModelStoreOwner.
            ViewModelProvider(owner, viewModelFactory { initializer { IntegrationsViewModel(auth, repository) } })[IntegrationsViewModel::class.java]
            val viewModel = AddonsViewModel(repository)
            rule.setContent { CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { AddonsScreen(onBack = {}, viewModel = viewModel) } }
            rule.onNodeWithText("Import from account").performSemanticsAction(SemanticsActions.OnClick)
            awaitText("Gone Addon")
            // Clicking Gone Addon unticks it, so the import installs only the addons still ticked.
            rule.onNodeWithText("Gone Addon").performSemanticsAction(SemanticsActions.OnClick)
            rule.onNodeWithText("Import").performSemanticsAction(SemanticsActions.OnClick)
            awaitText("Local Stub Addon")
            // Only the stub addon at the backend's URL was installed.
            assertEquals(listOf(backend.server.url()), viewModel.uiState.value.addons.map { it.transportUrl })
        } finally {
            account.stop()
            // Cleared even if the test fails, so later tests do not reach the stopped account
            // stub.
            System.clearProperty("galvelin.account.url")
        }
    }

    /** Lets answers fetched off the main thread come back to it until [text] shows. */
    private fun awaitText(text: String) = rule.waitUntil(10_000) {
        // Idles the main looper before each check, with a short sleep, until the text shows or 10
        // seconds pass.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }
}
