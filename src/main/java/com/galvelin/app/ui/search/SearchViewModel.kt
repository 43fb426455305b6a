package com.galvelin.app.ui.search

import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.fetchDiscoverPageCatalog
import com.galvelin.app.data.repository.searchMovieMetas
import com.galvelin.app.data.repository.searchSeriesCatalog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The discover grid pages through this catalog while the query is empty. */
private const val DISCOVER_TRANSPORT_URL = "https://v3-cinemeta.strem.io"
private const val DISCOVER_TYPE = "movie"
private const val DISCOVER_CATALOG_ID = "top"

/** Typing pauses this long before a search starts, so each key press does not start one. */
private const val SEARCH_DEBOUNCE_MS = 400L

/**
 * What the search screen shows: the [query], its [results] (movies first, then series), the
 * [discoverItems] shown while the query is empty, and whether a search is running or failed.
 */
data class SearchState(
    val query: String = "",
    val results: List<MetaItem> = emptyList(),
    val discoverItems: List<MetaItem> = emptyList(),
    val isSearching: Boolean = false,
    val error: String? = null,
)

/** State of the search screen: the query, its movie and series results and the discover catalogs. */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: AddonRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(SearchState())
    val state: StateFlow<SearchState> = _state.asStateFlow()

    private var searchJob: Job? = null
    private var discoverJob: Job? = null
    private var discoverEnded = false

    init {
        loadMore()
    }

    fun onQueryChange(q: String) {
        if (q == _state.value.query) return
        _state.update { it.copy(query = q) }
        search(q, SEARCH_DEBOUNCE_MS)
    }

    fun onCharTyped(c: String) = onQueryChange(_state.value.query + c)

    fun onBackspace() = onQueryChange(_state.value.query.dropLast(1))

    /** Runs the current query at once, without waiting for typing to pause (also after a failed search). */
    fun searchNow() = search(_state.value.query, 0L)

    /** Appends the next page of the discover catalog; a page that comes back empty ends paging. */
    fun loadMore() {
        if (discoverEnded || discoverJob?.isActive == true) return
        discoverJob = viewModelScope.launch {
            val current = _state.value.discoverItems
            val page = repository.fetchDiscoverPageCatalog(null, current.size, DISCOVER_TRANSPORT_URL, DISCOVER_TYPE, DISCOVER_CATALOG_ID)
            val known = current.mapTo(HashSet()) { it.id }
            val added = page.filter { it.id !in known }
            if (added.isEmpty()) discoverEnded = true
            _state.update { it.copy(discoverItems = it.discoverItems + added) }
        }
    }

    private fun search(q: String, debounceMs: Long) {
        searchJob?.cancel()
        if (q.isBlank()) {
            _state.update { it.copy(results = emptyList(), isSearching = false, error = null) }
            return
        }
        searchJob = viewModelScope.launch {
            delay(debounceMs)
            _state.update { it.copy(isSearching = true, error = null) }
            val movies = async { repository.searchMovieMetas(q.trim()) }
            // The series request reports its failures; the movie one gives an empty list instead.
            val series = async { runCatching { repository.sanitize(repository.searchSeriesCatalog(q.trim()).metas.orEmpty()) } }
            val seriesResult = series.await()
            val results = movies.await() + seriesResult.getOrDefault(emptyList())
            _state.update {
                it.copy(
                    results = results,
                    isSearching = false,
                    error = if (results.isEmpty() && seriesResult.isFailure) "Search failed" else null,
                )
            }
        }
    }
}
