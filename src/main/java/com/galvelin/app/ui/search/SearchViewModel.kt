package com.galvelin.app.ui.search

import com.galvelin.app.data.repository.AddonRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** State of the search screen: the query, its movie and series results and the discover catalogs. */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: AddonRepository,
) : ViewModel()
