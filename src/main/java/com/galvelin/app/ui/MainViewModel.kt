package com.galvelin.app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.profile.ProfileConfigurationManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The logged-in profile of the app session. */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val dao: AddonDao,
    private val profileConfigurationManager: ProfileConfigurationManager,
) : ViewModel() {
    private val activeProfileId = MutableStateFlow<Int?>(null)

    /** The active profile as stored, following its edits; null when logged out. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val activeProfile: StateFlow<ProfileEntity?> = activeProfileId
        .flatMapLatest { id -> if (id == null) flowOf(null) else dao.getProfileFlow(id) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Makes the profile active, with its own addons and catalog/hub layout loaded. */
    fun login(profileId: Int) {
        activeProfileId.value = profileId
        viewModelScope.launch { profileConfigurationManager.activateProfile(profileId) }
    }

    fun logout() {
        activeProfileId.value = null
    }

    /** Writes the active profile's current row back, before playback leaves the menu. */
    suspend fun persistActiveProfileState() {
        activeProfile.value?.let { dao.updateProfile(it) }
    }
}
