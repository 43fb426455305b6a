/*
 * Turns each settings change into a read, copy and write of one stored profile, and exposes the
 * theme list. The themes flow puts the built-in themes first, then each stored theme whose id no
 * built-in theme uses. For example, stored [custom A, a copy of a built-in id] yields the
 * built-ins plus A. The flow starts from the built-ins alone, before the DAO's first emission, and
 * stays subscribed upstream for five seconds after its last collector leaves. Every write runs as
 * its own coroutine in viewModelScope, so no setter returns a result, and each update reads the
 * row as it is stored when that coroutine runs.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.local.AddonDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import com.galvelin.app.ui.theme.DefaultThemes
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The active profile's settings, read and written through the DAO. */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val dao: AddonDao,
) : ViewModel() {
    /** The built-in themes, then the stored custom ones. */
    val themes: StateFlow<List<ThemeEntity>> = dao.getAllThemes()
        .map { stored -> DefaultThemes.all + stored.filterNot { t -> DefaultThemes.all.any { it.id == t.id } } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), DefaultThemes.all)

    /** Reads the stored profile and writes back the changed copy; an unknown id changes nothing. */
    private fun update(profileId: Int, change: (ProfileEntity) -> ProfileEntity) {
        // Loads the profile, applies the one-field copy and stores the result; every other field
        // keeps its stored value. A null result from getProfileById skips the write, so an id that
        // is gone stores nothing and raises no error.
        viewModelScope.launch { dao.getProfileById(profileId)?.let { dao.updateProfile(change(it)) } }
    }

    /**
     * Each setter below differs only in the field its copy replaces; the new value is stored as
     * given, with no clamping or trimming.
     */
    fun updateRoundCorners(profileId: Int, v: Boolean) = update(profileId) { it.copy(roundCorners = v) }
    fun updateHubRoundCorners(profileId: Int, v: Boolean) = update(profileId) { it.copy(hubRoundCorners = v) }
    fun updateContinueWatchingShape(profileId: Int, v: String) = update(profileId) { it.copy(continueWatchingShape = v) }
    fun updateNavPosition(profileId: Int, v: String) = update(profileId) { it.copy(navPosition = v) }
    fun updateSplashEnabled(profileId: Int, v: Boolean) = update(profileId) { it.copy(splashEnabled = v) }
    fun updateTunnelingEnabled(profileId: Int, v: Boolean) = update(profileId) { it.copy(tunnelingEnabled = v) }
    fun updateMapDV7ToHevc(profileId: Int, v: Boolean) = update(profileId) { it.copy(mapDV7ToHevc = v) }
    fun updateDecoderPriority(profileId: Int, v: Int) = update(profileId) { it.copy(decoderPriority = v) }
    fun updateFrameRateMatching(profileId: Int, v: Boolean) = update(profileId) { it.copy(frameRateMatching = v) }
    fun updatePlayerPreference(profileId: Int, v: String) = update(profileId) { it.copy(playerPreference = v) }
    fun updateAutoplayNextEpisode(profileId: Int, v: Boolean) = update(profileId) { it.copy(autoplayNextEpisode = v) }
    fun updateAutoplayThresholdMode(profileId: Int, v: String) = update(profileId) { it.copy(autoplayThresholdMode = v) }
    fun updateAutoplayThresholdPercent(profileId: Int, v: Int) = update(profileId) { it.copy(autoplayThresholdPercent = v) }
    fun updateAutoplayThresholdSeconds(profileId: Int, v: Int) = update(profileId) { it.copy(autoplayThresholdSeconds = v) }
    fun updateAutoSelectSource(profileId: Int, v: Boolean) = update(profileId) { it.copy(autoSelectSource = v) }
    fun updateRememberSourceSelection(profileId: Int, v: Boolean) = update(profileId) { it.copy(rememberSourceSelection = v) }
    fun updateSourceSortingEnabled(profileId: Int, v: Boolean) = update(profileId) { it.copy(sourceSortingEnabled = v) }
    fun updateSourceSortPrimary(profileId: Int, v: String) = update(profileId) { it.copy(sourceSortPrimary = v) }
    fun updateSourceSortSecondary(profileId: Int, v: String) = update(profileId) { it.copy(sourceSortSecondary = v) }
    fun updateSourceEnabledQualities(profileId: Int, v: String) = update(profileId) { it.copy(sourceEnabledQualities = v) }
    fun updateSourceExcludePhrases(profileId: Int, v: String) = update(profileId) { it.copy(sourceExcludePhrases = v) }
    fun updateSourceMaxSizeGb(profileId: Int, v: Int) = update(profileId) { it.copy(sourceMaxSizeGb = v) }
    fun updateSourceExcludedFormats(profileId: Int, v: String) = update(profileId) { it.copy(sourceExcludedFormats = v) }
    fun updateSkipIntro(profileId: Int, v: Boolean) = update(profileId) { it.copy(skipIntro = v) }
    fun updatePreferredAudioLanguage(profileId: Int, v: String) = update(profileId) { it.copy(preferredAudioLanguage = v) }
    fun updatePreferredAudioLanguageSecondary(profileId: Int, v: String) = update(profileId) { it.copy(preferredAudioLanguageSecondary = v) }
    fun updatePreferredSubtitleLanguage(profileId: Int, v: String) = update(profileId) { it.copy(preferredSubtitleLanguage = v) }
    fun updatePreferredSubtitleLanguageSecondary(profileId: Int, v: String) = update(profileId) { it.copy(preferredSubtitleLanguageSecondary = v) }
    fun updateSubtitleSize(profileId: Int, v: Int) = update(profileId) { it.copy(subtitleSize = v) }
    fun updateSubtitleOffset(profileId: Int, v: Int) = update(profileId) { it.copy(subtitleOffset = v) }
    fun updateSubtitleTextColor(profileId: Int, v: Long) = update(profileId) { it.copy(subtitleTextColor = v) }
    fun updateSubtitleBackgroundColor(profileId: Int, v: Long) = update(profileId) { it.copy(subtitleBackgroundColor = v) }
    fun updateProfileName(profileId: Int, v: String) = update(profileId) { it.copy(name = v) }

    /**
     * Calls the DAO directly instead of going through update, so this code does no lookup before
     * the delete.
     */
    fun deleteProfile(profileId: Int) {
        viewModelScope.launch { dao.deleteProfile(profileId) }
    }

    /**
     * Launches the insert and returns; what happens when a theme with the same id already exists
     * is up to the DAO's insert.
     */
    fun saveTheme(theme: ThemeEntity) {
        viewModelScope.launch { dao.insertTheme(theme) }
    }
}
