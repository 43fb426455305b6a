package com.galvelin.app.domain

/** The three dashboard screens; the lower-case name is the screen string ("home", "movies", "series"). */
enum class DashboardTab {
    HOME,
    MOVIES,
    SERIES;

    val screen: String get() = name.lowercase()

    companion object {
        /** "movies" and "series" pick their tab, any other value HOME. */
        fun fromString(value: String): DashboardTab = when (value.lowercase()) {
            "movies" -> MOVIES
            "series" -> SERIES
            else -> HOME
        }
    }
}
