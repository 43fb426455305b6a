package com.galvelin.app.domain

/** One tile of a hub row; [categoryId] is the catalog config it opens. */
data class HubItem(
    val hubRowId: String,
    val title: String,
    val imageUrl: String?,
    val categoryId: String?,
)
