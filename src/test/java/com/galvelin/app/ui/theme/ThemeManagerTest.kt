/*
 * Checks that ThemeManager follows a profile's theme, stores a newly selected theme on that
 * profile, and falls back when the selected custom theme is deleted. The database comes from
 * DatabaseModule, and Main is an unconfined test dispatcher so the manager's coroutines run
 * immediately. The single test waits on currentTheme and on DAO flows inside one 5 second timeout.
 * Its steps run in an order where each depends on the previous one: set the profile, select the
 * custom theme, delete it, then reset.
 */
package com.galvelin.app.ui.theme

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.di.DatabaseModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeManagerTest {
    private lateinit var db: GalvelinDatabase
    private lateinit var dao: AddonDao

    @Before
    fun open() {
        // Installed before ThemeManager is created in the test and restored in close().
        Dispatchers.setMain(UnconfinedTestDispatcher())
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
        dao = DatabaseModule.provideAddonDao(db)
    }

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    /**
     * Gives every ProfileEntity field except id, which keeps its default so insertProfile assigns
     * one; only themeId varies between calls.
     */
    private fun profile(themeId: String) = ProfileEntity(
        name = "Ana", themeId = themeId, avatarRef = "avatar_1", roundCorners = true, hubRoundCorners = true,
        continueWatchingShape = "landscape", navPosition = "left", splashEnabled = false,
        homeTabLayout = "cinematic", moviesTabLayout = "grid", seriesTabLayout = "grid",
        homeHeroCategory = null, homeHeroPosterCount = 5, homeHeroAutoScrollSeconds = 8,
        moviesHeroCategory = null, moviesHeroPosterCount = 5, moviesHeroAutoScrollSeconds = 8,
        seriesHeroCategory = null, seriesHeroPosterCount = 5, seriesHeroAutoScrollSeconds = 8,
        tunnelingEnabled = false, mapDV7ToHevc = false, decoderPriority = 1, frameRateMatching = false,
        playerPreference = "internal", autoplayNextEpisode = true, autoplayThresholdMode = "percent",
        autoplayThresholdPercent = 95, autoplayThresholdSeconds = 30, autoSelectSource = false,
        rememberSourceSelection = true, sourceSortingEnabled = false, sourceSortPrimary = "quality",
        sourceSortSecondary = "size", sourceEnabledQualities = "", sourceExcludePhrases = "",
        sourceMaxSizeGb = 0, sourceExcludedFormats = "", skipIntro = false, preferredAudioLanguage = "en",
        preferredAudioLanguageSecondary = "", preferredSubtitleLanguage = "en", preferredSubtitleLanguageSecondary = "",
        subtitleSize = 100, subtitleOffset = 0, subtitleTextColor = 0xFFFFFFFFL, subtitleBackgroundColor = 0x80000000L,
    )

    @Test
    fun selectedThemeIsStoredOnTheProfileAndFollowedUntilDeleted() = runBlocking {
        // Inserted before selection so that selectTheme and currentTheme can find this row by its
        // id "mine".
        val custom = ThemeEntity("mine", "Mine", 0xFF00FF00, 0xFF101010, 0xFF202020, 0xFFFFFFFF, 0xFF888888, 0xFFFF0000, false, "Custom")
        dao.insertTheme(custom)
        // The profile starts on OCEAN, and setCurrentProfile is given the same id, so currentTheme
        // should first emit OCEAN.
        val id = dao.insertProfile(profile(DefaultThemes.OCEAN.id)).toInt()
        val manager = ThemeManager(dao)
        withTimeout(5_000) {
            manager.setCurrentProfile(id, DefaultThemes.OCEAN.id)
            manager.currentTheme.first { it == DefaultThemes.OCEAN }
            // selectTheme both switches currentTheme and writes the id onto the profile; the two
            // waits below check each effect.
            manager.selectTheme(id, custom.id)
            manager.currentTheme.first { it == custom }
            dao.getProfileFlow(id).first { it?.themeId == custom.id }
            // The built-in themes are seeded beside the custom one.
            dao.getAllThemes().first { themes -> themes.map { it.id }.containsAll(DefaultThemes.all.map { it.id } + custom.id) }
            // Deleting the theme in use moves currentTheme to VOID.
            manager.deleteCustomTheme(custom.id)
            manager.currentTheme.first { it == DefaultThemes.VOID }
        }
        // Once the block finishes, the custom row is gone from the DAO.
        assertNull(dao.getThemeById(custom.id))
        manager.resetTheme()
        // resetTheme clears currentTheme to null.
        assertNull(manager.currentTheme.value)
    }
}
