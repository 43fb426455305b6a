/*
 * Both accessors share one client factory; only the warmup accessor passes isWarmup = true.
 */
package com.galvelin.app.ui.player.base

import okhttp3.OkHttpClient

internal suspend fun ExoPlayerBackend.okHttpClientForPrepare(): OkHttpClient = getOrCreateOkHttpClient()

internal suspend fun ExoPlayerBackend.okHttpClientForWarmup(): OkHttpClient = getOrCreateOkHttpClient(isWarmup = true)
