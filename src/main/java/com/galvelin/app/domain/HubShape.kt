package com.galvelin.app.domain

/** Tile shape of a hub row, stored by [name] in HubRowEntity.shape. */
enum class HubShape {
    POSTER,
    LANDSCAPE;

    companion object {
        /** An unknown or empty stored value reads as [LANDSCAPE]. */
        fun fromString(value: String?): HubShape =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: LANDSCAPE
    }
}
