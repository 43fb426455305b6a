package com.galvelin.app.remote_input

import android.content.Context
import java.io.File

/** Serves a one-field page: text pasted on a phone (an addon URL) goes to [onText]. */
class ServerManager(context: Context, private val onText: (String) -> Unit) : LanServer(context) {
    override fun form() = "<h2>Send to TV</h2><form method=\"post\"><input name=\"text\" style=\"width:100%\" " +
        "placeholder=\"https://...\"><p><button type=\"submit\">Send</button></p></form>"

    override fun receive(fields: Map<String, String>, files: Map<String, File>): String {
        val text = fields["text"].orEmpty().trim()
        if (text.isEmpty()) return "Nothing to send."
        onText(text)
        return "Sent."
    }
}
