/*
 * Room DAO over the addons, catalog_configs, hub_rows, hub_row_items, themes, profiles and
 * watch_history tables. Reads that the UI observes return a Flow, which Room re-emits whenever its
 * table changes. One-shot reads and all writes are suspend functions. Inserts use REPLACE, so a
 * row whose primary key already exists is deleted and inserted again, which makes every insert an
 * upsert. The @Transaction methods group several statements so that they succeed or roll back
 * together. The MAX queries give the highest order value in use, so a caller can place a new row
 * after it.
 */
package com.galvelin.app.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.HubRowWithItems
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import kotlinx.coroutines.flow.Flow

/** The app's single DAO: addons, catalog configs, hub rows and their items, themes, profiles and watch history. */
@Dao
interface AddonDao {
    /**
     * An addon whose transportUrl is already stored is replaced by the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddon(addon: AddonEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAddons(addons: List<AddonEntity>)

    /**
     * Touches only the addons table; catalog configs with the same URL are removed by
     * deleteCatalogConfigs.
     */
    @Query("DELETE FROM addons WHERE transportUrl = :transportUrl")
    suspend fun deleteAddonByUrl(transportUrl: String)

    /**
     * Keyed by uniqueId, so saving a config with a known id overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCatalogConfig(config: CatalogConfigEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCatalogConfigs(configs: List<CatalogConfigEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHubRow(hubRow: HubRowEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHubRows(hubRows: List<HubRowEntity>)

    /**
     * The key is the pair (hubRowId, configUniqueId), so adding the same catalog to a row again
     * replaces its title, image and order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHubRowItem(item: HubRowItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHubRowItems(items: List<HubRowItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTheme(theme: ThemeEntity)

    /**
     * Returns the SQLite rowid of the row that was written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: ProfileEntity): Long

    /** Swaps the stored addons, catalog configs, hub rows, hub row items and watch history for the given ones. */
    @Transaction
    suspend fun replaceRuntimeState(
        addons: List<AddonEntity>,
        catalogConfigs: List<CatalogConfigEntity>,
        hubRows: List<HubRowEntity>,
        hubRowItems: List<HubRowItemEntity>,
        histories: List<WatchHistoryEntity>,
    ) {
        // Clearing first means rows missing from the new lists do not survive. Inside the
        // transaction, a failing insert rolls back the clears as well. Profiles and themes are
        // left untouched.
        clearAddons()
        clearCatalogConfigs()
        clearHubRows()
        clearHubRowItems()
        clearWatchHistory()
        // With REPLACE, duplicates inside one list keep the last one: two addons with the same URL
        // leave only the second.
        insertAddons(addons)
        saveCatalogConfigs(catalogConfigs)
        insertHubRows(hubRows)
        insertHubRowItems(hubRowItems)
        // This goes through the REPLACE upsert, but after clearWatchHistory nothing can conflict
        // except duplicates inside the list itself.
        upsertHistoryItems(histories)
    }

    /**
     * Because both steps share one transaction, a failing item insert leaves no row behind without
     * its items.
     */
    @Transaction
    suspend fun insertHubRowWithItems(hubRow: HubRowEntity, items: List<HubRowItemEntity>) {
        insertHubRow(hubRow)
        insertHubRowItems(items)
    }

    @Transaction
    suspend fun deleteHubRowWithItems(id: String) {
        // Deletes the items before the row, both in one transaction, so no item is left pointing
        // at a removed row id.
        deleteHubRowItems(id)
        deleteHubRow(id)
    }

