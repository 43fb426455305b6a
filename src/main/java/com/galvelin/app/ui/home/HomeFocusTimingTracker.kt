/*
 * Keeps the two latest mark timestamps, and isRapid is true only when their gap is between 1 and
 * windowMs milliseconds.
 */
package com.galvelin.app.ui.home

class HomeFocusTimingTracker {
    var previous: Long = 0L
    var current: Long = 0L

    fun mark(now: Long = System.currentTimeMillis()) {
        previous = current
        current = now
    }

    fun isRapid(windowMs: Long): Boolean {
        return current - previous in 1..windowMs
    }
}
