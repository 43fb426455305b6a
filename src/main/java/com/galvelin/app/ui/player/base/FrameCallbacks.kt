package com.galvelin.app.ui.player.base

/** The frame callbacks of the panels' withFrameNanos waits: they only mark that a frame passed. */
internal object FrameCallbacks {
    @JvmStatic
    fun ignoreFrameTime(frameTimeNanos: Long?): Any = Unit
}
