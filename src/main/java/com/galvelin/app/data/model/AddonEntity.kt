package com.galvelin.app.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An installed addon, keyed by its transport URL. The *Json columns hold the manifest lists as JSON text. */
@Entity(tableName = "addons")
data class AddonEntity(
    @PrimaryKey val transportUrl: String,
    val id: String,
    val name: String,
    val version: String,
    val description: String?,
    val iconUrl: String?,
    val isTrusted: Boolean,
    val isEnabled: Boolean,
    val nickname: String?,
    val catalogsJson: String,
    val supportsMeta: Boolean,
    val supportsStream: Boolean,
    val typesJson: String,
    val idPrefixesJson: String,
    val sortOrder: Int,
)
