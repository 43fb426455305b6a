package com.galvelin.app.data.torrent

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client of the local torrent server's HTTP API, which turns a magnet link into a stream URL on
 * this device. The server's address is the setting `galvelin.torrserver.url` (a system property);
 * without it every call fails, as when the server cannot be reached.
 */
@Singleton
class TorrServerEngine @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val client = OkHttpClient()
    private val gson = Gson()

    private val baseUrl: String
        get() = System.getProperty("galvelin.torrserver.url")?.takeIf { it.isNotBlank() }?.removeSuffix("/")
            ?: error("The torrent engine is not reachable")

    /** Adds the magnet to the engine; returns the torrent's info hash. */
    fun addTorrent(magnet: String): String =
        torrents(JsonObject().apply { addProperty("action", "add"); addProperty("link", magnet) }).get("hash").asString

    /** The engine's status of the torrent (stat, preload, peers, speed, files). */
    fun getStatus(hash: String): JsonObject =
        torrents(JsonObject().apply { addProperty("action", "get"); addProperty("hash", hash) })

    /** Stops the torrent and lets the engine forget it. */
    fun dropTorrent(hash: String) {
        torrents(JsonObject().apply { addProperty("action", "drop"); addProperty("hash", hash) })
    }

    /** The status as the player shows it while the stream is prepared. */
    fun progressOf(status: JsonObject): TorrentProgress {
        val preloaded = status.get("preloaded_bytes")?.asLong ?: 0L
        val preloadSize = status.get("preload_size")?.asLong ?: 0L
        return TorrentProgress(
            status = status.get("stat_string")?.asString ?: "Connecting to peers...",
            progress = if (preloadSize > 0) (preloaded.toFloat() / preloadSize).coerceAtMost(1f) else 0f,
            peers = status.get("active_peers")?.asInt ?: 0,
            downloadSpeed = status.get("download_speed")?.asDouble?.toLong() ?: 0L,
        )
    }

    /** True once the engine has the torrent's files and the start of the stream buffered. */
    fun isReady(status: JsonObject): Boolean {
        val preloadSize = status.get("preload_size")?.asLong ?: 0L
        return (status.getAsJsonArray("file_stats")?.size() ?: 0) > 0 && preloadSize > 0 &&
            (status.get("preloaded_bytes")?.asLong ?: 0L) >= preloadSize
    }

    /**
     * The local URL that streams one file of the torrent: the file at fileIdx (the addon's 0-based
     * index; the engine numbers files from 1), else the one named fileName, else the largest.
     */
    fun streamUrl(hash: String, fileIdx: Int, fileName: String, status: JsonObject): String {
        val files = status.getAsJsonArray("file_stats").map { it.asJsonObject }
        val file = files.firstOrNull { fileIdx >= 0 && it.get("id").asInt == fileIdx + 1 }
            ?: files.firstOrNull { fileName.isNotBlank() && it.get("path").asString.endsWith(fileName) }
            ?: files.maxBy { it.get("length").asLong }
        val name = file.get("path").asString.substringAfterLast('/')
        return "$baseUrl/stream/${Uri.encode(name)}?link=$hash&index=${file.get("id").asInt}&play"
    }

    private fun torrents(body: JsonObject): JsonObject {
        val request = Request.Builder().url("$baseUrl/torrents")
            .post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) error(text.ifBlank { "Torrent engine error ${response.code}" })
            return gson.fromJson(text, JsonObject::class.java) ?: JsonObject()
        }
    }
}
