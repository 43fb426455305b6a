package com.galvelin.app.data.model.introdb

/** Skip segments of one episode from the intro-segments service; times in milliseconds. */
data class IntroDbSegmentsResponse(
    val intro: IntroDbSegment? = null,
    val outro: IntroDbSegment? = null,
)

data class IntroDbSegment(
    val start_ms: Int? = null,
    val end_ms: Int? = null,
)
