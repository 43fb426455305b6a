package com.galvelin.app.ui.home

import android.content.Context
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.repository.AddonRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Rows of the home, movies and series dashboards, loaded from the addons' catalogs. */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: AddonRepository,
    private val dao: AddonDao,
    @ApplicationContext private val context: Context,
) : ViewModel()
