package com.galvelin.app

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import com.galvelin.app.data.local.GalvelinDatabase
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.di.DatabaseModule
import com.galvelin.app.di.NetworkModule
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import stubs.addon.AddonServer
import java.nio.file.Path

/** The app's database, open for one test. */
open class TestDatabase : ExternalResource() {
    lateinit var db: GalvelinDatabase
    val dao get() = DatabaseModule.provideAddonDao(db)

    override fun before() {
        db = DatabaseModule.provideDatabase(ApplicationProvider.getApplicationContext())
    }

    override fun after() = db.close()
}

/** The addon stand-in (stubs/addon-server) beside the app's database. */
class AddonBackend : TestDatabase() {
    lateinit var server: AddonServer
    val api by lazy { NetworkModule.provideStremioApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient())) }

    override fun before() {
        server = AddonServer(Path.of("stubs/addon-server/data"), 0).start()
        super.before()
    }

    override fun after() {
        super.after()
        server.stop()
    }

    /** The app's addon repository on this database, through the network module's client. */
    fun repository() = AddonRepository(api, dao)
}

/**
 * A compose test of a screen over [backend]. The compose rule's ComponentActivity is no part of the
 * app's manifest, so it is registered before the rule starts it.
 */
abstract class ScreenTest<B : TestDatabase>(val backend: B) {
    val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ ->
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        base
    }.around(rule).around(backend)

    val db get() = backend.db
}
