package com.galvelin.app.data.model

import androidx.room.Entity

/** One catalog config inside a hub row. */
@Entity(tableName = "hub_row_items", primaryKeys = ["hubRowId", "configUniqueId"])
data class HubRowItemEntity(
    val hubRowId: String,
    val configUniqueId: String,
    val title: String,
    val customImageUrl: String?,
    val itemOrder: Int,
)
