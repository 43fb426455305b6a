package com.galvelin.app.ui.profiles

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.profile.ProfileConfigurationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The profile list and the profile wizard (create, edit, delete). */
@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val dao: AddonDao,
    private val profileConfigurationManager: ProfileConfigurationManager,
) : ViewModel() {
    val profiles: StateFlow<List<ProfileEntity>> =
        dao.getProfiles().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** 0 is the selector (or welcome), 1 the name step, 2 the avatar step and 3 the theme step. */
    var wizardStep by mutableIntStateOf(0)
        private set

    var tempName by mutableStateOf("")
        private set

    var tempAvatar by mutableStateOf(ProfileAssets.defaultAvatar)
        private set

    /** The profile the wizard edits, or null while it creates one. */
    var editingProfile by mutableStateOf<ProfileEntity?>(null)
        private set

    /** The profile picked last, which the selector focuses when it shows again. */
    var lastSelectedProfileId by mutableStateOf<Int?>(null)
        private set

    fun startWizard() {
        editingProfile = null
        tempName = ""
        tempAvatar = ProfileAssets.defaultAvatar
        wizardStep = 1
    }

    fun startEditWizard(profile: ProfileEntity) {
        editingProfile = profile
        tempName = profile.name
        tempAvatar = profile.avatarRef
        wizardStep = 1
    }

    fun setWizardName(name: String) {
        tempName = name.trim()
        wizardStep = 2
    }

    fun setWizardAvatar(avatarRef: String) {
        tempAvatar = avatarRef
        wizardStep = 3
    }

    /** The last step: stores the new or edited profile and goes back to the selector. */
    fun setWizardTheme(themeId: String) {
        val editing = editingProfile
        val name = tempName
        val avatar = tempAvatar
        viewModelScope.launch {
            if (editing == null) {
                dao.insertProfile(profileConfigurationManager.newProfile(name, avatar, themeId))
            } else {
                dao.updateProfile(editing.copy(name = name, avatarRef = avatar, themeId = themeId))
            }
        }
        cancelWizard()
    }

    fun goBackStep() {
        if (wizardStep > 0) wizardStep--
    }

    fun cancelWizard() {
        editingProfile = null
        tempName = ""
        wizardStep = 0
    }

    fun deleteProfile(id: Int) {
        viewModelScope.launch {
            dao.deleteProfile(id)
            profileConfigurationManager.deleteProfileState(id)
        }
    }

    fun selectProfile(profile: ProfileEntity) {
        lastSelectedProfileId = profile.id
    }

    /** Copies [source]'s configuration into [target], then gives [onDone] the target as stored. */
    fun copyConfiguration(source: ProfileEntity, target: ProfileEntity, onDone: (ProfileEntity) -> Unit) {
        viewModelScope.launch {
            onDone(profileConfigurationManager.copyConfiguration(source, target))
        }
    }
}
