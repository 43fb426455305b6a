/*
 * Phone page with two forms: a sign-in form whose email and password go to one callback, and an
 * addons form whose text is split into URLs for another; receive tells them apart by which fields
 * arrived.
 */
package com.galvelin.app.remote_input

import android.content.Context
import java.io.File

/**
 * Serves the integrations page: account credentials typed on a phone go to [onCredentials], a
 * list of addon URLs (one a line) to [onAddons].
 */
class IntegrationServerManager(
    context: Context,
    private val onCredentials: (String, String) -> Unit,
    private val onAddons: (List<String>) -> Unit,
) : LanServer(context) {
    override fun form() = "<h2>Sign in</h2><form method=\"post\"><p><input name=\"email\" type=\"email\" placeholder=\"Email\"></p>" +
        "<p><input name=\"password\" type=\"password\" placeholder=\"Password\"></p><p><button type=\"submit\">Sign in</button></p></form>" +
        "<h2>Addons</h2><form method=\"post\"><textarea name=\"addons\" rows=\"5\" style=\"width:100%\" placeholder=\"One addon URL a line\">" +
        "</textarea><p><button type=\"submit\">Install</button></p></form>"

    override fun receive(fields: Map<String, String>, files: Map<String, File>): String {
        val addons = fields["addons"]
        // An addons post always carries this field, even when empty, so it never falls through to
        // sign-in; e.g. "a\n\n b \n" gives [a, b] and the reply "Sent 2 addon URL(s)."
        if (addons != null) {
            val urls = addons.lines().map { it.trim() }.filter { it.isNotEmpty() }
            if (urls.isEmpty()) return "No addon URLs."
            onAddons(urls)
            return "Sent ${urls.size} addon URL(s)."
        }
        val email = fields["email"].orEmpty().trim()
        // The password is not trimmed, so leading or trailing spaces stay part of it.
        val password = fields["password"].orEmpty()
        if (email.isEmpty() || password.isEmpty()) return "Enter email and password."
        onCredentials(email, password)
        return "Signing in on the TV."
    }
}
