package com.galvelin.app.data.player

import android.content.Context
import com.galvelin.app.data.model.stremio.Stream
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps the stream last played per playback id, so details can offer it again; null forgets it. */
@Singleton
class SourceSelectionStore @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("source_selection", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getSelection(playbackId: String): Stream? =
        prefs.getString(playbackId, null)?.let { gson.fromJson(it, Stream::class.java) }

    fun saveSelection(playbackId: String, stream: Stream?) {
        if (stream == null) prefs.edit().remove(playbackId).apply()
        else prefs.edit().putString(playbackId, gson.toJson(stream)).apply()
    }
}
