package com.galvelin.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Playback progress of one movie or episode; position and duration in milliseconds, lastWatched a timestamp. */
@Entity(tableName = "watch_history")
data class WatchHistoryEntity(
    @PrimaryKey val id: String,
    val title: String,
    val poster: String?,
    val position: Long,
    val duration: Long,
    val lastWatched: Long,
    val type: String,
)
