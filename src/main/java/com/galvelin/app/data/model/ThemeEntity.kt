package com.galvelin.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A color theme; colors are ARGB values. */
@Entity(tableName = "themes")
data class ThemeEntity(
    @PrimaryKey val id: String,
    val name: String,
    val primaryColor: Long,
    val backgroundColor: Long,
    val surfaceColor: Long,
    val textColor: Long,
    val textMutedColor: Long,
    val errorColor: Long,
    val isBuiltIn: Boolean,
    val category: String,
)
