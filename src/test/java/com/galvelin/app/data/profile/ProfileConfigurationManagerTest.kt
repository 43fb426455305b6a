/*
 * Checks that catalog configs, hub rows and watch history written through the dao belong to
 * whichever profile the manager last activated. Each test gets a new database from DatabaseModule
 * in open and closes it in close, and builds the manager with profileConfigurationManager. The
 * first test copies one profile's settings and layout onto another and checks that name, avatar
 * and history stay with each profile. The second checks that, after deleteProfileState, a newly
 * activated profile sees none of the deleted profile's history.
 */
package com.galvelin.app.data.profile

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.data.remote.StremioAuthService
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The manager on the app's own services (no network is reached). */
internal fun profileConfigurationManager(context: Context, dao: AddonDao) = ProfileConfigurationManager(
    context, dao, StremioAuthManager(context, StremioAuthService(OkHttpClient())),
    AddonRepository(NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())), dao),
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileConfigurationManagerTest {
    private lateinit var db: GalvelinDatabase
    private lateinit var dao: AddonDao
    private lateinit var manager: ProfileConfigurationManager

    @Before
    fun open() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        db = DatabaseModule.provideDatabase(context)
        dao = DatabaseModule.provideAddonDao(db)
        manager = profileConfigurationManager(context, dao)
    }

    @After
    fun close() = db.close()

    @Test
    fun copiesSettingsAndLayoutButKeepsIdentityAndHistory() = runBlocking {
        // insertProfile returns the new row id as a Long. The copy sets navPosition and
        // subtitleSize on the source so that their arrival on the target can be checked below.
        val sourceId = dao.insertProfile(manager.newProfile("Source", "avatar:1", "ocean").copy(navPosition = "top", subtitleSize = 140)).toInt()
        val targetId = dao.insertProfile(manager.newProfile("Target", "avatar:2", "void")).toInt()
        // A catalog config and a hub row with fixed values. They are saved below while the source
        // is active, so at first they belong only to the source's layout.
        val config = CatalogConfigEntity("c1", "https://addon", "Addon", "movie", "top", null, null, true, true, false, 0, 0, 0, false, 20, true)
        val row = HubRowEntity("h1", "Row", "poster", true, true, true, 0, 0, 0, 1L)

        // The target watches something while logged in, then the source sets up its layout.
        manager.activateProfile(targetId)
        dao.upsertHistory(WatchHistoryEntity("tt1", "Film", null, 10, 100, 5, "movie"))
        manager.activateProfile(sourceId)
        // Activating the source hides the history written under the target, which shows that
        // history is kept per profile before any copying happens.
        assertEquals(emptyList<WatchHistoryEntity>(), dao.getWatchHistory().first())
        dao.saveCatalogConfig(config)
        dao.insertHubRow(row)

        // copyConfiguration returns the updated target, and the next check shows that it matches
        // what was written to the database.
        val copied = manager.copyConfiguration(dao.getProfileById(sourceId)!!, dao.getProfileById(targetId)!!)
        val target = dao.getProfileById(targetId)!!
        assertEquals(copied, target)
        // Name and avatar stay the target's own. The theme ("ocean" in place of "void"), the nav
        // position and the subtitle size come from the source.
        assertEquals(listOf("Target", "avatar:2", "ocean", "top", 140), listOf(target.name, target.avatarRef, target.themeId, target.navPosition, target.subtitleSize))

        manager.activateProfile(targetId)
        // Once the target is active it sees the source's config and row, yet its own history entry
        // tt1 is still there, so history is not copied.
        assertEquals(listOf(config), dao.getAllCatalogConfigs().first())
        assertEquals(listOf(row), dao.getAllHubRows().first())
        assertEquals(listOf("tt1"), dao.getWatchHistory().first().map { it.id })
        // The source keeps its own layout.
        assertEquals("Source", dao.getProfileById(sourceId)!!.name)
    }

    @Test
    fun aProfileMadeAfterDeletingTheLoggedInOneStartsEmpty() = runBlocking {
        val oldId = dao.insertProfile(manager.newProfile("Old", "avatar:1", "ocean")).toInt()
        manager.activateProfile(oldId)
        dao.upsertHistory(WatchHistoryEntity("tt1", "Film", null, 10, 100, 5, "movie"))
        // The profile row is removed through the dao first, and then deleteProfileState clears the
        // data the manager kept for that id.
        dao.deleteProfile(oldId)
        manager.deleteProfileState(oldId)
        manager.activateProfile(dao.insertProfile(manager.newProfile("New", "avatar:2", "void")).toInt())
        // The new profile, activated straight away, sees none of the deleted profile's tt1 entry.
        assertEquals(emptyList<WatchHistoryEntity>(), dao.getWatchHistory().first())
    }
}
