package com.galvelin.app.ui.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.ThemeEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The active profile's theme. The built-in themes are written to the themes table beside the
 * custom ones, so every list of themes comes from the DAO; a theme id that is no longer there falls
 * back to [DefaultThemes.VOID]. No profile (after [resetTheme]) means a null theme.
 */
@HiltViewModel
class ThemeManager @Inject constructor(private val addonDao: AddonDao) : ViewModel() {
    private val _currentTheme = MutableStateFlow<ThemeEntity?>(null)
    val currentTheme: StateFlow<ThemeEntity?> = _currentTheme.asStateFlow()

    private var currentProfileId: Int? = null
    private var loadJob: Job? = null

    init {
        viewModelScope.launch { DefaultThemes.all.forEach { addonDao.insertTheme(it) } }
    }

    fun setCurrentProfile(profileId: Int, themeId: String) {
        currentProfileId = profileId
        loadTheme(themeId)
    }

    fun resetTheme() {
        currentProfileId = null
        loadJob?.cancel()
        _currentTheme.value = null
    }

    /** Stores [themeId] as the profile's theme, and shows it at once when that profile is active. */
    fun selectTheme(profileId: Int, themeId: String) {
        if (profileId == currentProfileId) loadTheme(themeId)
        viewModelScope.launch {
            addonDao.getProfileById(profileId)?.let { addonDao.updateProfile(it.copy(themeId = themeId)) }
        }
    }

    fun deleteCustomTheme(themeId: String) {
        viewModelScope.launch {
            addonDao.getThemeById(themeId)?.let { addonDao.deleteTheme(it) }
            if (_currentTheme.value?.id == themeId) _currentTheme.value = DefaultThemes.VOID
        }
    }

    private fun loadTheme(themeId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _currentTheme.value = DefaultThemes.all.firstOrNull { it.id == themeId }
                ?: addonDao.getThemeById(themeId)
                ?: DefaultThemes.VOID
        }
    }
}
