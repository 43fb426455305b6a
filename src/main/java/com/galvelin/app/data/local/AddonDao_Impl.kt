/*
 * Stores and reads addons, catalog configs, user profiles, themes, watch history, and hub rows
 * with their items in a Room database. It implements AddonDao by turning each entity into SQLite
 * rows and each row back into an entity. The init block builds the write adapters once. Each
 * adapter pairs a fixed SQL string with a bind routine that fills placeholders 1..n in the order
 * the columns are named. Simple writes call an adapter inside performSuspending. Other writes pass
 * a lambda object built from this DAO and an integer, and the companion's static run functions
 * hold adapter calls of the same shape. Reads prepare a statement, find columns by name, step
 * through the rows and rebuild entities, either once through performSuspending or repeatedly
 * through createFlow. Hub rows with their items are read in two passes over one statement plus a
 * batched IN query keyed by hub-row id.
 */
package com.galvelin.app.data.local

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.HubRowWithItems
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * The only state is the database and the adapters fixed in init. Every public method is an
 * AddonDao override, so the effect of each call lives wholly in the database and not in this
 * object. Reads open no transaction. Writes ask performSuspending for a non-read-only connection
 * inside a transaction.
 */
@Suppress("ktlint")
public class AddonDao_Impl(
  __db: RoomDatabase,
) : AddonDao {
  /**
   * The database that every performSuspending, performInTransactionSuspending and createFlow call
   * below is given. Room uses it to obtain a connection and, for flows, to learn when an observed
   * table has been written.
   */
  private val db: RoomDatabase

  /**
   * Every insert adapter uses INSERT OR REPLACE. When a new row collides with an existing one on a
   * primary or unique key, SQLite deletes the old row and writes the new one. These calls
   * therefore act as upserts that overwrite every column with the entity's values; they do not
   * merge with what was stored.
   */
  private val __insertAdapterOfAddonEntity: EntityInsertAdapter<AddonEntity>

  private val __insertAdapterOfCatalogConfigEntity: EntityInsertAdapter<CatalogConfigEntity>

  private val __insertAdapterOfProfileEntity: EntityInsertAdapter<ProfileEntity>

  private val __insertAdapterOfWatchHistoryEntity: EntityInsertAdapter<WatchHistoryEntity>

  private val __insertAdapterOfThemeEntity: EntityInsertAdapter<ThemeEntity>

  private val __insertAdapterOfHubRowEntity: EntityInsertAdapter<HubRowEntity>

  private val __insertAdapterOfHubRowItemEntity: EntityInsertAdapter<HubRowItemEntity>

  /**
   * Removes a theme by its id column alone. The other ThemeEntity fields play no part in choosing
   * the row, so an entity carrying only the right id deletes the stored theme.
   */
  private val __deleteAdapterOfThemeEntity: EntityDeleteOrUpdateAdapter<ThemeEntity>

  /**
   * Update adapters use UPDATE OR ABORT with a WHERE on the entity's own key. An entity whose key
   * matches no row changes nothing and inserts nothing. A constraint clash aborts that statement
   * with an error instead of silently replacing rows.
   */
  private val __updateAdapterOfProfileEntity: EntityDeleteOrUpdateAdapter<ProfileEntity>

  /**
   * Hub rows are updated by matching on id. All ten columns are rewritten from the entity.
   */
  private val __updateAdapterOfHubRowEntity: EntityDeleteOrUpdateAdapter<HubRowEntity>

  /**
   * Hub-row items are matched on the pair hubRowId and configUniqueId, because neither value alone
   * identifies an item in the WHERE clause.
   */
  private val __updateAdapterOfHubRowItemEntity: EntityDeleteOrUpdateAdapter<HubRowItemEntity>
  /**
   * Each adapter pairs a SQL string with a bind function. The nth column named in the SQL receives
   * placeholder n. If the column list is reordered but the bind calls are not, values are written
   * into the wrong columns without any error, as long as the types still fit SQLite's loose
   * typing.
   */
  init {
    this.db = __db
    // Fifteen columns, bound in the order listed. Because a conflict replaces the row,
    // re-inserting an addon that collides with an existing key also resets isEnabled, nickname and
    // sortOrder to whatever the passed entity carries.
    this.__insertAdapterOfAddonEntity = object : EntityInsertAdapter<AddonEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `addons` (`transportUrl`,`id`,`name`,`version`,`description`,`iconUrl`,`isTrusted`,`isEnabled`,`nickname`,`catalogsJson`,`supportsMeta`,`supportsStream`,`typesJson`,`idPrefixesJson`,`sortOrder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes are 1-based, as SQLiteStatement requires. Nullable text fields bind
      // SQL NULL when absent and text otherwise, so each stored column reflects the Kotlin null
      // exactly.
      protected override fun bind(statement: SQLiteStatement, entity: AddonEntity) {
        if (entity.transportUrl == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.transportUrl)
        }
        if (entity.id == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.id)
        }
        if (entity.name == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.name)
        }
        if (entity.version == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.version)
        }
        if (entity.description == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.description)
        }
        if (entity.iconUrl == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.iconUrl)
        }
        // SQLite has no boolean type, so flags are stored as the integers 1 and 0. The readers
        // further down compare with != 0, so any nonzero value written by other means also reads
        // back as true.
        val _tmp: Int = if (entity.isTrusted) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        if (entity.nickname == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, entity.nickname)
        }
        if (entity.catalogsJson == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.catalogsJson)
        }
        val _tmp_2: Int = if (entity.supportsMeta) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.supportsStream) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        if (entity.typesJson == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.typesJson)
        }
        if (entity.idPrefixesJson == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, entity.idPrefixesJson)
        }
        // sortOrder is an Int widened to Long for bindLong. Every Int fits in a Long, so nothing
        // is lost on the way in. getAllAddons later sorts on this column, lowest first.
        statement.bindLong(15, entity.sortOrder.toLong())
      }
    }
    // Sixteen columns. Three show-in flags are each paired with an order column (homeOrder,
    // moviesOrder, seriesOrder), so a config carries an independent flag and position for each of
    // the three. visibleItemCount and two further flags follow.
    this.__insertAdapterOfCatalogConfigEntity = object : EntityInsertAdapter<CatalogConfigEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `catalog_configs` (`uniqueId`,`transportUrl`,`addonName`,`catalogType`,`catalogId`,`catalogName`,`customTitle`,`showInHome`,`showInMovies`,`showInSeries`,`homeOrder`,`moviesOrder`,`seriesOrder`,`isInfiniteLoopEnabled`,`visibleItemCount`,`isInfiniteScrollingEnabled`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CatalogConfigEntity) {
        if (entity.uniqueId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.uniqueId)
        }
        if (entity.transportUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.transportUrl)
        }
        if (entity.addonName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.addonName)
        }
        if (entity.catalogType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.catalogType)
        }
        if (entity.catalogId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.catalogId)
        }
        if (entity.catalogName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.catalogName)
        }
        if (entity.customTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.customTitle)
        }
        val _tmp: Int = if (entity.showInHome) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.showInMovies) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.showInSeries) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        // The three order values are Ints widened to Long. Reading them back narrows them with
        // toInt, so only values that started as Int come back unchanged.
        statement.bindLong(11, entity.homeOrder.toLong())
        statement.bindLong(12, entity.moviesOrder.toLong())
        statement.bindLong(13, entity.seriesOrder.toLong())
        val _tmp_3: Int = if (entity.isInfiniteLoopEnabled) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        statement.bindLong(15, entity.visibleItemCount.toLong())
        val _tmp_4: Int = if (entity.isInfiniteScrollingEnabled) 1 else 0
        statement.bindLong(16, _tmp_4.toLong())
      }
    }
    // The id placeholder is wrapped in nullif(?, 0). An entity whose id is 0 is inserted with a
    // NULL id, and any other id is written as given. If id is the table's integer primary key,
    // SQLite assigns a fresh value for that NULL, and insertAndReturnId in runInsertProfile
    // reports it. A nonzero id that already exists replaces that profile.
    this.__insertAdapterOfProfileEntity = object : EntityInsertAdapter<ProfileEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profiles` (`id`,`name`,`themeId`,`avatarRef`,`roundCorners`,`hubRoundCorners`,`continueWatchingShape`,`navPosition`,`splashEnabled`,`homeTabLayout`,`moviesTabLayout`,`seriesTabLayout`,`homeHeroCategory`,`homeHeroPosterCount`,`homeHeroAutoScrollSeconds`,`moviesHeroCategory`,`moviesHeroPosterCount`,`moviesHeroAutoScrollSeconds`,`seriesHeroCategory`,`seriesHeroPosterCount`,`seriesHeroAutoScrollSeconds`,`tunnelingEnabled`,`mapDV7ToHevc`,`decoderPriority`,`frameRateMatching`,`playerPreference`,`autoplayNextEpisode`,`autoplayThresholdMode`,`autoplayThresholdPercent`,`autoplayThresholdSeconds`,`autoSelectSource`,`rememberSourceSelection`,`sourceSortingEnabled`,`sourceSortPrimary`,`sourceSortSecondary`,`sourceEnabledQualities`,`sourceExcludePhrases`,`sourceMaxSizeGb`,`sourceExcludedFormats`,`skipIntro`,`preferredAudioLanguage`,`preferredAudioLanguageSecondary`,`preferredSubtitleLanguage`,`preferredSubtitleLanguageSecondary`,`subtitleSize`,`subtitleOffset`,`subtitleTextColor`,`subtitleBackgroundColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        // id is bound as a plain number. It is the nullif in the SQL, not this line, that turns 0
        // into NULL.
        statement.bindLong(1, entity.id.toLong())
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        if (entity.themeId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.themeId)
        }
        if (entity.avatarRef == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.avatarRef)
        }
        val _tmp: Int = if (entity.roundCorners) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.hubRoundCorners) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        if (entity.continueWatchingShape == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.continueWatchingShape)
        }
        if (entity.navPosition == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.navPosition)
        }
        val _tmp_2: Int = if (entity.splashEnabled) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        if (entity.homeTabLayout == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.homeTabLayout)
        }
        if (entity.moviesTabLayout == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.moviesTabLayout)
        }
        if (entity.seriesTabLayout == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.seriesTabLayout)
        }
        if (entity.homeHeroCategory == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.homeHeroCategory)
        }
        statement.bindLong(14, entity.homeHeroPosterCount.toLong())
        statement.bindLong(15, entity.homeHeroAutoScrollSeconds.toLong())
        if (entity.moviesHeroCategory == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.moviesHeroCategory)
        }
        statement.bindLong(17, entity.moviesHeroPosterCount.toLong())
        statement.bindLong(18, entity.moviesHeroAutoScrollSeconds.toLong())
        if (entity.seriesHeroCategory == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, entity.seriesHeroCategory)
        }
        statement.bindLong(20, entity.seriesHeroPosterCount.toLong())
        statement.bindLong(21, entity.seriesHeroAutoScrollSeconds.toLong())
        val _tmp_3: Int = if (entity.tunnelingEnabled) 1 else 0
        statement.bindLong(22, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.mapDV7ToHevc) 1 else 0
        statement.bindLong(23, _tmp_4.toLong())
        statement.bindLong(24, entity.decoderPriority.toLong())
        val _tmp_5: Int = if (entity.frameRateMatching) 1 else 0
        statement.bindLong(25, _tmp_5.toLong())
        if (entity.playerPreference == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.playerPreference)
        }
        val _tmp_6: Int = if (entity.autoplayNextEpisode) 1 else 0
        statement.bindLong(27, _tmp_6.toLong())
        if (entity.autoplayThresholdMode == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.autoplayThresholdMode)
        }
        statement.bindLong(29, entity.autoplayThresholdPercent.toLong())
        statement.bindLong(30, entity.autoplayThresholdSeconds.toLong())
        val _tmp_7: Int = if (entity.autoSelectSource) 1 else 0
        statement.bindLong(31, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.rememberSourceSelection) 1 else 0
        statement.bindLong(32, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.sourceSortingEnabled) 1 else 0
        statement.bindLong(33, _tmp_9.toLong())
        if (entity.sourceSortPrimary == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.sourceSortPrimary)
        }
        if (entity.sourceSortSecondary == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, entity.sourceSortSecondary)
        }
        if (entity.sourceEnabledQualities == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, entity.sourceEnabledQualities)
        }
        if (entity.sourceExcludePhrases == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, entity.sourceExcludePhrases)
        }
        statement.bindLong(38, entity.sourceMaxSizeGb.toLong())
        if (entity.sourceExcludedFormats == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.sourceExcludedFormats)
        }
        val _tmp_10: Int = if (entity.skipIntro) 1 else 0
        statement.bindLong(40, _tmp_10.toLong())
        if (entity.preferredAudioLanguage == null) {
          statement.bindNull(41)
        } else {
          statement.bindText(41, entity.preferredAudioLanguage)
        }
        if (entity.preferredAudioLanguageSecondary == null) {
          statement.bindNull(42)
        } else {
          statement.bindText(42, entity.preferredAudioLanguageSecondary)
        }
        if (entity.preferredSubtitleLanguage == null) {
          statement.bindNull(43)
        } else {
          statement.bindText(43, entity.preferredSubtitleLanguage)
        }
        if (entity.preferredSubtitleLanguageSecondary == null) {
          statement.bindNull(44)
        } else {
          statement.bindText(44, entity.preferredSubtitleLanguageSecondary)
        }
        statement.bindLong(45, entity.subtitleSize.toLong())
        statement.bindLong(46, entity.subtitleOffset.toLong())
        // Both subtitle colour fields are already Long, so they bind without conversion. Read back
        // with getLong, they round-trip exactly, with no toInt narrowing.
        statement.bindLong(47, entity.subtitleTextColor)
        statement.bindLong(48, entity.subtitleBackgroundColor)
      }
    }
    // Seven columns, with position, duration and lastWatched held as Longs. Replace-on-conflict
    // means that writing history for an entry that clashes on its key overwrites the stored
    // progress and timestamp, which is how upsertHistory and upsertHistoryItems update an entry in
    // place.
    this.__insertAdapterOfWatchHistoryEntity = object : EntityInsertAdapter<WatchHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `watch_history` (`id`,`title`,`poster`,`position`,`duration`,`lastWatched`,`type`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WatchHistoryEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.poster == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.poster)
        }
        // The three numbers are raw Longs. getWatchHistory orders by lastWatched descending, so an
        // entry written with a larger lastWatched appears earlier in that list.
        statement.bindLong(4, entity.position)
        statement.bindLong(5, entity.duration)
        statement.bindLong(6, entity.lastWatched)
        if (entity.type == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.type)
        }
      }
    }
    // Ten columns: id, name, six colour values bound as Long, isBuiltIn as 1 or 0, and category.
    // getAllThemes and getThemeById later require id, name and category to be non-null.
    this.__insertAdapterOfThemeEntity = object : EntityInsertAdapter<ThemeEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `themes` (`id`,`name`,`primaryColor`,`backgroundColor`,`surfaceColor`,`textColor`,`textMutedColor`,`errorColor`,`isBuiltIn`,`category`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ThemeEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        statement.bindLong(3, entity.primaryColor)
        statement.bindLong(4, entity.backgroundColor)
        statement.bindLong(5, entity.surfaceColor)
        statement.bindLong(6, entity.textColor)
        statement.bindLong(7, entity.textMutedColor)
        statement.bindLong(8, entity.errorColor)
        val _tmp: Int = if (entity.isBuiltIn) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        if (entity.category == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.category)
        }
      }
    }
    // Ten columns. createdAt is written exactly as the entity holds it, since nothing here sets
    // it. getAllHubRows and getHubRowsWithItems use it to order rows that share a homeOrder.
    this.__insertAdapterOfHubRowEntity = object : EntityInsertAdapter<HubRowEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `hub_rows` (`id`,`title`,`shape`,`showInHome`,`showInMovies`,`showInSeries`,`homeOrder`,`moviesOrder`,`seriesOrder`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HubRowEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.shape == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.shape)
        }
        val _tmp: Int = if (entity.showInHome) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.showInMovies) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.showInSeries) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        statement.bindLong(7, entity.homeOrder.toLong())
        statement.bindLong(8, entity.moviesOrder.toLong())
        statement.bindLong(9, entity.seriesOrder.toLong())
        statement.bindLong(10, entity.createdAt)
      }
    }
    // Five columns. The pair hubRowId and configUniqueId is what the update adapter,
    // updateHubItemImage and deleteHubRowItem match on. When read back, customImageUrl is the only
    // field allowed to be NULL.
    this.__insertAdapterOfHubRowItemEntity = object : EntityInsertAdapter<HubRowItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `hub_row_items` (`hubRowId`,`configUniqueId`,`title`,`customImageUrl`,`itemOrder`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HubRowItemEntity) {
        if (entity.hubRowId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.hubRowId)
        }
        if (entity.configUniqueId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.configUniqueId)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.title)
        }
        if (entity.customImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.customImageUrl)
        }
        statement.bindLong(5, entity.itemOrder.toLong())
      }
    }
    // Binds only entity.id. handle returns the number of rows removed, which runDeleteTheme does
    // not pass on, so deleting a theme id that is absent ends quietly.
    this.__deleteAdapterOfThemeEntity = object : EntityDeleteOrUpdateAdapter<ThemeEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `themes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ThemeEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
      }
    }
    // Forty-nine placeholders: 48 in SET, in the same order as the insert's columns, then id again
    // for WHERE. SET also assigns id, but from the same value that WHERE uses.
    this.__updateAdapterOfProfileEntity = object : EntityDeleteOrUpdateAdapter<ProfileEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `profiles` SET `id` = ?,`name` = ?,`themeId` = ?,`avatarRef` = ?,`roundCorners` = ?,`hubRoundCorners` = ?,`continueWatchingShape` = ?,`navPosition` = ?,`splashEnabled` = ?,`homeTabLayout` = ?,`moviesTabLayout` = ?,`seriesTabLayout` = ?,`homeHeroCategory` = ?,`homeHeroPosterCount` = ?,`homeHeroAutoScrollSeconds` = ?,`moviesHeroCategory` = ?,`moviesHeroPosterCount` = ?,`moviesHeroAutoScrollSeconds` = ?,`seriesHeroCategory` = ?,`seriesHeroPosterCount` = ?,`seriesHeroAutoScrollSeconds` = ?,`tunnelingEnabled` = ?,`mapDV7ToHevc` = ?,`decoderPriority` = ?,`frameRateMatching` = ?,`playerPreference` = ?,`autoplayNextEpisode` = ?,`autoplayThresholdMode` = ?,`autoplayThresholdPercent` = ?,`autoplayThresholdSeconds` = ?,`autoSelectSource` = ?,`rememberSourceSelection` = ?,`sourceSortingEnabled` = ?,`sourceSortPrimary` = ?,`sourceSortSecondary` = ?,`sourceEnabledQualities` = ?,`sourceExcludePhrases` = ?,`sourceMaxSizeGb` = ?,`sourceExcludedFormats` = ?,`skipIntro` = ?,`preferredAudioLanguage` = ?,`preferredAudioLanguageSecondary` = ?,`preferredSubtitleLanguage` = ?,`preferredSubtitleLanguageSecondary` = ?,`subtitleSize` = ?,`subtitleOffset` = ?,`subtitleTextColor` = ?,`subtitleBackgroundColor` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
        // Placeholder 1 is the id in SET and placeholder 49 at the end is the id used to find the
        // row. Both come from entity.id, so this update never moves a profile to a different id.
        statement.bindLong(1, entity.id.toLong())
        if (entity.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.name)
        }
        if (entity.themeId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.themeId)
        }
        if (entity.avatarRef == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.avatarRef)
        }
        val _tmp: Int = if (entity.roundCorners) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Int = if (entity.hubRoundCorners) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        if (entity.continueWatchingShape == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.continueWatchingShape)
        }
        if (entity.navPosition == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, entity.navPosition)
        }
        val _tmp_2: Int = if (entity.splashEnabled) 1 else 0
        statement.bindLong(9, _tmp_2.toLong())
        if (entity.homeTabLayout == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, entity.homeTabLayout)
        }
        if (entity.moviesTabLayout == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.moviesTabLayout)
        }
        if (entity.seriesTabLayout == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, entity.seriesTabLayout)
        }
        if (entity.homeHeroCategory == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, entity.homeHeroCategory)
        }
        statement.bindLong(14, entity.homeHeroPosterCount.toLong())
        statement.bindLong(15, entity.homeHeroAutoScrollSeconds.toLong())
        if (entity.moviesHeroCategory == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, entity.moviesHeroCategory)
        }
        statement.bindLong(17, entity.moviesHeroPosterCount.toLong())
        statement.bindLong(18, entity.moviesHeroAutoScrollSeconds.toLong())
        if (entity.seriesHeroCategory == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, entity.seriesHeroCategory)
        }
        statement.bindLong(20, entity.seriesHeroPosterCount.toLong())
        statement.bindLong(21, entity.seriesHeroAutoScrollSeconds.toLong())
        val _tmp_3: Int = if (entity.tunnelingEnabled) 1 else 0
        statement.bindLong(22, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.mapDV7ToHevc) 1 else 0
        statement.bindLong(23, _tmp_4.toLong())
        statement.bindLong(24, entity.decoderPriority.toLong())
        val _tmp_5: Int = if (entity.frameRateMatching) 1 else 0
        statement.bindLong(25, _tmp_5.toLong())
        if (entity.playerPreference == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, entity.playerPreference)
        }
        val _tmp_6: Int = if (entity.autoplayNextEpisode) 1 else 0
        statement.bindLong(27, _tmp_6.toLong())
        if (entity.autoplayThresholdMode == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, entity.autoplayThresholdMode)
        }
        statement.bindLong(29, entity.autoplayThresholdPercent.toLong())
        statement.bindLong(30, entity.autoplayThresholdSeconds.toLong())
        val _tmp_7: Int = if (entity.autoSelectSource) 1 else 0
        statement.bindLong(31, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.rememberSourceSelection) 1 else 0
        statement.bindLong(32, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.sourceSortingEnabled) 1 else 0
        statement.bindLong(33, _tmp_9.toLong())
        if (entity.sourceSortPrimary == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, entity.sourceSortPrimary)
        }
        if (entity.sourceSortSecondary == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, entity.sourceSortSecondary)
        }
        if (entity.sourceEnabledQualities == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, entity.sourceEnabledQualities)
        }
        if (entity.sourceExcludePhrases == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, entity.sourceExcludePhrases)
        }
        statement.bindLong(38, entity.sourceMaxSizeGb.toLong())
        if (entity.sourceExcludedFormats == null) {
          statement.bindNull(39)
        } else {
          statement.bindText(39, entity.sourceExcludedFormats)
        }
        val _tmp_10: Int = if (entity.skipIntro) 1 else 0
        statement.bindLong(40, _tmp_10.toLong())
        if (entity.preferredAudioLanguage == null) {
          statement.bindNull(41)
        } else {
          statement.bindText(41, entity.preferredAudioLanguage)
        }
        if (entity.preferredAudioLanguageSecondary == null) {
          statement.bindNull(42)
        } else {
          statement.bindText(42, entity.preferredAudioLanguageSecondary)
        }
        if (entity.preferredSubtitleLanguage == null) {
          statement.bindNull(43)
        } else {
          statement.bindText(43, entity.preferredSubtitleLanguage)
        }
        if (entity.preferredSubtitleLanguageSecondary == null) {
          statement.bindNull(44)
        } else {
          statement.bindText(44, entity.preferredSubtitleLanguageSecondary)
        }
        statement.bindLong(45, entity.subtitleSize.toLong())
        statement.bindLong(46, entity.subtitleOffset.toLong())
        statement.bindLong(47, entity.subtitleTextColor)
        statement.bindLong(48, entity.subtitleBackgroundColor)
        // This is the WHERE id. If a column is added to SET, this index has to shift with it, or
        // the match would use the wrong bound value.
        statement.bindLong(49, entity.id.toLong())
      }
    }
    // Same shape as the profile update: ten SET values from the entity, then id again at
    // placeholder 11 for WHERE.
    this.__updateAdapterOfHubRowEntity = object : EntityDeleteOrUpdateAdapter<HubRowEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `hub_rows` SET `id` = ?,`title` = ?,`shape` = ?,`showInHome` = ?,`showInMovies` = ?,`showInSeries` = ?,`homeOrder` = ?,`moviesOrder` = ?,`seriesOrder` = ?,`createdAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HubRowEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.id)
        }
        if (entity.title == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.title)
        }
        if (entity.shape == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.shape)
        }
        val _tmp: Int = if (entity.showInHome) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.showInMovies) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.showInSeries) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        statement.bindLong(7, entity.homeOrder.toLong())
        statement.bindLong(8, entity.moviesOrder.toLong())
        statement.bindLong(9, entity.seriesOrder.toLong())
        statement.bindLong(10, entity.createdAt)
        // WHERE binds the same entity.id as SET position 1, so a hub row's id cannot change
        // through this update. An entity with an unknown id updates nothing.
        if (entity.id == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, entity.id)
        }
      }
    }
    // Matched on the composite key. SET rewrites both key columns with the very values used in
    // WHERE, so in effect only title, customImageUrl and itemOrder change.
    this.__updateAdapterOfHubRowItemEntity = object : EntityDeleteOrUpdateAdapter<HubRowItemEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `hub_row_items` SET `hubRowId` = ?,`configUniqueId` = ?,`title` = ?,`customImageUrl` = ?,`itemOrder` = ? WHERE `hubRowId` = ? AND `configUniqueId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HubRowItemEntity) {
        if (entity.hubRowId == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, entity.hubRowId)
        }
        if (entity.configUniqueId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, entity.configUniqueId)
        }
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.title)
        }
        if (entity.customImageUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.customImageUrl)
        }
        statement.bindLong(5, entity.itemOrder.toLong())
        // Placeholders 6 and 7 repeat the key pair for WHERE. If no row has that pair, nothing is
        // updated and no error results.
        if (entity.hubRowId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.hubRowId)
        }
        if (entity.configUniqueId == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, entity.configUniqueId)
        }
      }
    }
  }

  /**
   * Upserts one addon inside a write transaction. performSuspending's two flags mean "not
   * read-only" and "in a transaction", which is the pattern every write below follows.
   */
  public override suspend fun insertAddon(addon: AddonEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfAddonEntity.insert(_connection, addon)
  }

  /**
   * Passes this DAO, the list and the integer 4 to AddonListLambda. The same class also receives
   * catalog configs with 0, hub-row items with 1, hub-row updates with 2, history with 3, hub-row
   * inserts with 5 and hub-row-item updates with 6. Only that integer and the list type tell these
   * calls apart.
   */
  public override suspend fun insertAddons(addons: List<AddonEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, addons, 4))
  }

  /**
   * Deletes by transportUrl inside a write transaction. The statement names only the addons table,
   * so catalog_configs rows for the same url are left to deleteCatalogConfigs. An unknown url
   * deletes nothing and raises no error.
   */
  public override suspend fun deleteAddonByUrl(transportUrl: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM addons WHERE transportUrl = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (transportUrl == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, transportUrl)
      }
      _stmt.step()
    }
  }

  /**
   * Upserts one catalog config through its adapter, on the same path as insertAddon.
   */
  public override suspend fun saveCatalogConfig(config: CatalogConfigEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfCatalogConfigEntity.insert(_connection, config)
  }

  /**
   * The whole batch goes through one performSuspending call with a transaction. If one row fails
   * part way, the transaction is rolled back, so none of the list stays written.
   */
  public override suspend fun saveCatalogConfigs(configs: List<CatalogConfigEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, configs, 0))
  }

  /**
   * HubRowLambda with 0. updateHubRow passes the same class with 1, so the integer is what
   * separates inserting a hub row from updating one.
   */
  public override suspend fun insertHubRow(hubRow: HubRowEntity) {
    performSuspending(db, false, true, HubRowLambda(this, hubRow, 0))
  }

  /**
   * AddonListLambda with 5 for a list of hub rows. Contrast this with updateHubRows, which passes
   * the same class and list type with 2.
   */
  public override suspend fun insertHubRows(hubRows: List<HubRowEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, hubRows, 5))
  }

  /**
   * HubRowItemLambda with 0. updateHubRowItem passes 1 to the same class.
   */
  public override suspend fun insertHubRowItem(item: HubRowItemEntity) {
    performSuspending(db, false, true, HubRowItemLambda(this, item, 0))
  }

  /**
   * AddonListLambda with 1 for a batch of hub-row items. updateHubRowItems uses 6 for the same
   * list type.
   */
  public override suspend fun insertHubRowItems(items: List<HubRowItemEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, items, 1))
  }

  /**
   * ThemeEntityLambda with 1. deleteTheme passes 0 to the same class with the same kind of entity.
   */
  public override suspend fun insertTheme(theme: ThemeEntity) {
    performSuspending(db, false, true, ThemeEntityLambda(this, theme, 1))
  }

  /**
   * The result of performSuspending is cast to Long, so the lambda must yield a Long. Among the
   * companion's run functions, runInsertProfile is the one with a Long result, taken from
   * insertAndReturnId. updateProfile passes AddonEntityLambda with 0.
   */
  public override suspend fun insertProfile(profile: ProfileEntity): Long {
    return performSuspending(db, false, true, AddonEntityLambda(this, profile, 1)) as Long
  }

  /**
   * Runs AddonDao's default replaceRuntimeState body inside one transaction. Whatever writes it
   * makes over the five lists commit together or roll back together if any step throws.
   */
  @JvmSuppressWildcards
  public override suspend fun replaceRuntimeState(
    addons: List<AddonEntity>,
    catalogConfigs: List<CatalogConfigEntity>,
    hubRows: List<HubRowEntity>,
    hubRowItems: List<HubRowItemEntity>,
    histories: List<WatchHistoryEntity>,
  ): Unit = performInTransactionSuspending(db) {
    // super@AddonDao_Impl selects the interface's default body. A plain call would re-enter this
    // override and recurse without end.
    super@AddonDao_Impl.replaceRuntimeState(addons, catalogConfigs, hubRows, hubRowItems, histories)
  }

  /**
   * Wraps the interface's default body in a transaction, so the hub row and its items are written
   * as one unit or not at all.
   */
  @JvmSuppressWildcards
  public override suspend fun insertHubRowWithItems(hubRow: HubRowEntity, items: List<HubRowItemEntity>): Unit = performInTransactionSuspending(db) {
    super@AddonDao_Impl.insertHubRowWithItems(hubRow, items)
  }

  /**
   * The default deleteHubRowWithItems runs inside one transaction, so its deletes succeed or fail
   * together.
   */
  @JvmSuppressWildcards
  public override suspend fun deleteHubRowWithItems(id: String): Unit = performInTransactionSuspending(db) {
    super@AddonDao_Impl.deleteHubRowWithItems(id)
  }

  /**
   * AddonEntityLambda with 0 for a profile update. The update adapter matches by id and leaves the
   * table unchanged when no profile has that id.
   */
  public override suspend fun updateProfile(profile: ProfileEntity) {
    performSuspending(db, false, true, AddonEntityLambda(this, profile, 0))
  }

  /**
   * Upserts one history entry. A clash on the key replaces the stored row, so calling this again
   * with new progress for the same entry overwrites the old position and lastWatched.
   */
  public override suspend fun upsertHistory(history: WatchHistoryEntity): Unit = performSuspending(db, false, true) { _connection ->
    __insertAdapterOfWatchHistoryEntity.insert(_connection, history)
  }

  /**
   * AddonListLambda with 3 for a list of history entries, all written within one transaction.
   */
  public override suspend fun upsertHistoryItems(histories: List<WatchHistoryEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, histories, 3))
  }

  /**
   * ThemeEntityLambda with 0. Only the entity's id decides which theme row the delete adapter
   * removes.
   */
  public override suspend fun deleteTheme(theme: ThemeEntity) {
    performSuspending(db, false, true, ThemeEntityLambda(this, theme, 0))
  }

  /**
   * Read-only and without a transaction. The statement steps once, so it returns the first
   * matching row as an AddonEntity, or null when nothing matches.
   */
  public override suspend fun getAddon(transportUrl: String): AddonEntity? {
    val _sql: String = "SELECT * FROM addons WHERE transportUrl = ?"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (transportUrl == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, transportUrl)
        }
        // Column positions are found by name once per call because the order of SELECT * follows
        // the table definition. getColumnIndexOrThrow fails at once if a column is missing, rather
        // than reading values from the wrong slot.
        val _columnIndexOfTransportUrl: Int = getColumnIndexOrThrow(_stmt, "transportUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfIsTrusted: Int = getColumnIndexOrThrow(_stmt, "isTrusted")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfCatalogsJson: Int = getColumnIndexOrThrow(_stmt, "catalogsJson")
        val _columnIndexOfSupportsMeta: Int = getColumnIndexOrThrow(_stmt, "supportsMeta")
        val _columnIndexOfSupportsStream: Int = getColumnIndexOrThrow(_stmt, "supportsStream")
        val _columnIndexOfTypesJson: Int = getColumnIndexOrThrow(_stmt, "typesJson")
        val _columnIndexOfIdPrefixesJson: Int = getColumnIndexOrThrow(_stmt, "idPrefixesJson")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        // Starts unassigned. Exactly one of the two branches below assigns it, which Kotlin's
        // definite-assignment check enforces for a val.
        val _result: AddonEntity?
        if (_stmt.step()) {
          val _tmpTransportUrl: String?
          if (_stmt.isNull(_columnIndexOfTransportUrl)) {
            _tmpTransportUrl = null
          } else {
            _tmpTransportUrl = _stmt.getText(_columnIndexOfTransportUrl)
          }
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          // Each flag is read as a Long, narrowed to Int and tested with != 0, so stored values 1,
          // 2 or -1 all give true and only 0 gives false.
          val _tmpIsTrusted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsTrusted).toInt()
          _tmpIsTrusted = _tmp != 0
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpCatalogsJson: String?
          if (_stmt.isNull(_columnIndexOfCatalogsJson)) {
            _tmpCatalogsJson = null
          } else {
            _tmpCatalogsJson = _stmt.getText(_columnIndexOfCatalogsJson)
          }
          val _tmpSupportsMeta: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSupportsMeta).toInt()
          _tmpSupportsMeta = _tmp_2 != 0
          val _tmpSupportsStream: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSupportsStream).toInt()
          _tmpSupportsStream = _tmp_3 != 0
          val _tmpTypesJson: String?
          if (_stmt.isNull(_columnIndexOfTypesJson)) {
            _tmpTypesJson = null
          } else {
            _tmpTypesJson = _stmt.getText(_columnIndexOfTypesJson)
          }
          val _tmpIdPrefixesJson: String?
          if (_stmt.isNull(_columnIndexOfIdPrefixesJson)) {
            _tmpIdPrefixesJson = null
          } else {
            _tmpIdPrefixesJson = _stmt.getText(_columnIndexOfIdPrefixesJson)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          // The !! on transportUrl, id, name, version, catalogsJson, typesJson and idPrefixesJson
          // throws NullPointerException if that column holds NULL, so those columns must always
          // hold values. description, iconUrl and nickname are passed on as nullable.
          _result = AddonEntity(_tmpTransportUrl!!,_tmpId!!,_tmpName!!,_tmpVersion!!,_tmpDescription,_tmpIconUrl,_tmpIsTrusted,_tmpIsEnabled,_tmpNickname,_tmpCatalogsJson!!,_tmpSupportsMeta,_tmpSupportsStream,_tmpTypesJson!!,_tmpIdPrefixesJson!!,_tmpSortOrder)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * The flow re-runs the query and emits a fresh list whenever the addons table is written. Rows
   * are ordered by sortOrder, lowest first, so equal sortOrder values come out in whatever order
   * SQLite returns them.
   */
  public override fun getAllAddons(): Flow<List<AddonEntity>> {
    val _sql: String = "SELECT * FROM addons ORDER BY sortOrder ASC"
    // false means the query is not wrapped in a transaction. The array lists the tables whose
    // changes make the flow query again; here only addons.
    return createFlow(db, false, arrayOf("addons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the statement even when a column lookup or a !! throws, before the
      // exception reaches the flow's collector.
      try {
        val _columnIndexOfTransportUrl: Int = getColumnIndexOrThrow(_stmt, "transportUrl")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfIsTrusted: Int = getColumnIndexOrThrow(_stmt, "isTrusted")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfNickname: Int = getColumnIndexOrThrow(_stmt, "nickname")
        val _columnIndexOfCatalogsJson: Int = getColumnIndexOrThrow(_stmt, "catalogsJson")
        val _columnIndexOfSupportsMeta: Int = getColumnIndexOrThrow(_stmt, "supportsMeta")
        val _columnIndexOfSupportsStream: Int = getColumnIndexOrThrow(_stmt, "supportsStream")
        val _columnIndexOfTypesJson: Int = getColumnIndexOrThrow(_stmt, "typesJson")
        val _columnIndexOfIdPrefixesJson: Int = getColumnIndexOrThrow(_stmt, "idPrefixesJson")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        // If the table is empty, the loop never runs and the flow emits an empty list, not null.
        val _result: MutableList<AddonEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AddonEntity
          val _tmpTransportUrl: String?
          if (_stmt.isNull(_columnIndexOfTransportUrl)) {
            _tmpTransportUrl = null
          } else {
            _tmpTransportUrl = _stmt.getText(_columnIndexOfTransportUrl)
          }
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpIconUrl: String?
          if (_stmt.isNull(_columnIndexOfIconUrl)) {
            _tmpIconUrl = null
          } else {
            _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          }
          val _tmpIsTrusted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsTrusted).toInt()
          _tmpIsTrusted = _tmp != 0
          val _tmpIsEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
          _tmpIsEnabled = _tmp_1 != 0
          val _tmpNickname: String?
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname)
          }
          val _tmpCatalogsJson: String?
          if (_stmt.isNull(_columnIndexOfCatalogsJson)) {
            _tmpCatalogsJson = null
          } else {
            _tmpCatalogsJson = _stmt.getText(_columnIndexOfCatalogsJson)
          }
          val _tmpSupportsMeta: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSupportsMeta).toInt()
          _tmpSupportsMeta = _tmp_2 != 0
          val _tmpSupportsStream: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfSupportsStream).toInt()
          _tmpSupportsStream = _tmp_3 != 0
          val _tmpTypesJson: String?
          if (_stmt.isNull(_columnIndexOfTypesJson)) {
            _tmpTypesJson = null
          } else {
            _tmpTypesJson = _stmt.getText(_columnIndexOfTypesJson)
          }
          val _tmpIdPrefixesJson: String?
          if (_stmt.isNull(_columnIndexOfIdPrefixesJson)) {
            _tmpIdPrefixesJson = null
          } else {
            _tmpIdPrefixesJson = _stmt.getText(_columnIndexOfIdPrefixesJson)
          }
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item = AddonEntity(_tmpTransportUrl!!,_tmpId!!,_tmpName!!,_tmpVersion!!,_tmpDescription,_tmpIconUrl,_tmpIsTrusted,_tmpIsEnabled,_tmpNickname,_tmpCatalogsJson!!,_tmpSupportsMeta,_tmpSupportsStream,_tmpTypesJson!!,_tmpIdPrefixesJson!!,_tmpSortOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every addon in one statement. catalog_configs is not named here; clearCatalogConfigs
   * empties that table separately.
   */
  public override suspend fun clearAddons(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM addons"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes every catalog config carrying this transportUrl in one statement. With no matches,
   * nothing happens and no error is raised.
   */
  public override suspend fun deleteCatalogConfigs(transportUrl: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM catalog_configs WHERE transportUrl = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (transportUrl == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, transportUrl)
      }
      _stmt.step()
    }
  }

  /**
   * Empties catalog_configs entirely. Any flow from getAllCatalogConfigs then emits an empty list.
   */
  public override suspend fun clearCatalogConfigs(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM catalog_configs"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Looks up a config by uniqueId, read-only. The statement steps once, so the first matching row
   * is returned, or null when none matches.
   */
  public override suspend fun getCatalogConfig(uniqueId: String): CatalogConfigEntity? {
    val _sql: String = "SELECT * FROM catalog_configs WHERE uniqueId = ?"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (uniqueId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, uniqueId)
        }
        val _columnIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "uniqueId")
        val _columnIndexOfTransportUrl: Int = getColumnIndexOrThrow(_stmt, "transportUrl")
        val _columnIndexOfAddonName: Int = getColumnIndexOrThrow(_stmt, "addonName")
        val _columnIndexOfCatalogType: Int = getColumnIndexOrThrow(_stmt, "catalogType")
        val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt, "catalogId")
        val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_stmt, "catalogName")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _columnIndexOfShowInHome: Int = getColumnIndexOrThrow(_stmt, "showInHome")
        val _columnIndexOfShowInMovies: Int = getColumnIndexOrThrow(_stmt, "showInMovies")
        val _columnIndexOfShowInSeries: Int = getColumnIndexOrThrow(_stmt, "showInSeries")
        val _columnIndexOfHomeOrder: Int = getColumnIndexOrThrow(_stmt, "homeOrder")
        val _columnIndexOfMoviesOrder: Int = getColumnIndexOrThrow(_stmt, "moviesOrder")
        val _columnIndexOfSeriesOrder: Int = getColumnIndexOrThrow(_stmt, "seriesOrder")
        val _columnIndexOfIsInfiniteLoopEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isInfiniteLoopEnabled")
        val _columnIndexOfVisibleItemCount: Int = getColumnIndexOrThrow(_stmt, "visibleItemCount")
        val _columnIndexOfIsInfiniteScrollingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isInfiniteScrollingEnabled")
        val _result: CatalogConfigEntity?
        if (_stmt.step()) {
          val _tmpUniqueId: String?
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
          }
          val _tmpTransportUrl: String?
          if (_stmt.isNull(_columnIndexOfTransportUrl)) {
            _tmpTransportUrl = null
          } else {
            _tmpTransportUrl = _stmt.getText(_columnIndexOfTransportUrl)
          }
          val _tmpAddonName: String?
          if (_stmt.isNull(_columnIndexOfAddonName)) {
            _tmpAddonName = null
          } else {
            _tmpAddonName = _stmt.getText(_columnIndexOfAddonName)
          }
          val _tmpCatalogType: String?
          if (_stmt.isNull(_columnIndexOfCatalogType)) {
            _tmpCatalogType = null
          } else {
            _tmpCatalogType = _stmt.getText(_columnIndexOfCatalogType)
          }
          val _tmpCatalogId: String?
          if (_stmt.isNull(_columnIndexOfCatalogId)) {
            _tmpCatalogId = null
          } else {
            _tmpCatalogId = _stmt.getText(_columnIndexOfCatalogId)
          }
          val _tmpCatalogName: String?
          if (_stmt.isNull(_columnIndexOfCatalogName)) {
            _tmpCatalogName = null
          } else {
            _tmpCatalogName = _stmt.getText(_columnIndexOfCatalogName)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          val _tmpShowInHome: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowInHome).toInt()
          _tmpShowInHome = _tmp != 0
          val _tmpShowInMovies: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowInMovies).toInt()
          _tmpShowInMovies = _tmp_1 != 0
          val _tmpShowInSeries: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfShowInSeries).toInt()
          _tmpShowInSeries = _tmp_2 != 0
          val _tmpHomeOrder: Int
          _tmpHomeOrder = _stmt.getLong(_columnIndexOfHomeOrder).toInt()
          val _tmpMoviesOrder: Int
          _tmpMoviesOrder = _stmt.getLong(_columnIndexOfMoviesOrder).toInt()
          val _tmpSeriesOrder: Int
          _tmpSeriesOrder = _stmt.getLong(_columnIndexOfSeriesOrder).toInt()
          val _tmpIsInfiniteLoopEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInfiniteLoopEnabled).toInt()
          _tmpIsInfiniteLoopEnabled = _tmp_3 != 0
          val _tmpVisibleItemCount: Int
          _tmpVisibleItemCount = _stmt.getLong(_columnIndexOfVisibleItemCount).toInt()
          val _tmpIsInfiniteScrollingEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsInfiniteScrollingEnabled).toInt()
          _tmpIsInfiniteScrollingEnabled = _tmp_4 != 0
          // uniqueId, transportUrl, addonName, catalogType and catalogId pass through !! and must
          // be non-null in the row. catalogName and customTitle may be NULL.
          _result = CatalogConfigEntity(_tmpUniqueId!!,_tmpTransportUrl!!,_tmpAddonName!!,_tmpCatalogType!!,_tmpCatalogId!!,_tmpCatalogName,_tmpCustomTitle,_tmpShowInHome,_tmpShowInMovies,_tmpShowInSeries,_tmpHomeOrder,_tmpMoviesOrder,_tmpSeriesOrder,_tmpIsInfiniteLoopEnabled,_tmpVisibleItemCount,_tmpIsInfiniteScrollingEnabled)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * There is no ORDER BY, so the list comes in whatever order SQLite returns. A caller that needs
   * one tab's sequence has to sort on homeOrder, moviesOrder or seriesOrder itself.
   */
  public override fun getAllCatalogConfigs(): Flow<List<CatalogConfigEntity>> {
    val _sql: String = "SELECT * FROM catalog_configs"
    // use closes the statement on both normal return and exception, with the same effect as the
    // try/finally in the other flows.
    return createFlow(db, false, arrayOf("catalog_configs")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexOfUniqueId: Int = getColumnIndexOrThrow(_stmt, "uniqueId")
        val _columnIndexOfTransportUrl: Int = getColumnIndexOrThrow(_stmt, "transportUrl")
        val _columnIndexOfAddonName: Int = getColumnIndexOrThrow(_stmt, "addonName")
        val _columnIndexOfCatalogType: Int = getColumnIndexOrThrow(_stmt, "catalogType")
        val _columnIndexOfCatalogId: Int = getColumnIndexOrThrow(_stmt, "catalogId")
        val _columnIndexOfCatalogName: Int = getColumnIndexOrThrow(_stmt, "catalogName")
        val _columnIndexOfCustomTitle: Int = getColumnIndexOrThrow(_stmt, "customTitle")
        val _columnIndexOfShowInHome: Int = getColumnIndexOrThrow(_stmt, "showInHome")
        val _columnIndexOfShowInMovies: Int = getColumnIndexOrThrow(_stmt, "showInMovies")
        val _columnIndexOfShowInSeries: Int = getColumnIndexOrThrow(_stmt, "showInSeries")
        val _columnIndexOfHomeOrder: Int = getColumnIndexOrThrow(_stmt, "homeOrder")
        val _columnIndexOfMoviesOrder: Int = getColumnIndexOrThrow(_stmt, "moviesOrder")
        val _columnIndexOfSeriesOrder: Int = getColumnIndexOrThrow(_stmt, "seriesOrder")
        val _columnIndexOfIsInfiniteLoopEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isInfiniteLoopEnabled")
        val _columnIndexOfVisibleItemCount: Int = getColumnIndexOrThrow(_stmt, "visibleItemCount")
        val _columnIndexOfIsInfiniteScrollingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "isInfiniteScrollingEnabled")
        val _result: MutableList<CatalogConfigEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: CatalogConfigEntity
          val _tmpUniqueId: String?
          if (_stmt.isNull(_columnIndexOfUniqueId)) {
            _tmpUniqueId = null
          } else {
            _tmpUniqueId = _stmt.getText(_columnIndexOfUniqueId)
          }
          val _tmpTransportUrl: String?
          if (_stmt.isNull(_columnIndexOfTransportUrl)) {
            _tmpTransportUrl = null
          } else {
            _tmpTransportUrl = _stmt.getText(_columnIndexOfTransportUrl)
          }
          val _tmpAddonName: String?
          if (_stmt.isNull(_columnIndexOfAddonName)) {
            _tmpAddonName = null
          } else {
            _tmpAddonName = _stmt.getText(_columnIndexOfAddonName)
          }
          val _tmpCatalogType: String?
          if (_stmt.isNull(_columnIndexOfCatalogType)) {
            _tmpCatalogType = null
          } else {
            _tmpCatalogType = _stmt.getText(_columnIndexOfCatalogType)
          }
          val _tmpCatalogId: String?
          if (_stmt.isNull(_columnIndexOfCatalogId)) {
            _tmpCatalogId = null
          } else {
            _tmpCatalogId = _stmt.getText(_columnIndexOfCatalogId)
          }
          val _tmpCatalogName: String?
          if (_stmt.isNull(_columnIndexOfCatalogName)) {
            _tmpCatalogName = null
          } else {
            _tmpCatalogName = _stmt.getText(_columnIndexOfCatalogName)
          }
          val _tmpCustomTitle: String?
          if (_stmt.isNull(_columnIndexOfCustomTitle)) {
            _tmpCustomTitle = null
          } else {
            _tmpCustomTitle = _stmt.getText(_columnIndexOfCustomTitle)
          }
          val _tmpShowInHome: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowInHome).toInt()
          _tmpShowInHome = _tmp != 0
          val _tmpShowInMovies: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowInMovies).toInt()
          _tmpShowInMovies = _tmp_1 != 0
          val _tmpShowInSeries: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfShowInSeries).toInt()
          _tmpShowInSeries = _tmp_2 != 0
          val _tmpHomeOrder: Int
          _tmpHomeOrder = _stmt.getLong(_columnIndexOfHomeOrder).toInt()
          val _tmpMoviesOrder: Int
          _tmpMoviesOrder = _stmt.getLong(_columnIndexOfMoviesOrder).toInt()
          val _tmpSeriesOrder: Int
          _tmpSeriesOrder = _stmt.getLong(_columnIndexOfSeriesOrder).toInt()
          val _tmpIsInfiniteLoopEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsInfiniteLoopEnabled).toInt()
          _tmpIsInfiniteLoopEnabled = _tmp_3 != 0
          val _tmpVisibleItemCount: Int
          _tmpVisibleItemCount = _stmt.getLong(_columnIndexOfVisibleItemCount).toInt()
          val _tmpIsInfiniteScrollingEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsInfiniteScrollingEnabled).toInt()
          _tmpIsInfiniteScrollingEnabled = _tmp_4 != 0
          _item = CatalogConfigEntity(_tmpUniqueId!!,_tmpTransportUrl!!,_tmpAddonName!!,_tmpCatalogType!!,_tmpCatalogId!!,_tmpCatalogName,_tmpCustomTitle,_tmpShowInHome,_tmpShowInMovies,_tmpShowInSeries,_tmpHomeOrder,_tmpMoviesOrder,_tmpSeriesOrder,_tmpIsInfiniteLoopEnabled,_tmpVisibleItemCount,_tmpIsInfiniteScrollingEnabled)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Emits every hub row each time hub_rows changes, without their items. Changes to hub_row_items
   * alone do not trigger this flow.
   */
  public override fun getAllHubRows(): Flow<List<HubRowEntity>> {
    // The sort is on homeOrder first, then createdAt. For example, rows with (homeOrder,
    // createdAt) values (2, 50), (1, 90) and (1, 10) come out as (1, 10), (1, 90), (2, 50).
    val _sql: String = "SELECT * FROM hub_rows ORDER BY homeOrder ASC, createdAt ASC"
    return createFlow(db, false, arrayOf("hub_rows")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
        val _columnIndexOfShowInHome: Int = getColumnIndexOrThrow(_stmt, "showInHome")
        val _columnIndexOfShowInMovies: Int = getColumnIndexOrThrow(_stmt, "showInMovies")
        val _columnIndexOfShowInSeries: Int = getColumnIndexOrThrow(_stmt, "showInSeries")
        val _columnIndexOfHomeOrder: Int = getColumnIndexOrThrow(_stmt, "homeOrder")
        val _columnIndexOfMoviesOrder: Int = getColumnIndexOrThrow(_stmt, "moviesOrder")
        val _columnIndexOfSeriesOrder: Int = getColumnIndexOrThrow(_stmt, "seriesOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<HubRowEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HubRowEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpShape: String?
          if (_stmt.isNull(_columnIndexOfShape)) {
            _tmpShape = null
          } else {
            _tmpShape = _stmt.getText(_columnIndexOfShape)
          }
          val _tmpShowInHome: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowInHome).toInt()
          _tmpShowInHome = _tmp != 0
          val _tmpShowInMovies: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowInMovies).toInt()
          _tmpShowInMovies = _tmp_1 != 0
          val _tmpShowInSeries: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfShowInSeries).toInt()
          _tmpShowInSeries = _tmp_2 != 0
          val _tmpHomeOrder: Int
          _tmpHomeOrder = _stmt.getLong(_columnIndexOfHomeOrder).toInt()
          val _tmpMoviesOrder: Int
          _tmpMoviesOrder = _stmt.getLong(_columnIndexOfMoviesOrder).toInt()
          val _tmpSeriesOrder: Int
          _tmpSeriesOrder = _stmt.getLong(_columnIndexOfSeriesOrder).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          // id, title and shape must be non-null, because the !! throws otherwise. The flags and
          // orders are plain numbers.
          _item = HubRowEntity(_tmpId!!,_tmpTitle!!,_tmpShape!!,_tmpShowInHome,_tmpShowInMovies,_tmpShowInSeries,_tmpHomeOrder,_tmpMoviesOrder,_tmpSeriesOrder,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sorted by itemOrder across every hub row together, not grouped by hubRowId. Items from
   * different rows with equal itemOrder sit next to each other.
   */
  public override fun getAllHubRowItems(): Flow<List<HubRowItemEntity>> {
    val _sql: String = "SELECT * FROM hub_row_items ORDER BY itemOrder ASC"
    return createFlow(db, false, arrayOf("hub_row_items")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfHubRowId: Int = getColumnIndexOrThrow(_stmt, "hubRowId")
        val _columnIndexOfConfigUniqueId: Int = getColumnIndexOrThrow(_stmt, "configUniqueId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCustomImageUrl: Int = getColumnIndexOrThrow(_stmt, "customImageUrl")
        val _columnIndexOfItemOrder: Int = getColumnIndexOrThrow(_stmt, "itemOrder")
        val _result: MutableList<HubRowItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: HubRowItemEntity
          val _tmpHubRowId: String?
          if (_stmt.isNull(_columnIndexOfHubRowId)) {
            _tmpHubRowId = null
          } else {
            _tmpHubRowId = _stmt.getText(_columnIndexOfHubRowId)
          }
          val _tmpConfigUniqueId: String?
          if (_stmt.isNull(_columnIndexOfConfigUniqueId)) {
            _tmpConfigUniqueId = null
          } else {
            _tmpConfigUniqueId = _stmt.getText(_columnIndexOfConfigUniqueId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpCustomImageUrl: String?
          if (_stmt.isNull(_columnIndexOfCustomImageUrl)) {
            _tmpCustomImageUrl = null
          } else {
            _tmpCustomImageUrl = _stmt.getText(_columnIndexOfCustomImageUrl)
          }
          val _tmpItemOrder: Int
          _tmpItemOrder = _stmt.getLong(_columnIndexOfItemOrder).toInt()
          // hubRowId, configUniqueId and title must be non-null. customImageUrl may be NULL.
          _item = HubRowItemEntity(_tmpHubRowId!!,_tmpConfigUniqueId!!,_tmpTitle!!,_tmpCustomImageUrl,_tmpItemOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds each hub row with its items. The ordering is the same as getAllHubRows, and items are
   * attached by hubRowId.
   */
  public override fun getHubRowsWithItems(): Flow<List<HubRowWithItems>> {
    val _sql: String = "SELECT * FROM hub_rows ORDER BY homeOrder ASC, createdAt ASC"
    // true runs the work in a transaction, so both passes and the item query see the same
    // snapshot. Both tables are observed, so editing only items also makes the flow emit again.
    return createFlow(db, true, arrayOf("hub_row_items", "hub_rows")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShape: Int = getColumnIndexOrThrow(_stmt, "shape")
        val _columnIndexOfShowInHome: Int = getColumnIndexOrThrow(_stmt, "showInHome")
        val _columnIndexOfShowInMovies: Int = getColumnIndexOrThrow(_stmt, "showInMovies")
        val _columnIndexOfShowInSeries: Int = getColumnIndexOrThrow(_stmt, "showInSeries")
        val _columnIndexOfHomeOrder: Int = getColumnIndexOrThrow(_stmt, "homeOrder")
        val _columnIndexOfMoviesOrder: Int = getColumnIndexOrThrow(_stmt, "moviesOrder")
        val _columnIndexOfSeriesOrder: Int = getColumnIndexOrThrow(_stmt, "seriesOrder")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        // Maps each hub-row id to a list of items. It is first filled with empty lists, one per
        // id, and then filled in by the relationship fetch.
        val _collectionItems: ArrayMap<String, ArrayList<HubRowItemEntity>> =
            ArrayMap<String, ArrayList<HubRowItemEntity>>()
        // The first pass reads only the id column, to collect the keys needed for the IN query.
        while (_stmt.step()) {
          val _tmpKey: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey = null
          } else {
            _tmpKey = _stmt.getText(_columnIndexOfId)
          }
          // A NULL id gets no entry. The containsKey check keeps one list per distinct id even if
          // an id were seen twice.
          if (_tmpKey != null) {
            if (!_collectionItems.containsKey(_tmpKey)) {
              _collectionItems.put(_tmpKey, ArrayList())
            }
          }
        }
        // reset rewinds the statement so the next step starts again at the first row. Without it,
        // the second loop would find no rows and the result would be empty.
        _stmt.reset()
        // Must run after every key is collected and before the second pass. It adds items into the
        // lists already held by the map.
        __fetchRelationshiphubRowItemsAscomGalvelinAppDataModelHubRowItemEntity(_connection,
            _collectionItems)
        // The second pass over the same rows builds the entities and pairs each one with its item
        // list.
        val _result: MutableList<HubRowWithItems> = mutableListOf()
        while (_stmt.step()) {
          val _item: HubRowWithItems
          val _tmpHubRow: HubRowEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpShape: String?
          if (_stmt.isNull(_columnIndexOfShape)) {
            _tmpShape = null
          } else {
            _tmpShape = _stmt.getText(_columnIndexOfShape)
          }
          val _tmpShowInHome: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfShowInHome).toInt()
          _tmpShowInHome = _tmp != 0
          val _tmpShowInMovies: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfShowInMovies).toInt()
          _tmpShowInMovies = _tmp_1 != 0
          val _tmpShowInSeries: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfShowInSeries).toInt()
          _tmpShowInSeries = _tmp_2 != 0
          val _tmpHomeOrder: Int
          _tmpHomeOrder = _stmt.getLong(_columnIndexOfHomeOrder).toInt()
          val _tmpMoviesOrder: Int
          _tmpMoviesOrder = _stmt.getLong(_columnIndexOfMoviesOrder).toInt()
          val _tmpSeriesOrder: Int
          _tmpSeriesOrder = _stmt.getLong(_columnIndexOfSeriesOrder).toInt()
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpHubRow = HubRowEntity(_tmpId!!,_tmpTitle!!,_tmpShape!!,_tmpShowInHome,_tmpShowInMovies,_tmpShowInSeries,_tmpHomeOrder,_tmpMoviesOrder,_tmpSeriesOrder,_tmpCreatedAt)
          val _tmpItemsCollection: ArrayList<HubRowItemEntity>
          val _tmpKey_1: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          }
          // The item list is looked up by id. A hub row with no items, such as a new row, gets an
          // empty list rather than null.
          if (_tmpKey_1 != null) {
            val _tmpValue: ArrayList<HubRowItemEntity>? = _collectionItems.get(_tmpKey_1)
            _tmpItemsCollection = _tmpValue ?: ArrayList()
          } else {
            _tmpItemsCollection = ArrayList()
          }
          // The list's order is whatever the IN query returned, since that query has no ORDER BY.
          // It is not sorted by itemOrder here.
          _item = HubRowWithItems(_tmpHubRow,_tmpItemsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * No ORDER BY, so themes come in whatever order SQLite returns them. The flow emits again on
   * each write to themes.
   */
  public override fun getAllThemes(): Flow<List<ThemeEntity>> {
    val _sql: String = "SELECT * FROM themes"
    return createFlow(db, false, arrayOf("themes")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primaryColor")
        val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "backgroundColor")
        val _columnIndexOfSurfaceColor: Int = getColumnIndexOrThrow(_stmt, "surfaceColor")
        val _columnIndexOfTextColor: Int = getColumnIndexOrThrow(_stmt, "textColor")
        val _columnIndexOfTextMutedColor: Int = getColumnIndexOrThrow(_stmt, "textMutedColor")
        val _columnIndexOfErrorColor: Int = getColumnIndexOrThrow(_stmt, "errorColor")
        val _columnIndexOfIsBuiltIn: Int = getColumnIndexOrThrow(_stmt, "isBuiltIn")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _result: MutableList<ThemeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ThemeEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPrimaryColor: Long
          _tmpPrimaryColor = _stmt.getLong(_columnIndexOfPrimaryColor)
          val _tmpBackgroundColor: Long
          _tmpBackgroundColor = _stmt.getLong(_columnIndexOfBackgroundColor)
          val _tmpSurfaceColor: Long
          _tmpSurfaceColor = _stmt.getLong(_columnIndexOfSurfaceColor)
          val _tmpTextColor: Long
          _tmpTextColor = _stmt.getLong(_columnIndexOfTextColor)
          val _tmpTextMutedColor: Long
          _tmpTextMutedColor = _stmt.getLong(_columnIndexOfTextMutedColor)
          val _tmpErrorColor: Long
          _tmpErrorColor = _stmt.getLong(_columnIndexOfErrorColor)
          val _tmpIsBuiltIn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBuiltIn).toInt()
          _tmpIsBuiltIn = _tmp != 0
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          // id, name and category must be non-null. The six colours come back as the Longs that
          // were stored.
          _item = ThemeEntity(_tmpId!!,_tmpName!!,_tmpPrimaryColor,_tmpBackgroundColor,_tmpSurfaceColor,_tmpTextColor,_tmpTextMutedColor,_tmpErrorColor,_tmpIsBuiltIn,_tmpCategory!!)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one theme by id, read-only. Returns null when no theme has that id.
   */
  public override suspend fun getThemeById(id: String): ThemeEntity? {
    val _sql: String = "SELECT * FROM themes WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primaryColor")
        val _columnIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_stmt, "backgroundColor")
        val _columnIndexOfSurfaceColor: Int = getColumnIndexOrThrow(_stmt, "surfaceColor")
        val _columnIndexOfTextColor: Int = getColumnIndexOrThrow(_stmt, "textColor")
        val _columnIndexOfTextMutedColor: Int = getColumnIndexOrThrow(_stmt, "textMutedColor")
        val _columnIndexOfErrorColor: Int = getColumnIndexOrThrow(_stmt, "errorColor")
        val _columnIndexOfIsBuiltIn: Int = getColumnIndexOrThrow(_stmt, "isBuiltIn")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _result: ThemeEntity?
        if (_stmt.step()) {
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPrimaryColor: Long
          _tmpPrimaryColor = _stmt.getLong(_columnIndexOfPrimaryColor)
          val _tmpBackgroundColor: Long
          _tmpBackgroundColor = _stmt.getLong(_columnIndexOfBackgroundColor)
          val _tmpSurfaceColor: Long
          _tmpSurfaceColor = _stmt.getLong(_columnIndexOfSurfaceColor)
          val _tmpTextColor: Long
          _tmpTextColor = _stmt.getLong(_columnIndexOfTextColor)
          val _tmpTextMutedColor: Long
          _tmpTextMutedColor = _stmt.getLong(_columnIndexOfTextMutedColor)
          val _tmpErrorColor: Long
          _tmpErrorColor = _stmt.getLong(_columnIndexOfErrorColor)
          val _tmpIsBuiltIn: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsBuiltIn).toInt()
          _tmpIsBuiltIn = _tmp != 0
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          _result = ThemeEntity(_tmpId!!,_tmpName!!,_tmpPrimaryColor,_tmpBackgroundColor,_tmpSurfaceColor,_tmpTextColor,_tmpTextMutedColor,_tmpErrorColor,_tmpIsBuiltIn,_tmpCategory!!)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * HubRowLambda with 1. insertHubRow passes 0 to the same class.
   */
  public override suspend fun updateHubRow(hubRow: HubRowEntity) {
    performSuspending(db, false, true, HubRowLambda(this, hubRow, 1))
  }

  /**
   * AddonListLambda with 2 for a list of hub-row updates, all within one transaction.
   */
  public override suspend fun updateHubRows(hubRows: List<HubRowEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, hubRows, 2))
  }

  /**
   * HubRowItemLambda with 1. insertHubRowItem passes 0.
   */
  public override suspend fun updateHubRowItem(item: HubRowItemEntity) {
    performSuspending(db, false, true, HubRowItemLambda(this, item, 1))
  }

  /**
   * AddonListLambda with 6 for a list of item updates, inside one transaction.
   */
  public override suspend fun updateHubRowItems(items: List<HubRowItemEntity>) {
    performSuspending(db, false, true, AddonListLambda(this, items, 6))
  }

  /**
   * Changes only customImageUrl for one item, matched on the key pair. A null argument stores SQL
   * NULL, which clears the image. A pair that matches nothing changes nothing.
   */
  public override suspend fun updateHubItemImage(
    hubRowId: String,
    configUniqueId: String,
    customImageUrl: String?,
  ): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "UPDATE hub_row_items SET customImageUrl = ? WHERE hubRowId = ? AND configUniqueId = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (customImageUrl == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, customImageUrl)
      }
      if (hubRowId == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindText(2, hubRowId)
      }
      if (configUniqueId == null) {
        _stmt.bindNull(3)
      } else {
        _stmt.bindText(3, configUniqueId)
      }
      _stmt.step()
    }
  }

  /**
   * Removes the one item matching both ids. Other items in the same hub row stay in place.
   */
  public override suspend fun deleteHubRowItem(hubRowId: String, configUniqueId: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hub_row_items WHERE hubRowId = ? AND configUniqueId = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (hubRowId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, hubRowId)
      }
      if (configUniqueId == null) {
        _stmt.bindNull(2)
      } else {
        _stmt.bindText(2, configUniqueId)
      }
      _stmt.step()
    }
  }

  /**
   * The statement names only hub_rows. Items keyed to this id are removed by deleteHubRowItems,
   * which deletes by hubRowId.
   */
  public override suspend fun deleteHubRow(id: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hub_rows WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (id == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, id)
      }
      _stmt.step()
    }
  }

  /**
   * Removes every item whose hubRowId equals the argument, whatever its configUniqueId.
   */
  public override suspend fun deleteHubRowItems(hubRowId: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hub_row_items WHERE hubRowId = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (hubRowId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, hubRowId)
      }
      _stmt.step()
    }
  }

  /**
   * Empties hub_rows in one statement. hub_row_items is emptied by clearHubRowItems.
   */
  public override suspend fun clearHubRows(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hub_rows"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Empties hub_row_items. getHubRowsWithItems then pairs every row with an empty list.
   */
  public override suspend fun clearHubRowItems(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM hub_row_items"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * MAX over an empty table still yields one row, holding NULL, so isNull(0) gives null. Example:
   * seriesOrder values 0, 3 and 5 give 5; an empty table gives null.
   */
  public override suspend fun getMaxHubSeriesOrder(): Int? {
    val _sql: String = "SELECT MAX(seriesOrder) FROM hub_rows"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * The same pattern on moviesOrder. A result of null means there are no hub rows at all.
   */
  public override suspend fun getMaxHubMoviesOrder(): Int? {
    val _sql: String = "SELECT MAX(moviesOrder) FROM hub_rows"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * The same pattern on homeOrder. For rows with homeOrder 1 and 4, the result is 4.
   */
  public override suspend fun getMaxHubHomeOrder(): Int? {
    val _sql: String = "SELECT MAX(homeOrder) FROM hub_rows"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * The maximum itemOrder within one hub row only. A hubRowId with no items yields a single NULL
   * row and so returns null. Items with itemOrder 0 and 4 give 4.
   */
  public override suspend fun getMaxHubItemOrder(hubRowId: String): Int? {
    val _sql: String = "SELECT MAX(itemOrder) FROM hub_row_items WHERE hubRowId = ?"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (hubRowId == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, hubRowId)
        }
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * Emits every profile whenever the profiles table changes. There is no ORDER BY, so the list
   * order is not fixed by this query.
   */
  public override fun getProfiles(): Flow<List<ProfileEntity>> {
    val _sql: String = "SELECT * FROM profiles"
    return createFlow(db, false, arrayOf("profiles")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThemeId: Int = getColumnIndexOrThrow(_stmt, "themeId")
        val _columnIndexOfAvatarRef: Int = getColumnIndexOrThrow(_stmt, "avatarRef")
        val _columnIndexOfRoundCorners: Int = getColumnIndexOrThrow(_stmt, "roundCorners")
        val _columnIndexOfHubRoundCorners: Int = getColumnIndexOrThrow(_stmt, "hubRoundCorners")
        val _columnIndexOfContinueWatchingShape: Int = getColumnIndexOrThrow(_stmt,
            "continueWatchingShape")
        val _columnIndexOfNavPosition: Int = getColumnIndexOrThrow(_stmt, "navPosition")
        val _columnIndexOfSplashEnabled: Int = getColumnIndexOrThrow(_stmt, "splashEnabled")
        val _columnIndexOfHomeTabLayout: Int = getColumnIndexOrThrow(_stmt, "homeTabLayout")
        val _columnIndexOfMoviesTabLayout: Int = getColumnIndexOrThrow(_stmt, "moviesTabLayout")
        val _columnIndexOfSeriesTabLayout: Int = getColumnIndexOrThrow(_stmt, "seriesTabLayout")
        val _columnIndexOfHomeHeroCategory: Int = getColumnIndexOrThrow(_stmt, "homeHeroCategory")
        val _columnIndexOfHomeHeroPosterCount: Int = getColumnIndexOrThrow(_stmt, "homeHeroPosterCount")
        val _columnIndexOfHomeHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "homeHeroAutoScrollSeconds")
        val _columnIndexOfMoviesHeroCategory: Int = getColumnIndexOrThrow(_stmt, "moviesHeroCategory")
        val _columnIndexOfMoviesHeroPosterCount: Int = getColumnIndexOrThrow(_stmt,
            "moviesHeroPosterCount")
        val _columnIndexOfMoviesHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "moviesHeroAutoScrollSeconds")
        val _columnIndexOfSeriesHeroCategory: Int = getColumnIndexOrThrow(_stmt, "seriesHeroCategory")
        val _columnIndexOfSeriesHeroPosterCount: Int = getColumnIndexOrThrow(_stmt,
            "seriesHeroPosterCount")
        val _columnIndexOfSeriesHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "seriesHeroAutoScrollSeconds")
        val _columnIndexOfTunnelingEnabled: Int = getColumnIndexOrThrow(_stmt, "tunnelingEnabled")
        val _columnIndexOfMapDV7ToHevc: Int = getColumnIndexOrThrow(_stmt, "mapDV7ToHevc")
        val _columnIndexOfDecoderPriority: Int = getColumnIndexOrThrow(_stmt, "decoderPriority")
        val _columnIndexOfFrameRateMatching: Int = getColumnIndexOrThrow(_stmt, "frameRateMatching")
        val _columnIndexOfPlayerPreference: Int = getColumnIndexOrThrow(_stmt, "playerPreference")
        val _columnIndexOfAutoplayNextEpisode: Int = getColumnIndexOrThrow(_stmt,
            "autoplayNextEpisode")
        val _columnIndexOfAutoplayThresholdMode: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdMode")
        val _columnIndexOfAutoplayThresholdPercent: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdPercent")
        val _columnIndexOfAutoplayThresholdSeconds: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdSeconds")
        val _columnIndexOfAutoSelectSource: Int = getColumnIndexOrThrow(_stmt, "autoSelectSource")
        val _columnIndexOfRememberSourceSelection: Int = getColumnIndexOrThrow(_stmt,
            "rememberSourceSelection")
        val _columnIndexOfSourceSortingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "sourceSortingEnabled")
        val _columnIndexOfSourceSortPrimary: Int = getColumnIndexOrThrow(_stmt, "sourceSortPrimary")
        val _columnIndexOfSourceSortSecondary: Int = getColumnIndexOrThrow(_stmt, "sourceSortSecondary")
        val _columnIndexOfSourceEnabledQualities: Int = getColumnIndexOrThrow(_stmt,
            "sourceEnabledQualities")
        val _columnIndexOfSourceExcludePhrases: Int = getColumnIndexOrThrow(_stmt,
            "sourceExcludePhrases")
        val _columnIndexOfSourceMaxSizeGb: Int = getColumnIndexOrThrow(_stmt, "sourceMaxSizeGb")
        val _columnIndexOfSourceExcludedFormats: Int = getColumnIndexOrThrow(_stmt,
            "sourceExcludedFormats")
        val _columnIndexOfSkipIntro: Int = getColumnIndexOrThrow(_stmt, "skipIntro")
        val _columnIndexOfPreferredAudioLanguage: Int = getColumnIndexOrThrow(_stmt,
            "preferredAudioLanguage")
        val _columnIndexOfPreferredAudioLanguageSecondary: Int = getColumnIndexOrThrow(_stmt,
            "preferredAudioLanguageSecondary")
        val _columnIndexOfPreferredSubtitleLanguage: Int = getColumnIndexOrThrow(_stmt,
            "preferredSubtitleLanguage")
        val _columnIndexOfPreferredSubtitleLanguageSecondary: Int = getColumnIndexOrThrow(_stmt,
            "preferredSubtitleLanguageSecondary")
        val _columnIndexOfSubtitleSize: Int = getColumnIndexOrThrow(_stmt, "subtitleSize")
        val _columnIndexOfSubtitleOffset: Int = getColumnIndexOrThrow(_stmt, "subtitleOffset")
        val _columnIndexOfSubtitleTextColor: Int = getColumnIndexOrThrow(_stmt, "subtitleTextColor")
        val _columnIndexOfSubtitleBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
            "subtitleBackgroundColor")
        val _result: MutableList<ProfileEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfileEntity
          val _tmpId: Int
          // The id is stored as an integer and narrowed with toInt. Values written through this
          // DAO come from Int, so they round-trip.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpThemeId: String?
          if (_stmt.isNull(_columnIndexOfThemeId)) {
            _tmpThemeId = null
          } else {
            _tmpThemeId = _stmt.getText(_columnIndexOfThemeId)
          }
          val _tmpAvatarRef: String?
          if (_stmt.isNull(_columnIndexOfAvatarRef)) {
            _tmpAvatarRef = null
          } else {
            _tmpAvatarRef = _stmt.getText(_columnIndexOfAvatarRef)
          }
          val _tmpRoundCorners: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRoundCorners).toInt()
          _tmpRoundCorners = _tmp != 0
          val _tmpHubRoundCorners: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHubRoundCorners).toInt()
          _tmpHubRoundCorners = _tmp_1 != 0
          val _tmpContinueWatchingShape: String?
          if (_stmt.isNull(_columnIndexOfContinueWatchingShape)) {
            _tmpContinueWatchingShape = null
          } else {
            _tmpContinueWatchingShape = _stmt.getText(_columnIndexOfContinueWatchingShape)
          }
          val _tmpNavPosition: String?
          if (_stmt.isNull(_columnIndexOfNavPosition)) {
            _tmpNavPosition = null
          } else {
            _tmpNavPosition = _stmt.getText(_columnIndexOfNavPosition)
          }
          val _tmpSplashEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSplashEnabled).toInt()
          _tmpSplashEnabled = _tmp_2 != 0
          val _tmpHomeTabLayout: String?
          if (_stmt.isNull(_columnIndexOfHomeTabLayout)) {
            _tmpHomeTabLayout = null
          } else {
            _tmpHomeTabLayout = _stmt.getText(_columnIndexOfHomeTabLayout)
          }
          val _tmpMoviesTabLayout: String?
          if (_stmt.isNull(_columnIndexOfMoviesTabLayout)) {
            _tmpMoviesTabLayout = null
          } else {
            _tmpMoviesTabLayout = _stmt.getText(_columnIndexOfMoviesTabLayout)
          }
          val _tmpSeriesTabLayout: String?
          if (_stmt.isNull(_columnIndexOfSeriesTabLayout)) {
            _tmpSeriesTabLayout = null
          } else {
            _tmpSeriesTabLayout = _stmt.getText(_columnIndexOfSeriesTabLayout)
          }
          val _tmpHomeHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfHomeHeroCategory)) {
            _tmpHomeHeroCategory = null
          } else {
            _tmpHomeHeroCategory = _stmt.getText(_columnIndexOfHomeHeroCategory)
          }
          val _tmpHomeHeroPosterCount: Int
          _tmpHomeHeroPosterCount = _stmt.getLong(_columnIndexOfHomeHeroPosterCount).toInt()
          val _tmpHomeHeroAutoScrollSeconds: Int
          _tmpHomeHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfHomeHeroAutoScrollSeconds).toInt()
          val _tmpMoviesHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfMoviesHeroCategory)) {
            _tmpMoviesHeroCategory = null
          } else {
            _tmpMoviesHeroCategory = _stmt.getText(_columnIndexOfMoviesHeroCategory)
          }
          val _tmpMoviesHeroPosterCount: Int
          _tmpMoviesHeroPosterCount = _stmt.getLong(_columnIndexOfMoviesHeroPosterCount).toInt()
          val _tmpMoviesHeroAutoScrollSeconds: Int
          _tmpMoviesHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfMoviesHeroAutoScrollSeconds).toInt()
          val _tmpSeriesHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfSeriesHeroCategory)) {
            _tmpSeriesHeroCategory = null
          } else {
            _tmpSeriesHeroCategory = _stmt.getText(_columnIndexOfSeriesHeroCategory)
          }
          val _tmpSeriesHeroPosterCount: Int
          _tmpSeriesHeroPosterCount = _stmt.getLong(_columnIndexOfSeriesHeroPosterCount).toInt()
          val _tmpSeriesHeroAutoScrollSeconds: Int
          _tmpSeriesHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfSeriesHeroAutoScrollSeconds).toInt()
          val _tmpTunnelingEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTunnelingEnabled).toInt()
          _tmpTunnelingEnabled = _tmp_3 != 0
          val _tmpMapDV7ToHevc: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfMapDV7ToHevc).toInt()
          _tmpMapDV7ToHevc = _tmp_4 != 0
          val _tmpDecoderPriority: Int
          _tmpDecoderPriority = _stmt.getLong(_columnIndexOfDecoderPriority).toInt()
          val _tmpFrameRateMatching: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFrameRateMatching).toInt()
          _tmpFrameRateMatching = _tmp_5 != 0
          val _tmpPlayerPreference: String?
          if (_stmt.isNull(_columnIndexOfPlayerPreference)) {
            _tmpPlayerPreference = null
          } else {
            _tmpPlayerPreference = _stmt.getText(_columnIndexOfPlayerPreference)
          }
          val _tmpAutoplayNextEpisode: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfAutoplayNextEpisode).toInt()
          _tmpAutoplayNextEpisode = _tmp_6 != 0
          val _tmpAutoplayThresholdMode: String?
          if (_stmt.isNull(_columnIndexOfAutoplayThresholdMode)) {
            _tmpAutoplayThresholdMode = null
          } else {
            _tmpAutoplayThresholdMode = _stmt.getText(_columnIndexOfAutoplayThresholdMode)
          }
          val _tmpAutoplayThresholdPercent: Int
          _tmpAutoplayThresholdPercent =
              _stmt.getLong(_columnIndexOfAutoplayThresholdPercent).toInt()
          val _tmpAutoplayThresholdSeconds: Int
          _tmpAutoplayThresholdSeconds =
              _stmt.getLong(_columnIndexOfAutoplayThresholdSeconds).toInt()
          val _tmpAutoSelectSource: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfAutoSelectSource).toInt()
          _tmpAutoSelectSource = _tmp_7 != 0
          val _tmpRememberSourceSelection: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfRememberSourceSelection).toInt()
          _tmpRememberSourceSelection = _tmp_8 != 0
          val _tmpSourceSortingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfSourceSortingEnabled).toInt()
          _tmpSourceSortingEnabled = _tmp_9 != 0
          val _tmpSourceSortPrimary: String?
          if (_stmt.isNull(_columnIndexOfSourceSortPrimary)) {
            _tmpSourceSortPrimary = null
          } else {
            _tmpSourceSortPrimary = _stmt.getText(_columnIndexOfSourceSortPrimary)
          }
          val _tmpSourceSortSecondary: String?
          if (_stmt.isNull(_columnIndexOfSourceSortSecondary)) {
            _tmpSourceSortSecondary = null
          } else {
            _tmpSourceSortSecondary = _stmt.getText(_columnIndexOfSourceSortSecondary)
          }
          val _tmpSourceEnabledQualities: String?
          if (_stmt.isNull(_columnIndexOfSourceEnabledQualities)) {
            _tmpSourceEnabledQualities = null
          } else {
            _tmpSourceEnabledQualities = _stmt.getText(_columnIndexOfSourceEnabledQualities)
          }
          val _tmpSourceExcludePhrases: String?
          if (_stmt.isNull(_columnIndexOfSourceExcludePhrases)) {
            _tmpSourceExcludePhrases = null
          } else {
            _tmpSourceExcludePhrases = _stmt.getText(_columnIndexOfSourceExcludePhrases)
          }
          val _tmpSourceMaxSizeGb: Int
          _tmpSourceMaxSizeGb = _stmt.getLong(_columnIndexOfSourceMaxSizeGb).toInt()
          val _tmpSourceExcludedFormats: String?
          if (_stmt.isNull(_columnIndexOfSourceExcludedFormats)) {
            _tmpSourceExcludedFormats = null
          } else {
            _tmpSourceExcludedFormats = _stmt.getText(_columnIndexOfSourceExcludedFormats)
          }
          val _tmpSkipIntro: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfSkipIntro).toInt()
          _tmpSkipIntro = _tmp_10 != 0
          val _tmpPreferredAudioLanguage: String?
          if (_stmt.isNull(_columnIndexOfPreferredAudioLanguage)) {
            _tmpPreferredAudioLanguage = null
          } else {
            _tmpPreferredAudioLanguage = _stmt.getText(_columnIndexOfPreferredAudioLanguage)
          }
          val _tmpPreferredAudioLanguageSecondary: String?
          if (_stmt.isNull(_columnIndexOfPreferredAudioLanguageSecondary)) {
            _tmpPreferredAudioLanguageSecondary = null
          } else {
            _tmpPreferredAudioLanguageSecondary =
                _stmt.getText(_columnIndexOfPreferredAudioLanguageSecondary)
          }
          val _tmpPreferredSubtitleLanguage: String?
          if (_stmt.isNull(_columnIndexOfPreferredSubtitleLanguage)) {
            _tmpPreferredSubtitleLanguage = null
          } else {
            _tmpPreferredSubtitleLanguage = _stmt.getText(_columnIndexOfPreferredSubtitleLanguage)
          }
          val _tmpPreferredSubtitleLanguageSecondary: String?
          if (_stmt.isNull(_columnIndexOfPreferredSubtitleLanguageSecondary)) {
            _tmpPreferredSubtitleLanguageSecondary = null
          } else {
            _tmpPreferredSubtitleLanguageSecondary =
                _stmt.getText(_columnIndexOfPreferredSubtitleLanguageSecondary)
          }
          val _tmpSubtitleSize: Int
          _tmpSubtitleSize = _stmt.getLong(_columnIndexOfSubtitleSize).toInt()
          val _tmpSubtitleOffset: Int
          _tmpSubtitleOffset = _stmt.getLong(_columnIndexOfSubtitleOffset).toInt()
          val _tmpSubtitleTextColor: Long
          _tmpSubtitleTextColor = _stmt.getLong(_columnIndexOfSubtitleTextColor)
          val _tmpSubtitleBackgroundColor: Long
          _tmpSubtitleBackgroundColor =
              _stmt.getLong(_columnIndexOfSubtitleBackgroundColor)
          // The three hero categories may be NULL. Every other text field passes through !!, so a
          // profile row with NULL in any of them throws here and ends the flow with that
          // exception.
          _item = ProfileEntity(_tmpId,_tmpName!!,_tmpThemeId!!,_tmpAvatarRef!!,_tmpRoundCorners,_tmpHubRoundCorners,_tmpContinueWatchingShape!!,_tmpNavPosition!!,_tmpSplashEnabled,_tmpHomeTabLayout!!,_tmpMoviesTabLayout!!,_tmpSeriesTabLayout!!,_tmpHomeHeroCategory,_tmpHomeHeroPosterCount,_tmpHomeHeroAutoScrollSeconds,_tmpMoviesHeroCategory,_tmpMoviesHeroPosterCount,_tmpMoviesHeroAutoScrollSeconds,_tmpSeriesHeroCategory,_tmpSeriesHeroPosterCount,_tmpSeriesHeroAutoScrollSeconds,_tmpTunnelingEnabled,_tmpMapDV7ToHevc,_tmpDecoderPriority,_tmpFrameRateMatching,_tmpPlayerPreference!!,_tmpAutoplayNextEpisode,_tmpAutoplayThresholdMode!!,_tmpAutoplayThresholdPercent,_tmpAutoplayThresholdSeconds,_tmpAutoSelectSource,_tmpRememberSourceSelection,_tmpSourceSortingEnabled,_tmpSourceSortPrimary!!,_tmpSourceSortSecondary!!,_tmpSourceEnabledQualities!!,_tmpSourceExcludePhrases!!,_tmpSourceMaxSizeGb,_tmpSourceExcludedFormats!!,_tmpSkipIntro,_tmpPreferredAudioLanguage!!,_tmpPreferredAudioLanguageSecondary!!,_tmpPreferredSubtitleLanguage!!,_tmpPreferredSubtitleLanguageSecondary!!,_tmpSubtitleSize,_tmpSubtitleOffset,_tmpSubtitleTextColor,_tmpSubtitleBackgroundColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Observes profiles through IndexedElementLambda with 2. The unchecked cast declares the element
   * type, which is nullable, so a collector must handle the case where no profile has this id.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun getProfileFlow(id: Int): Flow<ProfileEntity?> {
    return createFlow(db, false, arrayOf("profiles"), IndexedElementLambda(id, 2)) as Flow<ProfileEntity?>
  }

  /**
   * IndexedElementLambda with 1, read-only, with no transaction. The result is cast to
   * ProfileEntity?, so null means no profile has that id.
   */
  public override suspend fun getProfileById(id: Int): ProfileEntity? {
    return performSuspending(db, true, false, IndexedElementLambda(id, 1)) as ProfileEntity?
  }

  /**
   * IndexedElementLambda with 0, run as a write inside a transaction. The same class with 1 and 2
   * serves getProfileById and getProfileFlow.
   */
  public override suspend fun deleteProfile(id: Int) {
    performSuspending(db, false, true, IndexedElementLambda(id, 0))
  }

  /**
   * Newest entries first, ordered by lastWatched descending. The flow emits again after any write
   * to watch_history.
   */
  public override fun getWatchHistory(): Flow<List<WatchHistoryEntity>> {
    val _sql: String = "SELECT * FROM watch_history ORDER BY lastWatched DESC"
    return createFlow(db, false, arrayOf("watch_history")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPoster: Int = getColumnIndexOrThrow(_stmt, "poster")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfLastWatched: Int = getColumnIndexOrThrow(_stmt, "lastWatched")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<WatchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchHistoryEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPoster: String?
          if (_stmt.isNull(_columnIndexOfPoster)) {
            _tmpPoster = null
          } else {
            _tmpPoster = _stmt.getText(_columnIndexOfPoster)
          }
          val _tmpPosition: Long
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpLastWatched: Long
          _tmpLastWatched = _stmt.getLong(_columnIndexOfLastWatched)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          // id, title and type must be non-null. poster may be NULL.
          _item = WatchHistoryEntity(_tmpId!!,_tmpTitle!!,_tmpPoster,_tmpPosition,_tmpDuration,_tmpLastWatched,_tmpType!!)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every history entry in one statement.
   */
  public override suspend fun clearWatchHistory(): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM watch_history"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes the entry with this exact id. There is no pattern matching here, unlike
   * deleteSeriesHistory.
   */
  public override suspend fun deleteHistoryItem(id: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM watch_history WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      if (id == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, id)
      }
      _stmt.step()
    }
  }

  /**
   * Restricted to type 'series'. LIKE gives SQL wildcard meaning to the caller's pattern: %
   * matches any run of characters and _ matches exactly one. SQLite's LIKE ignores ASCII case by
   * default. Example: the pattern 'show1:%' removes 'show1:1:2' but leaves a movie entry whose id
   * begins the same way.
   */
  public override suspend fun deleteSeriesHistory(idPattern: String): Unit = performSuspending(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM watch_history WHERE type = 'series' AND id LIKE ?"
    _connection.prepare(_sql).use { _stmt ->
      if (idPattern == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindText(1, idPattern)
      }
      _stmt.step()
    }
  }

  /**
   * Looks up one entry by exact id, read-only. Returns null when there is no match.
   */
  public override suspend fun getHistoryItem(id: String): WatchHistoryEntity? {
    val _sql: String = "SELECT * FROM watch_history WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (id == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, id)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPoster: Int = getColumnIndexOrThrow(_stmt, "poster")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfLastWatched: Int = getColumnIndexOrThrow(_stmt, "lastWatched")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: WatchHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPoster: String?
          if (_stmt.isNull(_columnIndexOfPoster)) {
            _tmpPoster = null
          } else {
            _tmpPoster = _stmt.getText(_columnIndexOfPoster)
          }
          val _tmpPosition: Long
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpLastWatched: Long
          _tmpLastWatched = _stmt.getLong(_columnIndexOfLastWatched)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _result = WatchHistoryEntity(_tmpId!!,_tmpTitle!!,_tmpPoster,_tmpPosition,_tmpDuration,_tmpLastWatched,_tmpType!!)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * The same series filter and LIKE pattern, sorted newest first, with LIMIT 1. Only the most
   * recently watched matching episode comes back; ties on lastWatched fall to SQLite's order.
   */
  public override suspend fun getLatestSeriesEpisodeHistory(idPattern: String): WatchHistoryEntity? {
    val _sql: String =
        "SELECT * FROM watch_history WHERE type = 'series' AND id LIKE ? ORDER BY lastWatched DESC LIMIT 1"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (idPattern == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, idPattern)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPoster: Int = getColumnIndexOrThrow(_stmt, "poster")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfLastWatched: Int = getColumnIndexOrThrow(_stmt, "lastWatched")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: WatchHistoryEntity?
        if (_stmt.step()) {
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPoster: String?
          if (_stmt.isNull(_columnIndexOfPoster)) {
            _tmpPoster = null
          } else {
            _tmpPoster = _stmt.getText(_columnIndexOfPoster)
          }
          val _tmpPosition: Long
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpLastWatched: Long
          _tmpLastWatched = _stmt.getLong(_columnIndexOfLastWatched)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _result = WatchHistoryEntity(_tmpId!!,_tmpTitle!!,_tmpPoster,_tmpPosition,_tmpDuration,_tmpLastWatched,_tmpType!!)
        } else {
          _result = null
        }
        _result
      }
    }
  }

  /**
   * All matching series entries. There is no ORDER BY, so callers that need recency have to sort
   * on lastWatched themselves.
   */
  public override suspend fun getSeriesEpisodeHistory(idPattern: String): List<WatchHistoryEntity> {
    val _sql: String = "SELECT * FROM watch_history WHERE type = 'series' AND id LIKE ?"
    return performSuspending(db, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        if (idPattern == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, idPattern)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfPoster: Int = getColumnIndexOrThrow(_stmt, "poster")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfLastWatched: Int = getColumnIndexOrThrow(_stmt, "lastWatched")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _result: MutableList<WatchHistoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchHistoryEntity
          val _tmpId: String?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpPoster: String?
          if (_stmt.isNull(_columnIndexOfPoster)) {
            _tmpPoster = null
          } else {
            _tmpPoster = _stmt.getText(_columnIndexOfPoster)
          }
          val _tmpPosition: Long
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition)
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpLastWatched: Long
          _tmpLastWatched = _stmt.getLong(_columnIndexOfLastWatched)
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          _item = WatchHistoryEntity(_tmpId!!,_tmpTitle!!,_tmpPoster,_tmpPosition,_tmpDuration,_tmpLastWatched,_tmpType!!)
          _result.add(_item)
        }
        _result
      }
    }
  }

  /**
   * Fills the lists in _map with items whose hubRowId is one of the map's keys. It writes into the
   * list objects that the caller already holds and returns nothing.
   */
  private fun __fetchRelationshiphubRowItemsAscomGalvelinAppDataModelHubRowItemEntity(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<HubRowItemEntity>>) {
    // With no keys, an IN () query would be pointless, so the method returns with nothing to fill.
    if (_map.isEmpty()) {
      return
    }
    // Fetch in batches of 999 keys to stay within SQLite's bind variable limit
    if (_map.size > 999) {
      // Splits large key sets into batches. For example, 2500 keys produce calls with 999, 999 and
      // 502 keys.
      val _tmpMap: ArrayMap<String, ArrayList<HubRowItemEntity>> = ArrayMap(999)
      var _tmpIndex: Int = 0
      for (i in 0 until _map.size) {
        // The values copied in are the very list objects from _map, so items added during a batch
        // call end up in the caller's map.
        _tmpMap.put(_map.keyAt(i), _map.valueAt(i))
        _tmpIndex++
        if (_tmpIndex == 999) {
          // Each batch has at most 999 keys, so the recursive call skips this branch and runs the
          // query path.
          __fetchRelationshiphubRowItemsAscomGalvelinAppDataModelHubRowItemEntity(_connection,
              _tmpMap)
          // Clearing drops only the batch map's references. The lists themselves live on in _map,
          // so the items already gathered are kept.
          _tmpMap.clear()
          _tmpIndex = 0
        }
      }
      // Runs the final partial batch. With 2500 keys, _tmpIndex is 502 here.
      if (_tmpIndex > 0) {
        __fetchRelationshiphubRowItemsAscomGalvelinAppDataModelHubRowItemEntity(_connection,
            _tmpMap)
      }
      return
    }
    // Builds one placeholder per key. For three keys the text ends IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `hubRowId`,`configUniqueId`,`title`,`customImageUrl`,`itemOrder` FROM `hub_row_items` WHERE `hubRowId` IN (")
    val _inputSize: Int = _map.size
    for (i in 0 until _inputSize) {
      _stringBuilder.append("?")
      if (i < _inputSize - 1) {
        _stringBuilder.append(",")
      }
    }
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the map's iteration order to placeholders 1 to n. This matches the count
    // appended above because both come from the same map's size.
    for (_item: String? in _map.keys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _item)
      }
      _argIndex++
    }
    try {
      // If the result lacks a hubRowId column, the method returns with the lists untouched, and
      // the finally still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "hubRowId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions match the column order written into the SELECT above. Changing that list
      // means changing these numbers too.
      val _columnIndexOfHubRowId: Int = 0
      val _columnIndexOfConfigUniqueId: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _columnIndexOfCustomImageUrl: Int = 3
      val _columnIndexOfItemOrder: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        // A row whose hubRowId is NULL, or has no list in the map, is skipped rather than creating
        // a new entry.
        if (_tmpKey != null) {
          val _tmpRelation: ArrayList<HubRowItemEntity>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: HubRowItemEntity
            val _tmpHubRowId: String?
            if (_stmt.isNull(_columnIndexOfHubRowId)) {
              _tmpHubRowId = null
            } else {
              _tmpHubRowId = _stmt.getText(_columnIndexOfHubRowId)
            }
            val _tmpConfigUniqueId: String?
            if (_stmt.isNull(_columnIndexOfConfigUniqueId)) {
              _tmpConfigUniqueId = null
            } else {
              _tmpConfigUniqueId = _stmt.getText(_columnIndexOfConfigUniqueId)
            }
            val _tmpTitle: String?
            if (_stmt.isNull(_columnIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            }
            val _tmpCustomImageUrl: String?
            if (_stmt.isNull(_columnIndexOfCustomImageUrl)) {
              _tmpCustomImageUrl = null
            } else {
              _tmpCustomImageUrl = _stmt.getText(_columnIndexOfCustomImageUrl)
            }
            val _tmpItemOrder: Int
            _tmpItemOrder = _stmt.getLong(_columnIndexOfItemOrder).toInt()
            // hubRowId, configUniqueId and title must be non-null, as in getAllHubRowItems.
            _item_1 = HubRowItemEntity(_tmpHubRowId!!,_tmpConfigUniqueId!!,_tmpTitle!!,_tmpCustomImageUrl,_tmpItemOrder)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Static helpers that take the DAO and an open connection explicitly, so they can run without
   * capturing this instance.
   */
  public companion object {
    /**
     * Returns an empty list: every column here maps directly to text or an integer, so no
     * TypeConverter classes are needed.
     */
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /*
     * Bodies of the DAO calls whose connection block is one of the Java lambda classes of this
     * package (AddonEntityLambda, AddonListLambda, HubRowLambda, HubRowItemLambda,
     * ThemeEntityLambda, IndexedElementLambda). Writes return the Unit object, which the lambda's
     * invoke hands back to Room.
     */
    @JvmStatic
    public fun runInsertAddons(dao: AddonDao_Impl, addons: List<AddonEntity>, _connection: SQLiteConnection): Unit? {
      // Inserting a list runs the adapter's upsert once per element on the given connection. The
      // transaction comes from the performSuspending call that supplied the connection.
      dao.__insertAdapterOfAddonEntity.insert(_connection, addons)
      return Unit
    }

    @JvmStatic
    public fun runSaveCatalogConfigs(dao: AddonDao_Impl, configs: List<CatalogConfigEntity>, _connection: SQLiteConnection): Unit? {
      // Writes every config with the replace-on-conflict insert, on the connection it is given.
      dao.__insertAdapterOfCatalogConfigEntity.insert(_connection, configs)
      return Unit
    }

    @JvmStatic
    public fun runInsertHubRows(dao: AddonDao_Impl, hubRows: List<HubRowEntity>, _connection: SQLiteConnection): Unit? {
      // Hub rows are inserted one after another with replace-on-conflict, each keeping the
      // createdAt it carries.
      dao.__insertAdapterOfHubRowEntity.insert(_connection, hubRows)
      return Unit
    }

    @JvmStatic
    public fun runInsertHubRowItems(dao: AddonDao_Impl, items: List<HubRowItemEntity>, _connection: SQLiteConnection): Unit? {
      // Each item's insert overwrites any row that clashes on its key.
      dao.__insertAdapterOfHubRowItemEntity.insert(_connection, items)
      return Unit
    }

    @JvmStatic
    public fun runUpdateHubRows(dao: AddonDao_Impl, hubRows: List<HubRowEntity>, _connection: SQLiteConnection): Unit? {
      // handleMultiple runs the keyed update for each element and adds up the rows changed. That
      // count is dropped here, so rows with unknown ids pass silently.
      dao.__updateAdapterOfHubRowEntity.handleMultiple(_connection, hubRows)
      return Unit
    }

    @JvmStatic
    public fun runUpsertHistoryItems(dao: AddonDao_Impl, histories: List<WatchHistoryEntity>, _connection: SQLiteConnection): Unit? {
      // Each history entry is upserted, so repeated ids in the list leave the last one written.
      dao.__insertAdapterOfWatchHistoryEntity.insert(_connection, histories)
      return Unit
    }

    @JvmStatic
    public fun runUpdateHubRowItems(dao: AddonDao_Impl, items: List<HubRowItemEntity>, _connection: SQLiteConnection): Unit? {
      // Updates each item matched on its key pair. Items whose pair is absent are skipped without
      // error.
      dao.__updateAdapterOfHubRowItemEntity.handleMultiple(_connection, items)
      return Unit
    }

    @JvmStatic
    public fun runInsertHubRow(dao: AddonDao_Impl, hubRow: HubRowEntity, _connection: SQLiteConnection): Unit? {
      // A single hub row through the insert adapter, replacing any row it clashes with.
      dao.__insertAdapterOfHubRowEntity.insert(_connection, hubRow)
      return Unit
    }

    @JvmStatic
    public fun runUpdateHubRow(dao: AddonDao_Impl, hubRow: HubRowEntity, _connection: SQLiteConnection): Unit? {
      // Updates one hub row matched by id. The count of rows changed is not returned.
      dao.__updateAdapterOfHubRowEntity.handle(_connection, hubRow)
      return Unit
    }

    @JvmStatic
    public fun runInsertHubRowItem(dao: AddonDao_Impl, item: HubRowItemEntity, _connection: SQLiteConnection): Unit? {
      // Upserts one hub-row item on the given connection.
      dao.__insertAdapterOfHubRowItemEntity.insert(_connection, item)
      return Unit
    }

    @JvmStatic
    public fun runUpdateHubRowItem(dao: AddonDao_Impl, item: HubRowItemEntity, _connection: SQLiteConnection): Unit? {
      // Updates one item matched on hubRowId and configUniqueId.
      dao.__updateAdapterOfHubRowItemEntity.handle(_connection, item)
      return Unit
    }

    @JvmStatic
    public fun runDeleteTheme(dao: AddonDao_Impl, theme: ThemeEntity, _connection: SQLiteConnection): Unit? {
      // Deletes by the theme's id only, through the delete adapter.
      dao.__deleteAdapterOfThemeEntity.handle(_connection, theme)
      return Unit
    }

    @JvmStatic
    public fun runInsertTheme(dao: AddonDao_Impl, theme: ThemeEntity, _connection: SQLiteConnection): Unit? {
      // Upserts one theme, so an existing theme with a clashing key is overwritten entirely.
      dao.__insertAdapterOfThemeEntity.insert(_connection, theme)
      return Unit
    }

    @JvmStatic
    public fun runUpdateProfile(dao: AddonDao_Impl, profile: ProfileEntity, _connection: SQLiteConnection): Unit? {
      // Profile update keyed by id. All 48 columns are rewritten from the entity.
      dao.__updateAdapterOfProfileEntity.handle(_connection, profile)
      return Unit
    }

    @JvmStatic
    public fun runInsertProfile(dao: AddonDao_Impl, profile: ProfileEntity, _connection: SQLiteConnection): Long {
      // insertAndReturnId reports the row id SQLite recorded for this insert. With id 0, the
      // nullif in the SQL makes that id one chosen by SQLite.
      val _result: Long = dao.__insertAdapterOfProfileEntity.insertAndReturnId(_connection, profile)
      return _result
    }

    @JvmStatic
    public fun runDeleteProfile(id: Int, _connection: SQLiteConnection): Unit? {
      // Deletes by integer id. No match removes nothing, and only the profiles table is named.
      val _sql: String = "DELETE FROM profiles WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      }
      return Unit
    }

    @JvmStatic
    public fun runGetProfileById(id: Int, _connection: SQLiteConnection): ProfileEntity? {
      val _sql: String = "SELECT * FROM profiles WHERE id = ?"
      // use closes the statement once the mapping finishes or throws. The id binds as a Long.
      return _connection.prepare(_sql).use { _stmt ->
        _stmt.bindLong(1, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThemeId: Int = getColumnIndexOrThrow(_stmt, "themeId")
        val _columnIndexOfAvatarRef: Int = getColumnIndexOrThrow(_stmt, "avatarRef")
        val _columnIndexOfRoundCorners: Int = getColumnIndexOrThrow(_stmt, "roundCorners")
        val _columnIndexOfHubRoundCorners: Int = getColumnIndexOrThrow(_stmt, "hubRoundCorners")
        val _columnIndexOfContinueWatchingShape: Int = getColumnIndexOrThrow(_stmt,
            "continueWatchingShape")
        val _columnIndexOfNavPosition: Int = getColumnIndexOrThrow(_stmt, "navPosition")
        val _columnIndexOfSplashEnabled: Int = getColumnIndexOrThrow(_stmt, "splashEnabled")
        val _columnIndexOfHomeTabLayout: Int = getColumnIndexOrThrow(_stmt, "homeTabLayout")
        val _columnIndexOfMoviesTabLayout: Int = getColumnIndexOrThrow(_stmt, "moviesTabLayout")
        val _columnIndexOfSeriesTabLayout: Int = getColumnIndexOrThrow(_stmt, "seriesTabLayout")
        val _columnIndexOfHomeHeroCategory: Int = getColumnIndexOrThrow(_stmt, "homeHeroCategory")
        val _columnIndexOfHomeHeroPosterCount: Int = getColumnIndexOrThrow(_stmt, "homeHeroPosterCount")
        val _columnIndexOfHomeHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "homeHeroAutoScrollSeconds")
        val _columnIndexOfMoviesHeroCategory: Int = getColumnIndexOrThrow(_stmt, "moviesHeroCategory")
        val _columnIndexOfMoviesHeroPosterCount: Int = getColumnIndexOrThrow(_stmt,
            "moviesHeroPosterCount")
        val _columnIndexOfMoviesHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "moviesHeroAutoScrollSeconds")
        val _columnIndexOfSeriesHeroCategory: Int = getColumnIndexOrThrow(_stmt, "seriesHeroCategory")
        val _columnIndexOfSeriesHeroPosterCount: Int = getColumnIndexOrThrow(_stmt,
            "seriesHeroPosterCount")
        val _columnIndexOfSeriesHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "seriesHeroAutoScrollSeconds")
        val _columnIndexOfTunnelingEnabled: Int = getColumnIndexOrThrow(_stmt, "tunnelingEnabled")
        val _columnIndexOfMapDV7ToHevc: Int = getColumnIndexOrThrow(_stmt, "mapDV7ToHevc")
        val _columnIndexOfDecoderPriority: Int = getColumnIndexOrThrow(_stmt, "decoderPriority")
        val _columnIndexOfFrameRateMatching: Int = getColumnIndexOrThrow(_stmt, "frameRateMatching")
        val _columnIndexOfPlayerPreference: Int = getColumnIndexOrThrow(_stmt, "playerPreference")
        val _columnIndexOfAutoplayNextEpisode: Int = getColumnIndexOrThrow(_stmt,
            "autoplayNextEpisode")
        val _columnIndexOfAutoplayThresholdMode: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdMode")
        val _columnIndexOfAutoplayThresholdPercent: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdPercent")
        val _columnIndexOfAutoplayThresholdSeconds: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdSeconds")
        val _columnIndexOfAutoSelectSource: Int = getColumnIndexOrThrow(_stmt, "autoSelectSource")
        val _columnIndexOfRememberSourceSelection: Int = getColumnIndexOrThrow(_stmt,
            "rememberSourceSelection")
        val _columnIndexOfSourceSortingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "sourceSortingEnabled")
        val _columnIndexOfSourceSortPrimary: Int = getColumnIndexOrThrow(_stmt, "sourceSortPrimary")
        val _columnIndexOfSourceSortSecondary: Int = getColumnIndexOrThrow(_stmt, "sourceSortSecondary")
        val _columnIndexOfSourceEnabledQualities: Int = getColumnIndexOrThrow(_stmt,
            "sourceEnabledQualities")
        val _columnIndexOfSourceExcludePhrases: Int = getColumnIndexOrThrow(_stmt,
            "sourceExcludePhrases")
        val _columnIndexOfSourceMaxSizeGb: Int = getColumnIndexOrThrow(_stmt, "sourceMaxSizeGb")
        val _columnIndexOfSourceExcludedFormats: Int = getColumnIndexOrThrow(_stmt,
            "sourceExcludedFormats")
        val _columnIndexOfSkipIntro: Int = getColumnIndexOrThrow(_stmt, "skipIntro")
        val _columnIndexOfPreferredAudioLanguage: Int = getColumnIndexOrThrow(_stmt,
            "preferredAudioLanguage")
        val _columnIndexOfPreferredAudioLanguageSecondary: Int = getColumnIndexOrThrow(_stmt,
            "preferredAudioLanguageSecondary")
        val _columnIndexOfPreferredSubtitleLanguage: Int = getColumnIndexOrThrow(_stmt,
            "preferredSubtitleLanguage")
        val _columnIndexOfPreferredSubtitleLanguageSecondary: Int = getColumnIndexOrThrow(_stmt,
            "preferredSubtitleLanguageSecondary")
        val _columnIndexOfSubtitleSize: Int = getColumnIndexOrThrow(_stmt, "subtitleSize")
        val _columnIndexOfSubtitleOffset: Int = getColumnIndexOrThrow(_stmt, "subtitleOffset")
        val _columnIndexOfSubtitleTextColor: Int = getColumnIndexOrThrow(_stmt, "subtitleTextColor")
        val _columnIndexOfSubtitleBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
            "subtitleBackgroundColor")
        // The statement steps once, so the first matching profile is returned, or null when the id
        // is unknown.
        val _result: ProfileEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpThemeId: String?
          if (_stmt.isNull(_columnIndexOfThemeId)) {
            _tmpThemeId = null
          } else {
            _tmpThemeId = _stmt.getText(_columnIndexOfThemeId)
          }
          val _tmpAvatarRef: String?
          if (_stmt.isNull(_columnIndexOfAvatarRef)) {
            _tmpAvatarRef = null
          } else {
            _tmpAvatarRef = _stmt.getText(_columnIndexOfAvatarRef)
          }
          val _tmpRoundCorners: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRoundCorners).toInt()
          _tmpRoundCorners = _tmp != 0
          val _tmpHubRoundCorners: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHubRoundCorners).toInt()
          _tmpHubRoundCorners = _tmp_1 != 0
          val _tmpContinueWatchingShape: String?
          if (_stmt.isNull(_columnIndexOfContinueWatchingShape)) {
            _tmpContinueWatchingShape = null
          } else {
            _tmpContinueWatchingShape = _stmt.getText(_columnIndexOfContinueWatchingShape)
          }
          val _tmpNavPosition: String?
          if (_stmt.isNull(_columnIndexOfNavPosition)) {
            _tmpNavPosition = null
          } else {
            _tmpNavPosition = _stmt.getText(_columnIndexOfNavPosition)
          }
          val _tmpSplashEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSplashEnabled).toInt()
          _tmpSplashEnabled = _tmp_2 != 0
          val _tmpHomeTabLayout: String?
          if (_stmt.isNull(_columnIndexOfHomeTabLayout)) {
            _tmpHomeTabLayout = null
          } else {
            _tmpHomeTabLayout = _stmt.getText(_columnIndexOfHomeTabLayout)
          }
          val _tmpMoviesTabLayout: String?
          if (_stmt.isNull(_columnIndexOfMoviesTabLayout)) {
            _tmpMoviesTabLayout = null
          } else {
            _tmpMoviesTabLayout = _stmt.getText(_columnIndexOfMoviesTabLayout)
          }
          val _tmpSeriesTabLayout: String?
          if (_stmt.isNull(_columnIndexOfSeriesTabLayout)) {
            _tmpSeriesTabLayout = null
          } else {
            _tmpSeriesTabLayout = _stmt.getText(_columnIndexOfSeriesTabLayout)
          }
          val _tmpHomeHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfHomeHeroCategory)) {
            _tmpHomeHeroCategory = null
          } else {
            _tmpHomeHeroCategory = _stmt.getText(_columnIndexOfHomeHeroCategory)
          }
          val _tmpHomeHeroPosterCount: Int
          _tmpHomeHeroPosterCount = _stmt.getLong(_columnIndexOfHomeHeroPosterCount).toInt()
          val _tmpHomeHeroAutoScrollSeconds: Int
          _tmpHomeHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfHomeHeroAutoScrollSeconds).toInt()
          val _tmpMoviesHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfMoviesHeroCategory)) {
            _tmpMoviesHeroCategory = null
          } else {
            _tmpMoviesHeroCategory = _stmt.getText(_columnIndexOfMoviesHeroCategory)
          }
          val _tmpMoviesHeroPosterCount: Int
          _tmpMoviesHeroPosterCount = _stmt.getLong(_columnIndexOfMoviesHeroPosterCount).toInt()
          val _tmpMoviesHeroAutoScrollSeconds: Int
          _tmpMoviesHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfMoviesHeroAutoScrollSeconds).toInt()
          val _tmpSeriesHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfSeriesHeroCategory)) {
            _tmpSeriesHeroCategory = null
          } else {
            _tmpSeriesHeroCategory = _stmt.getText(_columnIndexOfSeriesHeroCategory)
          }
          val _tmpSeriesHeroPosterCount: Int
          _tmpSeriesHeroPosterCount = _stmt.getLong(_columnIndexOfSeriesHeroPosterCount).toInt()
          val _tmpSeriesHeroAutoScrollSeconds: Int
          _tmpSeriesHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfSeriesHeroAutoScrollSeconds).toInt()
          val _tmpTunnelingEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTunnelingEnabled).toInt()
          _tmpTunnelingEnabled = _tmp_3 != 0
          val _tmpMapDV7ToHevc: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfMapDV7ToHevc).toInt()
          _tmpMapDV7ToHevc = _tmp_4 != 0
          val _tmpDecoderPriority: Int
          _tmpDecoderPriority = _stmt.getLong(_columnIndexOfDecoderPriority).toInt()
          val _tmpFrameRateMatching: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFrameRateMatching).toInt()
          _tmpFrameRateMatching = _tmp_5 != 0
          val _tmpPlayerPreference: String?
          if (_stmt.isNull(_columnIndexOfPlayerPreference)) {
            _tmpPlayerPreference = null
          } else {
            _tmpPlayerPreference = _stmt.getText(_columnIndexOfPlayerPreference)
          }
          val _tmpAutoplayNextEpisode: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfAutoplayNextEpisode).toInt()
          _tmpAutoplayNextEpisode = _tmp_6 != 0
          val _tmpAutoplayThresholdMode: String?
          if (_stmt.isNull(_columnIndexOfAutoplayThresholdMode)) {
            _tmpAutoplayThresholdMode = null
          } else {
            _tmpAutoplayThresholdMode = _stmt.getText(_columnIndexOfAutoplayThresholdMode)
          }
          val _tmpAutoplayThresholdPercent: Int
          _tmpAutoplayThresholdPercent =
              _stmt.getLong(_columnIndexOfAutoplayThresholdPercent).toInt()
          val _tmpAutoplayThresholdSeconds: Int
          _tmpAutoplayThresholdSeconds =
              _stmt.getLong(_columnIndexOfAutoplayThresholdSeconds).toInt()
          val _tmpAutoSelectSource: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfAutoSelectSource).toInt()
          _tmpAutoSelectSource = _tmp_7 != 0
          val _tmpRememberSourceSelection: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfRememberSourceSelection).toInt()
          _tmpRememberSourceSelection = _tmp_8 != 0
          val _tmpSourceSortingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfSourceSortingEnabled).toInt()
          _tmpSourceSortingEnabled = _tmp_9 != 0
          val _tmpSourceSortPrimary: String?
          if (_stmt.isNull(_columnIndexOfSourceSortPrimary)) {
            _tmpSourceSortPrimary = null
          } else {
            _tmpSourceSortPrimary = _stmt.getText(_columnIndexOfSourceSortPrimary)
          }
          val _tmpSourceSortSecondary: String?
          if (_stmt.isNull(_columnIndexOfSourceSortSecondary)) {
            _tmpSourceSortSecondary = null
          } else {
            _tmpSourceSortSecondary = _stmt.getText(_columnIndexOfSourceSortSecondary)
          }
          val _tmpSourceEnabledQualities: String?
          if (_stmt.isNull(_columnIndexOfSourceEnabledQualities)) {
            _tmpSourceEnabledQualities = null
          } else {
            _tmpSourceEnabledQualities = _stmt.getText(_columnIndexOfSourceEnabledQualities)
          }
          val _tmpSourceExcludePhrases: String?
          if (_stmt.isNull(_columnIndexOfSourceExcludePhrases)) {
            _tmpSourceExcludePhrases = null
          } else {
            _tmpSourceExcludePhrases = _stmt.getText(_columnIndexOfSourceExcludePhrases)
          }
          val _tmpSourceMaxSizeGb: Int
          _tmpSourceMaxSizeGb = _stmt.getLong(_columnIndexOfSourceMaxSizeGb).toInt()
          val _tmpSourceExcludedFormats: String?
          if (_stmt.isNull(_columnIndexOfSourceExcludedFormats)) {
            _tmpSourceExcludedFormats = null
          } else {
            _tmpSourceExcludedFormats = _stmt.getText(_columnIndexOfSourceExcludedFormats)
          }
          val _tmpSkipIntro: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfSkipIntro).toInt()
          _tmpSkipIntro = _tmp_10 != 0
          val _tmpPreferredAudioLanguage: String?
          if (_stmt.isNull(_columnIndexOfPreferredAudioLanguage)) {
            _tmpPreferredAudioLanguage = null
          } else {
            _tmpPreferredAudioLanguage = _stmt.getText(_columnIndexOfPreferredAudioLanguage)
          }
          val _tmpPreferredAudioLanguageSecondary: String?
          if (_stmt.isNull(_columnIndexOfPreferredAudioLanguageSecondary)) {
            _tmpPreferredAudioLanguageSecondary = null
          } else {
            _tmpPreferredAudioLanguageSecondary =
                _stmt.getText(_columnIndexOfPreferredAudioLanguageSecondary)
          }
          val _tmpPreferredSubtitleLanguage: String?
          if (_stmt.isNull(_columnIndexOfPreferredSubtitleLanguage)) {
            _tmpPreferredSubtitleLanguage = null
          } else {
            _tmpPreferredSubtitleLanguage = _stmt.getText(_columnIndexOfPreferredSubtitleLanguage)
          }
          val _tmpPreferredSubtitleLanguageSecondary: String?
          if (_stmt.isNull(_columnIndexOfPreferredSubtitleLanguageSecondary)) {
            _tmpPreferredSubtitleLanguageSecondary = null
          } else {
            _tmpPreferredSubtitleLanguageSecondary =
                _stmt.getText(_columnIndexOfPreferredSubtitleLanguageSecondary)
          }
          val _tmpSubtitleSize: Int
          _tmpSubtitleSize = _stmt.getLong(_columnIndexOfSubtitleSize).toInt()
          val _tmpSubtitleOffset: Int
          _tmpSubtitleOffset = _stmt.getLong(_columnIndexOfSubtitleOffset).toInt()
          val _tmpSubtitleTextColor: Long
          _tmpSubtitleTextColor = _stmt.getLong(_columnIndexOfSubtitleTextColor)
          val _tmpSubtitleBackgroundColor: Long
          _tmpSubtitleBackgroundColor =
              _stmt.getLong(_columnIndexOfSubtitleBackgroundColor)
          // Same non-null rules as getProfiles: only the three hero categories may be NULL, and
          // any other NULL text column throws here.
          _result = ProfileEntity(_tmpId,_tmpName!!,_tmpThemeId!!,_tmpAvatarRef!!,_tmpRoundCorners,_tmpHubRoundCorners,_tmpContinueWatchingShape!!,_tmpNavPosition!!,_tmpSplashEnabled,_tmpHomeTabLayout!!,_tmpMoviesTabLayout!!,_tmpSeriesTabLayout!!,_tmpHomeHeroCategory,_tmpHomeHeroPosterCount,_tmpHomeHeroAutoScrollSeconds,_tmpMoviesHeroCategory,_tmpMoviesHeroPosterCount,_tmpMoviesHeroAutoScrollSeconds,_tmpSeriesHeroCategory,_tmpSeriesHeroPosterCount,_tmpSeriesHeroAutoScrollSeconds,_tmpTunnelingEnabled,_tmpMapDV7ToHevc,_tmpDecoderPriority,_tmpFrameRateMatching,_tmpPlayerPreference!!,_tmpAutoplayNextEpisode,_tmpAutoplayThresholdMode!!,_tmpAutoplayThresholdPercent,_tmpAutoplayThresholdSeconds,_tmpAutoSelectSource,_tmpRememberSourceSelection,_tmpSourceSortingEnabled,_tmpSourceSortPrimary!!,_tmpSourceSortSecondary!!,_tmpSourceEnabledQualities!!,_tmpSourceExcludePhrases!!,_tmpSourceMaxSizeGb,_tmpSourceExcludedFormats!!,_tmpSkipIntro,_tmpPreferredAudioLanguage!!,_tmpPreferredAudioLanguageSecondary!!,_tmpPreferredSubtitleLanguage!!,_tmpPreferredSubtitleLanguageSecondary!!,_tmpSubtitleSize,_tmpSubtitleOffset,_tmpSubtitleTextColor,_tmpSubtitleBackgroundColor)
        } else {
          _result = null
        }
        _result
      }
    }

    /**
     * Same query and mapping as runGetProfileById. The statement is closed by try/finally here
     * instead of use.
     */
    @JvmStatic
    public fun runGetProfileFlow(id: Int, _connection: SQLiteConnection): ProfileEntity? {
      val _sql: String = "SELECT * FROM profiles WHERE id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // try is an expression, so the value of its last line becomes the return value, and finally
      // still closes the statement.
      return try {
        _stmt.bindLong(1, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfThemeId: Int = getColumnIndexOrThrow(_stmt, "themeId")
        val _columnIndexOfAvatarRef: Int = getColumnIndexOrThrow(_stmt, "avatarRef")
        val _columnIndexOfRoundCorners: Int = getColumnIndexOrThrow(_stmt, "roundCorners")
        val _columnIndexOfHubRoundCorners: Int = getColumnIndexOrThrow(_stmt, "hubRoundCorners")
        val _columnIndexOfContinueWatchingShape: Int = getColumnIndexOrThrow(_stmt,
            "continueWatchingShape")
        val _columnIndexOfNavPosition: Int = getColumnIndexOrThrow(_stmt, "navPosition")
        val _columnIndexOfSplashEnabled: Int = getColumnIndexOrThrow(_stmt, "splashEnabled")
        val _columnIndexOfHomeTabLayout: Int = getColumnIndexOrThrow(_stmt, "homeTabLayout")
        val _columnIndexOfMoviesTabLayout: Int = getColumnIndexOrThrow(_stmt, "moviesTabLayout")
        val _columnIndexOfSeriesTabLayout: Int = getColumnIndexOrThrow(_stmt, "seriesTabLayout")
        val _columnIndexOfHomeHeroCategory: Int = getColumnIndexOrThrow(_stmt, "homeHeroCategory")
        val _columnIndexOfHomeHeroPosterCount: Int = getColumnIndexOrThrow(_stmt, "homeHeroPosterCount")
        val _columnIndexOfHomeHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "homeHeroAutoScrollSeconds")
        val _columnIndexOfMoviesHeroCategory: Int = getColumnIndexOrThrow(_stmt, "moviesHeroCategory")
        val _columnIndexOfMoviesHeroPosterCount: Int = getColumnIndexOrThrow(_stmt,
            "moviesHeroPosterCount")
        val _columnIndexOfMoviesHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "moviesHeroAutoScrollSeconds")
        val _columnIndexOfSeriesHeroCategory: Int = getColumnIndexOrThrow(_stmt, "seriesHeroCategory")
        val _columnIndexOfSeriesHeroPosterCount: Int = getColumnIndexOrThrow(_stmt,
            "seriesHeroPosterCount")
        val _columnIndexOfSeriesHeroAutoScrollSeconds: Int = getColumnIndexOrThrow(_stmt,
            "seriesHeroAutoScrollSeconds")
        val _columnIndexOfTunnelingEnabled: Int = getColumnIndexOrThrow(_stmt, "tunnelingEnabled")
        val _columnIndexOfMapDV7ToHevc: Int = getColumnIndexOrThrow(_stmt, "mapDV7ToHevc")
        val _columnIndexOfDecoderPriority: Int = getColumnIndexOrThrow(_stmt, "decoderPriority")
        val _columnIndexOfFrameRateMatching: Int = getColumnIndexOrThrow(_stmt, "frameRateMatching")
        val _columnIndexOfPlayerPreference: Int = getColumnIndexOrThrow(_stmt, "playerPreference")
        val _columnIndexOfAutoplayNextEpisode: Int = getColumnIndexOrThrow(_stmt,
            "autoplayNextEpisode")
        val _columnIndexOfAutoplayThresholdMode: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdMode")
        val _columnIndexOfAutoplayThresholdPercent: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdPercent")
        val _columnIndexOfAutoplayThresholdSeconds: Int = getColumnIndexOrThrow(_stmt,
            "autoplayThresholdSeconds")
        val _columnIndexOfAutoSelectSource: Int = getColumnIndexOrThrow(_stmt, "autoSelectSource")
        val _columnIndexOfRememberSourceSelection: Int = getColumnIndexOrThrow(_stmt,
            "rememberSourceSelection")
        val _columnIndexOfSourceSortingEnabled: Int = getColumnIndexOrThrow(_stmt,
            "sourceSortingEnabled")
        val _columnIndexOfSourceSortPrimary: Int = getColumnIndexOrThrow(_stmt, "sourceSortPrimary")
        val _columnIndexOfSourceSortSecondary: Int = getColumnIndexOrThrow(_stmt, "sourceSortSecondary")
        val _columnIndexOfSourceEnabledQualities: Int = getColumnIndexOrThrow(_stmt,
            "sourceEnabledQualities")
        val _columnIndexOfSourceExcludePhrases: Int = getColumnIndexOrThrow(_stmt,
            "sourceExcludePhrases")
        val _columnIndexOfSourceMaxSizeGb: Int = getColumnIndexOrThrow(_stmt, "sourceMaxSizeGb")
        val _columnIndexOfSourceExcludedFormats: Int = getColumnIndexOrThrow(_stmt,
            "sourceExcludedFormats")
        val _columnIndexOfSkipIntro: Int = getColumnIndexOrThrow(_stmt, "skipIntro")
        val _columnIndexOfPreferredAudioLanguage: Int = getColumnIndexOrThrow(_stmt,
            "preferredAudioLanguage")
        val _columnIndexOfPreferredAudioLanguageSecondary: Int = getColumnIndexOrThrow(_stmt,
            "preferredAudioLanguageSecondary")
        val _columnIndexOfPreferredSubtitleLanguage: Int = getColumnIndexOrThrow(_stmt,
            "preferredSubtitleLanguage")
        val _columnIndexOfPreferredSubtitleLanguageSecondary: Int = getColumnIndexOrThrow(_stmt,
            "preferredSubtitleLanguageSecondary")
        val _columnIndexOfSubtitleSize: Int = getColumnIndexOrThrow(_stmt, "subtitleSize")
        val _columnIndexOfSubtitleOffset: Int = getColumnIndexOrThrow(_stmt, "subtitleOffset")
        val _columnIndexOfSubtitleTextColor: Int = getColumnIndexOrThrow(_stmt, "subtitleTextColor")
        val _columnIndexOfSubtitleBackgroundColor: Int = getColumnIndexOrThrow(_stmt,
            "subtitleBackgroundColor")
        // No matching row leaves the result null, so a collector of getProfileFlow must handle a
        // profile that does not exist or has been deleted.
        val _result: ProfileEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpThemeId: String?
          if (_stmt.isNull(_columnIndexOfThemeId)) {
            _tmpThemeId = null
          } else {
            _tmpThemeId = _stmt.getText(_columnIndexOfThemeId)
          }
          val _tmpAvatarRef: String?
          if (_stmt.isNull(_columnIndexOfAvatarRef)) {
            _tmpAvatarRef = null
          } else {
            _tmpAvatarRef = _stmt.getText(_columnIndexOfAvatarRef)
          }
          val _tmpRoundCorners: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfRoundCorners).toInt()
          _tmpRoundCorners = _tmp != 0
          val _tmpHubRoundCorners: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHubRoundCorners).toInt()
          _tmpHubRoundCorners = _tmp_1 != 0
          val _tmpContinueWatchingShape: String?
          if (_stmt.isNull(_columnIndexOfContinueWatchingShape)) {
            _tmpContinueWatchingShape = null
          } else {
            _tmpContinueWatchingShape = _stmt.getText(_columnIndexOfContinueWatchingShape)
          }
          val _tmpNavPosition: String?
          if (_stmt.isNull(_columnIndexOfNavPosition)) {
            _tmpNavPosition = null
          } else {
            _tmpNavPosition = _stmt.getText(_columnIndexOfNavPosition)
          }
          val _tmpSplashEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfSplashEnabled).toInt()
          _tmpSplashEnabled = _tmp_2 != 0
          val _tmpHomeTabLayout: String?
          if (_stmt.isNull(_columnIndexOfHomeTabLayout)) {
            _tmpHomeTabLayout = null
          } else {
            _tmpHomeTabLayout = _stmt.getText(_columnIndexOfHomeTabLayout)
          }
          val _tmpMoviesTabLayout: String?
          if (_stmt.isNull(_columnIndexOfMoviesTabLayout)) {
            _tmpMoviesTabLayout = null
          } else {
            _tmpMoviesTabLayout = _stmt.getText(_columnIndexOfMoviesTabLayout)
          }
          val _tmpSeriesTabLayout: String?
          if (_stmt.isNull(_columnIndexOfSeriesTabLayout)) {
            _tmpSeriesTabLayout = null
          } else {
            _tmpSeriesTabLayout = _stmt.getText(_columnIndexOfSeriesTabLayout)
          }
          val _tmpHomeHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfHomeHeroCategory)) {
            _tmpHomeHeroCategory = null
          } else {
            _tmpHomeHeroCategory = _stmt.getText(_columnIndexOfHomeHeroCategory)
          }
          val _tmpHomeHeroPosterCount: Int
          _tmpHomeHeroPosterCount = _stmt.getLong(_columnIndexOfHomeHeroPosterCount).toInt()
          val _tmpHomeHeroAutoScrollSeconds: Int
          _tmpHomeHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfHomeHeroAutoScrollSeconds).toInt()
          val _tmpMoviesHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfMoviesHeroCategory)) {
            _tmpMoviesHeroCategory = null
          } else {
            _tmpMoviesHeroCategory = _stmt.getText(_columnIndexOfMoviesHeroCategory)
          }
          val _tmpMoviesHeroPosterCount: Int
          _tmpMoviesHeroPosterCount = _stmt.getLong(_columnIndexOfMoviesHeroPosterCount).toInt()
          val _tmpMoviesHeroAutoScrollSeconds: Int
          _tmpMoviesHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfMoviesHeroAutoScrollSeconds).toInt()
          val _tmpSeriesHeroCategory: String?
          if (_stmt.isNull(_columnIndexOfSeriesHeroCategory)) {
            _tmpSeriesHeroCategory = null
          } else {
            _tmpSeriesHeroCategory = _stmt.getText(_columnIndexOfSeriesHeroCategory)
          }
          val _tmpSeriesHeroPosterCount: Int
          _tmpSeriesHeroPosterCount = _stmt.getLong(_columnIndexOfSeriesHeroPosterCount).toInt()
          val _tmpSeriesHeroAutoScrollSeconds: Int
          _tmpSeriesHeroAutoScrollSeconds =
              _stmt.getLong(_columnIndexOfSeriesHeroAutoScrollSeconds).toInt()
          val _tmpTunnelingEnabled: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfTunnelingEnabled).toInt()
          _tmpTunnelingEnabled = _tmp_3 != 0
          val _tmpMapDV7ToHevc: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfMapDV7ToHevc).toInt()
          _tmpMapDV7ToHevc = _tmp_4 != 0
          val _tmpDecoderPriority: Int
          _tmpDecoderPriority = _stmt.getLong(_columnIndexOfDecoderPriority).toInt()
          val _tmpFrameRateMatching: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfFrameRateMatching).toInt()
          _tmpFrameRateMatching = _tmp_5 != 0
          val _tmpPlayerPreference: String?
          if (_stmt.isNull(_columnIndexOfPlayerPreference)) {
            _tmpPlayerPreference = null
          } else {
            _tmpPlayerPreference = _stmt.getText(_columnIndexOfPlayerPreference)
          }
          val _tmpAutoplayNextEpisode: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfAutoplayNextEpisode).toInt()
          _tmpAutoplayNextEpisode = _tmp_6 != 0
          val _tmpAutoplayThresholdMode: String?
          if (_stmt.isNull(_columnIndexOfAutoplayThresholdMode)) {
            _tmpAutoplayThresholdMode = null
          } else {
            _tmpAutoplayThresholdMode = _stmt.getText(_columnIndexOfAutoplayThresholdMode)
          }
          val _tmpAutoplayThresholdPercent: Int
          _tmpAutoplayThresholdPercent =
              _stmt.getLong(_columnIndexOfAutoplayThresholdPercent).toInt()
          val _tmpAutoplayThresholdSeconds: Int
          _tmpAutoplayThresholdSeconds =
              _stmt.getLong(_columnIndexOfAutoplayThresholdSeconds).toInt()
          val _tmpAutoSelectSource: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfAutoSelectSource).toInt()
          _tmpAutoSelectSource = _tmp_7 != 0
          val _tmpRememberSourceSelection: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfRememberSourceSelection).toInt()
          _tmpRememberSourceSelection = _tmp_8 != 0
          val _tmpSourceSortingEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfSourceSortingEnabled).toInt()
          _tmpSourceSortingEnabled = _tmp_9 != 0
          val _tmpSourceSortPrimary: String?
          if (_stmt.isNull(_columnIndexOfSourceSortPrimary)) {
            _tmpSourceSortPrimary = null
          } else {
            _tmpSourceSortPrimary = _stmt.getText(_columnIndexOfSourceSortPrimary)
          }
          val _tmpSourceSortSecondary: String?
          if (_stmt.isNull(_columnIndexOfSourceSortSecondary)) {
            _tmpSourceSortSecondary = null
          } else {
            _tmpSourceSortSecondary = _stmt.getText(_columnIndexOfSourceSortSecondary)
          }
          val _tmpSourceEnabledQualities: String?
          if (_stmt.isNull(_columnIndexOfSourceEnabledQualities)) {
            _tmpSourceEnabledQualities = null
          } else {
            _tmpSourceEnabledQualities = _stmt.getText(_columnIndexOfSourceEnabledQualities)
          }
          val _tmpSourceExcludePhrases: String?
          if (_stmt.isNull(_columnIndexOfSourceExcludePhrases)) {
            _tmpSourceExcludePhrases = null
          } else {
            _tmpSourceExcludePhrases = _stmt.getText(_columnIndexOfSourceExcludePhrases)
          }
          val _tmpSourceMaxSizeGb: Int
          _tmpSourceMaxSizeGb = _stmt.getLong(_columnIndexOfSourceMaxSizeGb).toInt()
          val _tmpSourceExcludedFormats: String?
          if (_stmt.isNull(_columnIndexOfSourceExcludedFormats)) {
            _tmpSourceExcludedFormats = null
          } else {
            _tmpSourceExcludedFormats = _stmt.getText(_columnIndexOfSourceExcludedFormats)
          }
          val _tmpSkipIntro: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfSkipIntro).toInt()
          _tmpSkipIntro = _tmp_10 != 0
          val _tmpPreferredAudioLanguage: String?
          if (_stmt.isNull(_columnIndexOfPreferredAudioLanguage)) {
            _tmpPreferredAudioLanguage = null
          } else {
            _tmpPreferredAudioLanguage = _stmt.getText(_columnIndexOfPreferredAudioLanguage)
          }
          val _tmpPreferredAudioLanguageSecondary: String?
          if (_stmt.isNull(_columnIndexOfPreferredAudioLanguageSecondary)) {
            _tmpPreferredAudioLanguageSecondary = null
          } else {
            _tmpPreferredAudioLanguageSecondary =
                _stmt.getText(_columnIndexOfPreferredAudioLanguageSecondary)
          }
          val _tmpPreferredSubtitleLanguage: String?
          if (_stmt.isNull(_columnIndexOfPreferredSubtitleLanguage)) {
            _tmpPreferredSubtitleLanguage = null
          } else {
            _tmpPreferredSubtitleLanguage = _stmt.getText(_columnIndexOfPreferredSubtitleLanguage)
          }
          val _tmpPreferredSubtitleLanguageSecondary: String?
          if (_stmt.isNull(_columnIndexOfPreferredSubtitleLanguageSecondary)) {
            _tmpPreferredSubtitleLanguageSecondary = null
          } else {
            _tmpPreferredSubtitleLanguageSecondary =
                _stmt.getText(_columnIndexOfPreferredSubtitleLanguageSecondary)
          }
          val _tmpSubtitleSize: Int
          _tmpSubtitleSize = _stmt.getLong(_columnIndexOfSubtitleSize).toInt()
          val _tmpSubtitleOffset: Int
          _tmpSubtitleOffset = _stmt.getLong(_columnIndexOfSubtitleOffset).toInt()
          val _tmpSubtitleTextColor: Long
          _tmpSubtitleTextColor = _stmt.getLong(_columnIndexOfSubtitleTextColor)
          val _tmpSubtitleBackgroundColor: Long
          _tmpSubtitleBackgroundColor =
              _stmt.getLong(_columnIndexOfSubtitleBackgroundColor)
          // Same field order as the ProfileEntity constructor. The hero categories stay nullable,
          // and the other text fields are forced non-null.
          _result = ProfileEntity(_tmpId,_tmpName!!,_tmpThemeId!!,_tmpAvatarRef!!,_tmpRoundCorners,_tmpHubRoundCorners,_tmpContinueWatchingShape!!,_tmpNavPosition!!,_tmpSplashEnabled,_tmpHomeTabLayout!!,_tmpMoviesTabLayout!!,_tmpSeriesTabLayout!!,_tmpHomeHeroCategory,_tmpHomeHeroPosterCount,_tmpHomeHeroAutoScrollSeconds,_tmpMoviesHeroCategory,_tmpMoviesHeroPosterCount,_tmpMoviesHeroAutoScrollSeconds,_tmpSeriesHeroCategory,_tmpSeriesHeroPosterCount,_tmpSeriesHeroAutoScrollSeconds,_tmpTunnelingEnabled,_tmpMapDV7ToHevc,_tmpDecoderPriority,_tmpFrameRateMatching,_tmpPlayerPreference!!,_tmpAutoplayNextEpisode,_tmpAutoplayThresholdMode!!,_tmpAutoplayThresholdPercent,_tmpAutoplayThresholdSeconds,_tmpAutoSelectSource,_tmpRememberSourceSelection,_tmpSourceSortingEnabled,_tmpSourceSortPrimary!!,_tmpSourceSortSecondary!!,_tmpSourceEnabledQualities!!,_tmpSourceExcludePhrases!!,_tmpSourceMaxSizeGb,_tmpSourceExcludedFormats!!,_tmpSkipIntro,_tmpPreferredAudioLanguage!!,_tmpPreferredAudioLanguageSecondary!!,_tmpPreferredSubtitleLanguage!!,_tmpPreferredSubtitleLanguageSecondary!!,_tmpSubtitleSize,_tmpSubtitleOffset,_tmpSubtitleTextColor,_tmpSubtitleBackgroundColor)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}
