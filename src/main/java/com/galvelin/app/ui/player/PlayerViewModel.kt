package com.galvelin.app.ui.player

import com.galvelin.app.data.local.AddonDao
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galvelin.app.data.model.WatchHistoryEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Playback session state of the player screen, saved to the watch history. */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val dao: AddonDao,
) : ViewModel() {

    /** Where the title was left last time, or 0 when it was never played or was played to the end. */
    suspend fun resumePositionMs(playbackId: String): Long {
        val item = dao.getHistoryItem(playbackId) ?: return 0L
        val finished = item.duration > 0 && item.position >= item.duration * 95 / 100
        return if (finished) 0L else item.position
    }

    /** Records the position of playbackId; positions under five seconds are not worth resuming. */
    fun saveProgress(playbackId: String, title: String, poster: String?, type: String, positionMs: Long, durationMs: Long) {
        if (playbackId.isBlank() || positionMs < 5_000L) return
        viewModelScope.launch {
            dao.upsertHistory(
                WatchHistoryEntity(
                    id = playbackId,
                    title = title,
                    poster = poster?.takeIf { it.isNotBlank() },
                    position = positionMs,
                    duration = durationMs,
                    lastWatched = System.currentTimeMillis(),
                    type = type,
                ),
            )
        }
    }
}
