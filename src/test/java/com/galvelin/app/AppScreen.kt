package com.galvelin.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.input.InputManager
import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.ShadowInputEvent

/**
 * Drives the running MainActivity as a remote would, and reads what the screen shows. Keys go to
 * the window on top (a dialog when one shows) from a D-pad device, and the screen settles between
 * them (see [settle]).
 */
class AppScreen(private val rule: AndroidComposeTestRule<*, MainActivity>) {
    private val remote = InputDeviceBuilder.newBuilder().setId(REMOTE).setName("remote").setExternal(true)
        .setSources(InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD).build()
        .also { shadowOf(rule.activity.getSystemService(InputManager::class.java)).addInputDevice(it) }

    init {
        // A remote keeps the whole screen out of touch mode, windows opened later (menus, dialogs) too.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /** Presses and releases a key in the window on top, holding it down for [holdMillis]. */
    fun press(keyCode: Int, holdMillis: Long = 0) {
        val window = topWindow()
        fun send(action: Int) = rule.runOnUiThread {
            // No times: the host's clock starts again with each test, and a later test's keys
            // stamped with it are dropped where state kept from an earlier one compares them.
            val event = KeyEvent(0, 0, action, keyCode, 0, 0, remote.id, 0, 0, InputDevice.SOURCE_DPAD)
            Shadow.extract<ShadowInputEvent>(event).setDevice(remote) // what KeyEvent.getDevice() answers here
            window.dispatchKeyEvent(event)
        }
        rule.runOnUiThread {
            // A remote's key puts the window out of touch mode; the keys go to the view that has
            // focus, as on a device: the window's compose view.
            (window.parent as? ViewRootImpl)?.touchModeChanged(false)
            val composeView = composeRoots(window).firstOrNull()?.view
            if (composeView != null && !composeView.hasFocus()) composeView.requestFocus()
        }
        send(KeyEvent.ACTION_DOWN)
        if (holdMillis > 0) run(holdMillis, holdMillis)
        send(KeyEvent.ACTION_UP)
        settle()
    }

    /** UP, DOWN, LEFT, RIGHT, ENTER, HOLD (OK held down), MENU, BACK, or `text:<words>` typed into the focused field. */
    fun step(key: String) {
        when (key.uppercase()) {
            "UP" -> press(KeyEvent.KEYCODE_DPAD_UP)
            "DOWN" -> press(KeyEvent.KEYCODE_DPAD_DOWN)
            "LEFT" -> press(KeyEvent.KEYCODE_DPAD_LEFT)
            "RIGHT" -> press(KeyEvent.KEYCODE_DPAD_RIGHT)
            // In a text field the remote's OK confirms the on-screen keyboard.
            "ENTER" -> editedField()?.let { perform(it) { config[SemanticsActions.OnImeAction].action?.invoke() } }
                ?: press(KeyEvent.KEYCODE_DPAD_CENTER)
            "HOLD" -> press(KeyEvent.KEYCODE_DPAD_CENTER, holdMillis = 1000)
            "MENU" -> press(KeyEvent.KEYCODE_MENU)
            "BACK" -> press(KeyEvent.KEYCODE_BACK)
            else -> {
                require(key.startsWith("text:")) { "unknown key $key" }
                val field = requireNotNull(editedField()) { "no text field has focus for $key" }
                perform(field) { config[SemanticsActions.InsertTextAtCursor].action?.invoke(AnnotatedString(key.removePrefix("text:"))) }
            }
        }
    }

    private fun perform(node: SemanticsNode, action: SemanticsNode.() -> Unit) {
        rule.runOnUiThread { node.action() }
        settle()
    }

    /**
     * Lets the screen catch up, background work (database, network) included. Compose's clock runs
     * on first, so that focus moves the code delays land. Without a dialog the app goes idle; a
     * dialog holding a text field never does (its cursor blinks), so over a dialog both clocks run
     * on by time, a frame at a time while the text on screen still changes, up to a few seconds.
     */
    fun settle() {
        run(100, FRAME)
        if (windows().size == 1) {
            rule.waitForIdle()
            Thread.sleep(300)
            rule.waitForIdle()
            return
        }
        run(400, 100)
        var before = visibleText()
        var still = 0
        for (round in 0 until 30) {
            Thread.sleep(100)
            run(FRAME, FRAME)
            val now = visibleText()
            still = if (now == before) still + 1 else 0
            if (still == 3) break
            before = now
        }
    }

    /** Runs Compose's clock on by [composeMillis] and the main looper's by [looperMillis], in ten steps. */
    private fun run(composeMillis: Long, looperMillis: Long) {
        val steps = if (composeMillis > FRAME) 10 else 1
        repeat(steps) {
            rule.mainClock.advanceTimeBy(composeMillis / steps)
            shadowOf(Looper.getMainLooper()).idleFor(looperMillis / steps, TimeUnit.MILLISECONDS)
        }
    }

    /** The windows' root views, bottom first: the activity's, then dialogs and pop-ups. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isAttachedToWindow }

    /** The window that keys go to: the top one that can take focus. */
    private fun topWindow(): View =
        windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The windows' semantics trees, after what is due on the main looper has run and laid out. */
    private fun semanticsRoots(windows: List<View> = windows()): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        return windows.flatMap(::composeRoots).map { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode }
    }

    /** The focused text field of the window on top, if any. */
    private fun editedField(): SemanticsNode? {
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsProperties.EditableText in node.config) node
            else node.children.firstNotNullOfOrNull(::find)
        return semanticsRoots(listOf(topWindow())).firstNotNullOfOrNull(::find)
    }

    /** The texts on screen, in layout order, dialogs included. */
    fun visibleText(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        semanticsRoots().forEach(::walk)
        return out.filter { it.isNotBlank() }
    }

    fun screenshot(file: File) {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private companion object {
        /** The remote's input device id. */
        const val REMOTE = 1
        const val FRAME = 16L
    }
}
