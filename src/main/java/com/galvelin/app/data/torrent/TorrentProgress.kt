package com.galvelin.app.data.torrent

/** What the torrent engine reports while a stream is being prepared. */
data class TorrentProgress(
    val status: String,
    val progress: Float = 0f,
    val peers: Int = 0,
    val downloadSpeed: Long = 0L,
)
