/*
 * Starts ServerManager on the test context and talks to it over plain HTTP. A GET returns the form
 * with its text field, a form-encoded POST gets a status page back, and posted text reaches the
 * callback given to the constructor. serverUrl is set while the server runs and is null after
 * stop.
 */
package com.galvelin.app.remote_input

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerManagerTest {
    /**
     * Sends body as a form-encoded POST and returns the response page as text.
     */
    private fun post(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    @Test
    fun textPostedFromThePhoneReachesTheTv() {
        val received = mutableListOf<String>()
        val server = ServerManager(ApplicationProvider.getApplicationContext()) { received += it }
        server.start()
        try {
            val url = server.serverUrl.value!!
            assertTrue(URL(url).openStream().bufferedReader().use { it.readText() }.contains("name=\"text\""))
            assertTrue(post(url, "text=").contains("Nothing to send."))
            // The + signs decode to spaces and are trimmed, so only the bare URL is delivered. The
            // empty post before it delivered nothing.
            assertTrue(post(url, "text=+https%3A%2F%2Faddon.example%2Fmanifest.json+").contains("Sent."))
            assertEquals(listOf("https://addon.example/manifest.json"), received)
        } finally {
            // Stopped in finally so that a failed check does not leave the server running.
            server.stop()
        }
        assertNull(server.serverUrl.value)
    }
}
