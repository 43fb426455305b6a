package com.galvelin.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.InputDevice
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import java.io.File

/** Drives the running MainActivity as a remote would, and reads what the screen shows. */
class AppScreen(private val rule: AndroidComposeTestRule<*, MainActivity>) {

    fun press(keyCode: Int) {
        rule.runOnUiThread {
            // The keys go to the view that has focus, as on a device: the compose view.
            val content = rule.activity.findViewById<ViewGroup>(android.R.id.content)!!
            val composeView = (content.getChildAt(0) as ViewGroup).getChildAt(0)
            if (!composeView.hasFocus()) {
                // A remote puts the window out of touch mode.
                (rule.activity.window.decorView.parent as? android.view.ViewRootImpl)?.touchModeChanged(false)
                composeView.requestFocus()
            }
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                rule.activity.dispatchKeyEvent(KeyEvent(action, keyCode).apply { source = InputDevice.SOURCE_DPAD })
            }
        }
        settle()
    }

    /** UP, DOWN, LEFT, RIGHT, ENTER, BACK, or `text:<words>` typed into the focused field. */
    fun step(key: String) {
        when (key.uppercase()) {
            "UP" -> press(KeyEvent.KEYCODE_DPAD_UP)
            "DOWN" -> press(KeyEvent.KEYCODE_DPAD_DOWN)
            "LEFT" -> press(KeyEvent.KEYCODE_DPAD_LEFT)
            "RIGHT" -> press(KeyEvent.KEYCODE_DPAD_RIGHT)
            // In a text field the remote's OK confirms the on-screen keyboard.
            "ENTER" -> if (editing()) rule.onNode(isFocused()).performImeAction() else press(KeyEvent.KEYCODE_DPAD_CENTER)
            "BACK" -> press(KeyEvent.KEYCODE_BACK)
            else -> {
                require(key.startsWith("text:")) { "unknown key $key" }
                rule.onNode(isFocused()).performTextInput(key.removePrefix("text:"))
                settle()
            }
        }
    }

    /** Lets the screen catch up, background work (database, network) included. */
    private fun settle() {
        rule.waitForIdle()
        Thread.sleep(300)
        rule.waitForIdle()
    }

    private fun editing(): Boolean = rule.onAllNodes(isFocused()).fetchSemanticsNodes()
        .any { SemanticsProperties.EditableText in it.config }

    /** The texts on screen, in layout order, dialogs included. */
    fun visibleText(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        return out.filter { it.isNotBlank() }
    }

    fun screenshot(file: File) {
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
