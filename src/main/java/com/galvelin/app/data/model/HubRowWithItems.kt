package com.galvelin.app.data.model

import androidx.room.Embedded
import androidx.room.Relation

/** A hub row with its items, read in one transaction. */
data class HubRowWithItems(
    @Embedded val hubRow: HubRowEntity,
    @Relation(parentColumn = "id", entityColumn = "hubRowId") val items: List<HubRowItemEntity>,
)
