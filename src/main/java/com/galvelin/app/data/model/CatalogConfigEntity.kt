package com.galvelin.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Where and how one addon catalog shows on the home, movies and series screens. */
@Entity(tableName = "catalog_configs")
data class CatalogConfigEntity(
    @PrimaryKey val uniqueId: String,
    val transportUrl: String,
    val addonName: String,
    val catalogType: String,
    val catalogId: String,
    val catalogName: String?,
    val customTitle: String?,
    val showInHome: Boolean,
    val showInMovies: Boolean,
    val showInSeries: Boolean,
    val homeOrder: Int,
    val moviesOrder: Int,
    val seriesOrder: Int,
    val isInfiniteLoopEnabled: Boolean,
    val visibleItemCount: Int,
    val isInfiniteScrollingEnabled: Boolean,
)
