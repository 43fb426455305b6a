package com.galvelin.app.remote_input

import android.content.Context
import android.text.Html
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * A small HTTP server on the local network that a phone opens in its browser: GET shows a form,
 * POST hands the form to [receive]. It listens on a free port; [serverUrl] is the address to type
 * on the phone while the server runs, null otherwise.
 */
abstract class LanServer(protected val context: Context) {
    private val _serverUrl = MutableStateFlow<String?>(null)
    val serverUrl: StateFlow<String?> = _serverUrl.asStateFlow()
    private var http: NanoHTTPD? = null

    /** The form shown on the phone (inside the page body). */
    protected abstract fun form(): String

    /** Takes a posted form; the returned text is shown to the phone. */
    protected abstract fun receive(fields: Map<String, String>, files: Map<String, File>): String

    @Synchronized
    fun start() {
        if (http != null) return
        val server = object : NanoHTTPD(0) {
            override fun serve(session: IHTTPSession): Response = respond(session)
        }
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        http = server
        _serverUrl.value = "http://${lanAddress()}:${server.listeningPort}/"
    }

    @Synchronized
    fun stop() {
        http?.stop()
        http = null
        _serverUrl.value = null
    }

    private fun respond(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        if (session.method != NanoHTTPD.Method.POST) return page(form())
        return try {
            val bodies = HashMap<String, String>()
            session.parseBody(bodies)
            val fields = session.parameters.mapValues { it.value.firstOrNull().orEmpty() }
            val files = bodies.filterKeys { it != "postData" }.mapValues { File(it.value) }.filterValues { it.isFile }
            page("<p>" + escape(receive(fields, files)) + "</p>" + form())
        } catch (e: Exception) {
            NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.BAD_REQUEST, NanoHTTPD.MIME_PLAINTEXT, e.message ?: "Bad request")
        }
    }

    private fun page(body: String) = NanoHTTPD.newFixedLengthResponse(
        NanoHTTPD.Response.Status.OK, NanoHTTPD.MIME_HTML,
        "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Galvelin</title></head>" +
            "<body style=\"font-family:sans-serif;background:#111;color:#eee;padding:16px\">$body</body></html>",
    )

    protected fun escape(text: String): String = Html.escapeHtml(text)

    /** The first site-local IPv4 address of an interface that is up; loopback when there is none. */
    private fun lanAddress(): String = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
        ?.hostAddress ?: "127.0.0.1"
}