    /**
     * Matches on the primary key. A profile that is not stored changes nothing and is not
     * inserted.
     */
    @Update
    suspend fun updateProfile(profile: ProfileEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertHistory(history: WatchHistoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertHistoryItems(histories: List<WatchHistoryEntity>)

    /**
     * Deletes by primary key only, so the other fields of the given theme do not matter.
     */
    @Delete
    suspend fun deleteTheme(theme: ThemeEntity)

    /**
     * Null when no addon has that URL.
     */
    @Query("SELECT * FROM addons WHERE transportUrl = :transportUrl")
    suspend fun getAddon(transportUrl: String): AddonEntity?

    @Query("SELECT * FROM addons ORDER BY sortOrder ASC")
    fun getAllAddons(): Flow<List<AddonEntity>>

    @Query("DELETE FROM addons")
    suspend fun clearAddons()

    @Query("DELETE FROM catalog_configs WHERE transportUrl = :transportUrl")
    suspend fun deleteCatalogConfigs(transportUrl: String)

    @Query("DELETE FROM catalog_configs")
    suspend fun clearCatalogConfigs()

    @Query("SELECT * FROM catalog_configs WHERE uniqueId = :uniqueId")
    suspend fun getCatalogConfig(uniqueId: String): CatalogConfigEntity?

    @Query("SELECT * FROM catalog_configs")
    fun getAllCatalogConfigs(): Flow<List<CatalogConfigEntity>>

    /**
     * Rows with the same homeOrder are listed oldest first, by createdAt.
     */
    @Query("SELECT * FROM hub_rows ORDER BY homeOrder ASC, createdAt ASC")
    fun getAllHubRows(): Flow<List<HubRowEntity>>

    @Query("SELECT * FROM hub_row_items ORDER BY itemOrder ASC")
    fun getAllHubRowItems(): Flow<List<HubRowItemEntity>>

    @Transaction
    @Query("SELECT * FROM hub_rows ORDER BY homeOrder ASC, createdAt ASC")
    fun getHubRowsWithItems(): Flow<List<HubRowWithItems>>

    @Query("SELECT * FROM themes")
    fun getAllThemes(): Flow<List<ThemeEntity>>

    @Query("SELECT * FROM themes WHERE id = :id")
    suspend fun getThemeById(id: String): ThemeEntity?

    @Update
    suspend fun updateHubRow(hubRow: HubRowEntity)

    @Update
    suspend fun updateHubRows(hubRows: List<HubRowEntity>)

    @Update
    suspend fun updateHubRowItem(item: HubRowItemEntity)

    @Update
    suspend fun updateHubRowItems(items: List<HubRowItemEntity>)

    /**
     * Changes a single item; passing null clears its custom image, and a missing item is left as
     * it is.
     */
    @Query("UPDATE hub_row_items SET customImageUrl = :customImageUrl WHERE hubRowId = :hubRowId AND configUniqueId = :configUniqueId")
    suspend fun updateHubItemImage(hubRowId: String, configUniqueId: String, customImageUrl: String?)

    @Query("DELETE FROM hub_row_items WHERE hubRowId = :hubRowId AND configUniqueId = :configUniqueId")
    suspend fun deleteHubRowItem(hubRowId: String, configUniqueId: String)

    @Query("DELETE FROM hub_rows WHERE id = :id")
    suspend fun deleteHubRow(id: String)

    @Query("DELETE FROM hub_row_items WHERE hubRowId = :hubRowId")
    suspend fun deleteHubRowItems(hubRowId: String)

    @Query("DELETE FROM hub_rows")
    suspend fun clearHubRows()

    @Query("DELETE FROM hub_row_items")
    suspend fun clearHubRowItems()

    /**
     * MAX over no rows is NULL, hence the Int?. With no hub rows it returns null; with seriesOrder
     * values 0 and 3 it returns 3.
     */
    @Query("SELECT MAX(seriesOrder) FROM hub_rows")
    suspend fun getMaxHubSeriesOrder(): Int?

    @Query("SELECT MAX(moviesOrder) FROM hub_rows")
    suspend fun getMaxHubMoviesOrder(): Int?

    @Query("SELECT MAX(homeOrder) FROM hub_rows")
    suspend fun getMaxHubHomeOrder(): Int?

    @Query("SELECT MAX(itemOrder) FROM hub_row_items WHERE hubRowId = :hubRowId")
    suspend fun getMaxHubItemOrder(hubRowId: String): Int?

    @Query("SELECT * FROM profiles")
    fun getProfiles(): Flow<List<ProfileEntity>>

    /**
     * Emits null while no profile has this id, and emits again when that row changes or is
     * deleted.
     */
    @Query("SELECT * FROM profiles WHERE id = :id")
    fun getProfileFlow(id: Int): Flow<ProfileEntity?>

    @Query("SELECT * FROM profiles WHERE id = :id")
    suspend fun getProfileById(id: Int): ProfileEntity?

    @Query("DELETE FROM profiles WHERE id = :id")
    suspend fun deleteProfile(id: Int)

    /**
     * Newest first, by lastWatched.
     */
    @Query("SELECT * FROM watch_history ORDER BY lastWatched DESC")
    fun getWatchHistory(): Flow<List<WatchHistoryEntity>>

    @Query("DELETE FROM watch_history")
    suspend fun clearWatchHistory()

    @Query("DELETE FROM watch_history WHERE id = :id")
    suspend fun deleteHistoryItem(id: String)

    /**
     * The caller supplies the LIKE wildcards. With MetaVideo ids of the form
     * "<seriesId>:<season>:<episode>", a pattern of "tt1:%" matches every episode of series "tt1".
     * "_" in a pattern also acts as a wildcard. Only rows whose type is 'series' are deleted.
     */
    @Query("DELETE FROM watch_history WHERE type = 'series' AND id LIKE :idPattern")
    suspend fun deleteSeriesHistory(idPattern: String)

    /**
     * Null when that id has no history.
     */
    @Query("SELECT * FROM watch_history WHERE id = :id")
    suspend fun getHistoryItem(id: String): WatchHistoryEntity?

    @Query("SELECT * FROM watch_history WHERE type = 'series' AND id LIKE :idPattern ORDER BY lastWatched DESC LIMIT 1")
    suspend fun getLatestSeriesEpisodeHistory(idPattern: String): WatchHistoryEntity?

    @Query("SELECT * FROM watch_history WHERE type = 'series' AND id LIKE :idPattern")
    suspend fun getSeriesEpisodeHistory(idPattern: String): List<WatchHistoryEntity>
}
