package com.galvelin.app.ui.addons

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.galvelin.app.AddonBackend
import com.galvelin.app.ScreenTest

/** AddonsScreen with its view model on the app's repository, installing the addon stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddonsScreenTest : ScreenTest<AddonBackend>(AddonBackend()) {
    @Test
    fun aTypedManifestUrlInstallsTheAddonWithTheChosenTabs() {
        val dao = backend.dao
        val viewModel = AddonsViewModel(backend.repository())
        rule.setContent { AddonsScreen(onBack = {}, viewModel = viewModel) }
        rule.onNode(hasSetTextAction()).performTextInput("${backend.server.url()}/manifest.json")
        rule.onAllNodesWithText("Install")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The sync dialog: the movies tab is switched off before the install is confirmed.
        rule.onAllNodesWithText("Movies Tab")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.onAllNodesWithText("Install").let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
        // The manifest is fetched off the main thread; the loop lets its answer come back to it.
        repeat(400) {
            if (rule.onAllNodesWithText("Local Stub Addon").fetchSemanticsNodes().isEmpty()) {
                Thread.sleep(25)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Local Stub Addon").fetchSemanticsNodes().isNotEmpty() }
        val configs = viewModel.uiState.value.addons.single().transportUrl.let { url ->
            kotlinx.coroutines.runBlocking { dao.getAllCatalogConfigs().first() }.filter { it.transportUrl == url }
        }
        assertEquals(setOf(false), configs.filter { it.catalogType == "movie" }.map { it.showInMovies }.toSet())
        assertEquals(setOf(true), configs.filter { it.catalogType == "series" }.map { it.showInSeries }.toSet())
        assertEquals("", rule.onNode(hasSetTextAction()).fetchSemanticsNode().config[androidx.compose.ui.semantics.SemanticsProperties.EditableText].text)
    }
}
