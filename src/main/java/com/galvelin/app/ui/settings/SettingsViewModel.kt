package com.galvelin.app.ui.settings

import com.galvelin.app.data.local.AddonDao
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The active profile's settings, read and written through the DAO. */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val dao: AddonDao,
) : ViewModel()
