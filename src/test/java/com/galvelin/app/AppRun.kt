package com.galvelin.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.account.AccountServer
import stubs.addon.AddonServer
import stubs.torrent.TorrentEngine
import stubs.update.UpdateFeedServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app under its host: starts GalvelinApplication and MainActivity, then plays the keys of
 * `galvelin.keys` (space separated; `text:<word>` types), printing the visible text after each
 * step, and saves a screenshot to `galvelin.screenshot` when set. The stand-in addon server of
 * stubs/ runs beside it on port `galvelin.addon.port` (7000 unless set): its address is printed
 * (type it in as an addon), and the search and intro-segment hosts point at it; the torrent engine
 * stand-in runs too (galvelin.torrserver.url), and the services the app starts are run as the host
 * would. Started by tools/run.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    companion object {
        private lateinit var addons: AddonServer
        private lateinit var torrents: TorrentEngine
        private lateinit var account: AccountServer
        private lateinit var updates: UpdateFeedServer

        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            addons = AddonServer(Path.of("stubs/addon-server/data"), Integer.getInteger("galvelin.addon.port", 7000)).start()
            System.setProperty("galvelin.cinemeta.url", addons.url())
            System.setProperty("galvelin.introdb.url", addons.url() + "/")
            torrents = TorrentEngine(Path.of("stubs/torrent-engine/data"), 0).start()
            System.setProperty("galvelin.torrserver.url", torrents.url())
            account = AccountServer(Path.of("stubs/account-server/data"), 0, addons.url()).start()
            System.setProperty("galvelin.account.url", account.url())
            updates = UpdateFeedServer(Path.of("stubs/update-feed/data"), 0).start()
            System.setProperty("galvelin.update.feed", updates.feedUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            addons.stop()
            torrents.stop()
            account.stop()
            updates.stop()
        }
    }

    @Test
    fun run() {
        val screen = AppScreen(rule)
        val services = ServiceHost(rule.activity.application)
        rule.waitForIdle()
        println("== stand-in addon server: ${addons.url()}/manifest.json")
        println("== start\n" + screen.visibleText().joinToString("\n"))
        System.getProperty("galvelin.keys").orEmpty().split(' ').filter { it.isNotBlank() }.forEach { key ->
            screen.step(key)
            if (services.run()) screen.settle()
            println("== $key\n" + screen.visibleText().joinToString("\n"))
        }
        System.getProperty("galvelin.screenshot")?.takeIf { it.isNotBlank() }?.let {
            screen.screenshot(File(it))
            println("== screenshot saved to $it")
        }
    }
}
