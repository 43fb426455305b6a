package com.galvelin.app.ui.settings

import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.repository.AddonRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Account integrations: sign-in to the addon-sync service and importing its addons. */
@HiltViewModel
class IntegrationsViewModel @Inject constructor(
    private val stremioAuthManager: StremioAuthManager,
    private val addonRepository: AddonRepository,
) : ViewModel()
