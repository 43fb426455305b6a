package com.galvelin.app.ui.settings

import com.galvelin.app.data.local.AddonDao
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The dashboard editor: catalog rows and hub rows of the home, movies and series tabs. */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val dao: AddonDao,
) : ViewModel()
