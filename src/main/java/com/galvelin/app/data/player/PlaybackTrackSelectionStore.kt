package com.galvelin.app.data.player

import android.content.Context
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

/** Audio track, subtitle track and subtitle delay chosen for one playback. */
data class PlaybackTrackSelection(
    val audioTrackId: String?,
    val subtitleTrackId: String?,
    val subtitleDelayMs: Long?,
)

/** Keeps the track choices per playback id, so a replay starts with them. */
@Singleton
class PlaybackTrackSelectionStore @Inject constructor(context: Context) {
    private val prefs = context.getSharedPreferences("playback_track_selection", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getSelection(playbackId: String): PlaybackTrackSelection? =
        prefs.getString(playbackId, null)?.let { gson.fromJson(it, PlaybackTrackSelection::class.java) }

    fun saveSelection(playbackId: String, selection: PlaybackTrackSelection) {
        prefs.edit().putString(playbackId, gson.toJson(selection)).apply()
    }
}
