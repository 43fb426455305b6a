/*
 * Upload page for a profile picture: the posted image file is read whole into memory and passed
 * on, and the phone gets a short text reply.
 */
package com.galvelin.app.remote_input

import android.content.Context
import java.io.File

/** Serves an upload page; the image a phone sends goes to [onImage] as bytes. */
class AvatarServerManager(context: Context, private val onImage: (ByteArray) -> Unit) : LanServer(context) {
    override fun form() = "<h2>Profile picture</h2><form method=\"post\" enctype=\"multipart/form-data\">" +
        "<input type=\"file\" name=\"image\" accept=\"image/*\"><p><button type=\"submit\">Upload</button></p></form>"

    override fun receive(fields: Map<String, String>, files: Map<String, File>): String {
        val file = files["image"] ?: return "Choose an image first."
        // Runs on the HTTP server's request thread, so onImage is called off the main thread too.
        val bytes = file.readBytes()
        if (bytes.isEmpty()) return "The image is empty."
        onImage(bytes)
        return "Uploaded. Look at your TV."
    }
}
