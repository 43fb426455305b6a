package com.galvelin.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A hub row grouping several catalogs, with its place on each screen. */
@Entity(tableName = "hub_rows")
data class HubRowEntity(
    @PrimaryKey val id: String,
    val title: String,
    val shape: String,
    val showInHome: Boolean,
    val showInMovies: Boolean,
    val showInSeries: Boolean,
    val homeOrder: Int,
    val moviesOrder: Int,
    val seriesOrder: Int,
    val createdAt: Long,
)
