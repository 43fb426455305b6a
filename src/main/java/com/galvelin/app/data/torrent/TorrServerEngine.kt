package com.galvelin.app.data.torrent

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Client of the local torrent server's HTTP API, which turns a magnet link into a stream URL on
 * this device.
 */
@Singleton
class TorrServerEngine @Inject constructor(
    @ApplicationContext private val context: Context,
)
