package com.galvelin.app.data.profile

import android.content.Context
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.data.repository.AddonRepository
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Keeps each profile's configuration (settings, catalog and hub layout) and copies it between
 * profiles.
 */
@Singleton
class ProfileConfigurationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: AddonDao,
    private val stremioAuthManager: StremioAuthManager,
    private val addonRepository: AddonRepository,
) {
    /**
     * What the database holds for the logged-in profile only: its addons, catalog and hub layout
     * and watch history. Each profile keeps its own copy in a file.
     */
    private data class ProfileState(
        val addons: List<AddonEntity> = emptyList(),
        val catalogConfigs: List<CatalogConfigEntity> = emptyList(),
        val hubRows: List<HubRowEntity> = emptyList(),
        val hubRowItems: List<HubRowItemEntity> = emptyList(),
        val histories: List<WatchHistoryEntity> = emptyList(),
    )

    private val gson = Gson()

    private fun stateFile(profileId: Int) = File(File(context.filesDir, "profiles"), "$profileId.json")

    private suspend fun readState(profileId: Int): ProfileState? = withContext(Dispatchers.IO) {
        stateFile(profileId).takeIf { it.exists() }?.let { gson.fromJson(it.readText(), ProfileState::class.java) }
    }

    private suspend fun writeState(profileId: Int, state: ProfileState) = withContext(Dispatchers.IO) {
        val file = stateFile(profileId)
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(state))
    }

    /** A new profile with the default settings. */
    fun newProfile(name: String, avatarRef: String, themeId: String) = ProfileEntity(
        name = name,
        themeId = themeId,
        avatarRef = avatarRef,
        roundCorners = true,
        hubRoundCorners = true,
        continueWatchingShape = "landscape",
        navPosition = "left",
        splashEnabled = true,
        homeTabLayout = "cinematic",
        moviesTabLayout = "cinematic",
        seriesTabLayout = "cinematic",
        homeHeroCategory = null,
        homeHeroPosterCount = 10,
        homeHeroAutoScrollSeconds = 8,
        moviesHeroCategory = null,
        moviesHeroPosterCount = 10,
        moviesHeroAutoScrollSeconds = 8,
        seriesHeroCategory = null,
        seriesHeroPosterCount = 10,
        seriesHeroAutoScrollSeconds = 8,
        tunnelingEnabled = false,
        mapDV7ToHevc = false,
        decoderPriority = 0,
        frameRateMatching = false,
        playerPreference = "exo",
        autoplayNextEpisode = true,
        autoplayThresholdMode = "percent",
        autoplayThresholdPercent = 95,
        autoplayThresholdSeconds = 30,
        autoSelectSource = false,
        rememberSourceSelection = true,
        sourceSortingEnabled = true,
        sourceSortPrimary = "quality",
        sourceSortSecondary = "size",
        sourceEnabledQualities = "4k,1080p,720p,sd,cam,unknown",
        sourceExcludePhrases = "",
        sourceMaxSizeGb = 0,
        sourceExcludedFormats = "",
        skipIntro = false,
        preferredAudioLanguage = "",
        preferredAudioLanguageSecondary = "",
        preferredSubtitleLanguage = "",
        preferredSubtitleLanguageSecondary = "",
        subtitleSize = 100,
        subtitleOffset = 0,
        subtitleTextColor = 0xFFFFFFFF,
        subtitleBackgroundColor = 0x00000000,
    )

    /** The profile whose state the database holds now, or -1 for none. */
    private val prefs = context.getSharedPreferences("profile_configuration", Context.MODE_PRIVATE)
    private var stateOwner: Int
        get() = prefs.getInt("state_owner", -1)
        set(value) = prefs.edit().putInt("state_owner", value).apply()

    private suspend fun currentState() = ProfileState(
        dao.getAllAddons().first(),
        dao.getAllCatalogConfigs().first(),
        dao.getAllHubRows().first(),
        dao.getAllHubRowItems().first(),
        dao.getWatchHistory().first(),
    )

    private suspend fun stateOf(profileId: Int): ProfileState? =
        if (profileId == stateOwner) currentState() else readState(profileId)

    private suspend fun putState(profileId: Int, state: ProfileState) {
        if (profileId == stateOwner) {
            dao.replaceRuntimeState(state.addons, state.catalogConfigs, state.hubRows, state.hubRowItems, state.histories)
        } else {
            writeState(profileId, state)
        }
    }

    /**
     * Makes the database hold [profileId]'s state, on login: the state of the profile held until
     * now is stored first, and a profile with no stored state starts empty.
     */
    suspend fun activateProfile(profileId: Int) {
        val owner = stateOwner
        if (owner == profileId) return
        if (owner != -1) writeState(owner, currentState())
        val state = readState(profileId)
        // With no profile holding it, the database as it stands becomes a first login's state.
        if (state != null || owner != -1) {
            val loaded = state ?: ProfileState()
            dao.replaceRuntimeState(loaded.addons, loaded.catalogConfigs, loaded.hubRows, loaded.hubRowItems, loaded.histories)
        }
        stateOwner = profileId
    }

    /**
     * Gives [target] the settings of [source] (every field but id, name and avatar) and its addons
     * with their catalog and hub layout; the target keeps its own watch history. Returns the
     * target as stored.
     */
    suspend fun copyConfiguration(source: ProfileEntity, target: ProfileEntity): ProfileEntity {
        val copied = source.copy(id = target.id, name = target.name, avatarRef = target.avatarRef)
        dao.updateProfile(copied)
        stateOf(source.id)?.let { layout ->
            putState(target.id, layout.copy(histories = stateOf(target.id)?.histories ?: emptyList()))
        }
        return copied
    }

    /** Forgets a deleted profile's stored state. */
    suspend fun deleteProfileState(profileId: Int) {
        if (profileId == stateOwner) {
            putState(profileId, ProfileState())
            stateOwner = -1
        }
        withContext(Dispatchers.IO) { stateFile(profileId).delete() }
    }
}
