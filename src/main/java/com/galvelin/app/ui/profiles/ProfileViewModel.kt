package com.galvelin.app.ui.profiles

import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.profile.ProfileConfigurationManager
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The profile list and the profile wizard (create, edit, delete). */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val dao: AddonDao,
    private val profileConfigurationManager: ProfileConfigurationManager,
) : ViewModel()
