/*
 * Declares the Room database over the seven entity tables at schema version 35. Every table is
 * reached through the single AddonDao.
 */
package com.galvelin.app.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.data.model.WatchHistoryEntity

/** The app's Room database; GalvelinDatabase_Impl holds its schema (version 35). */
@Database(
    entities = [
        AddonEntity::class,
        ProfileEntity::class,
        WatchHistoryEntity::class,
        CatalogConfigEntity::class,
        ThemeEntity::class,
        HubRowEntity::class,
        HubRowItemEntity::class,
    ],
    version = 35,
)
abstract class GalvelinDatabase : RoomDatabase() {
    /**
     * Room generates the body. Because one DAO spans all the tables, replaceRuntimeState can clear
     * and refill several of them in one transaction.
     */
    abstract fun addonDao(): AddonDao
}
