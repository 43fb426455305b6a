/*
 * Renders SearchScreen with a SearchViewModel on AddonBackend's repository. The search host system
 * property points at that backend's server for the length of each test. The query is set and sent
 * straight through the view model on the UI thread, and the screen is then polled until a result
 * title appears. Clicking the first View more button must hand the Movies title and that section's
 * items to onViewMore.
 */
package com.galvelin.app.ui.search

import android.app.Application
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import com.galvelin.app.data.model.stremio.MetaItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.galvelin.app.AddonBackend
import com.galvelin.app.ScreenTest

/** SearchScreen with its view model on the app's repository, against stubs/addon-server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchScreenTest : ScreenTest<AddonBackend>(AddonBackend()) {
    @Before
    fun setUp() {
        // Set before any view model queries, and cleared in tearDown so later tests read the
        // default.
        System.setProperty("galvelin.cinemeta.url", backend.server.url())
    }

    @After
    fun tearDown() {
        System.clearProperty("galvelin.cinemeta.url")
    }

    @Test
    fun queryShowsMovieResultsAndViewMoreHandsThemOn() {
        val viewModel = SearchViewModel(backend.repository())
        // Holds the arguments of the last onViewMore call; it stays null if the callback never
        // runs.
        var viewMore: Pair<String, List<MetaItem>>? = null
        rule.setContent {
            SearchScreen(
                entryFocusRequester = FocusRequester(),
                initialFocusRequester = FocusRequester(),
                viewModel = viewModel,
                profile = null,
                onItemSelected = {},
                onViewMore = { title, items -> viewMore = title to items },
            )
        }
        // onQueryChange comes first, so the search that searchNow starts uses the query "harbor".
        rule.runOnUiThread {
            viewModel.onQueryChange("harbor")
            viewModel.searchNow()
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Night Harbor").fetchSemanticsNodes().isNotEmpty() }
        // The movie section comes first; the series one has its own button.
        rule.onAllNodesWithText("View more (1)")[0].performSemanticsAction(SemanticsActions.OnClick)
        // The click runs as the OnClick semantics action rather than a touch, and index 0 is the
        // movie section's button, so the callback should receive Movies.
        assertEquals("Movies", viewMore?.first)
        // Only the one movie id is passed on, which matches the count of 1 on the button.
        assertEquals(listOf("tt9000003"), viewMore?.second?.map { it.id })
    }
}
