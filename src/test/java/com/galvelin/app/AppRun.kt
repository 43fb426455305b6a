package com.galvelin.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app under its host: starts GalvelinApplication and MainActivity, then plays the keys of
 * `galvelin.keys` (space separated; `text:<word>` types), printing the visible text after each
 * step, and saves a screenshot to `galvelin.screenshot` when set. Started by tools/run.sh.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val screen = AppScreen(rule)
        rule.waitForIdle()
        println("== start\n" + screen.visibleText().joinToString("\n"))
        System.getProperty("galvelin.keys").orEmpty().split(' ').filter { it.isNotBlank() }.forEach { key ->
            screen.step(key)
            println("== $key\n" + screen.visibleText().joinToString("\n"))
        }
        System.getProperty("galvelin.screenshot")?.takeIf { it.isNotBlank() }?.let {
            screen.screenshot(File(it))
            println("== screenshot saved to $it")
        }
    }
}
