/*
 * Describes to the Room runtime how to build, open, check, migrate and clear the seven-table local
 * database, and hands out the single addon data-access object. The runtime asks this class for an
 * open delegate, which creates the tables and identity row on a fresh file, removes certain
 * triggers before migrating, and checks the live tables against the expected schema on open. The
 * same seven table names appear in the CREATE and DROP statements, the validation block, the
 * invalidation tracker and the clear call. A table added or renamed in one place must change in
 * all of them, or opening, observing or clearing will fail or miss it.
 */
package com.galvelin.app.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Turns off the line-length and property-naming lint checks, which the long SQL strings and the
 * underscore-prefixed local and field names in this class would otherwise trip.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:property-naming")
internal class GalvelinDatabase_Impl : GalvelinDatabase() {
    /**
     * Holds the DAO behind a Kotlin lazy, so AddonDao_Impl is built on the first addonDao() call
     * and reused afterwards; the default lazy mode is synchronized, so concurrent first calls
     * still build it once.
     */
    private val _addonDao: Lazy<AddonDao> =
        lazy {
            // Passes this database to the DAO, which ties the DAO to this instance's connections
            // and tracker.
            AddonDao_Impl(this)
        }

    /**
     * Builds the delegate the runtime calls while opening the file; every callback below gets the
     * connection being opened or migrated.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate =
            object : RoomOpenDelegate(35, "160ccc0dd14cb6e9ac6c50641d4ad552", "096a017f4c307d9f8493fce9e3cf572f") {
                // Runs only when the file has no schema yet; the statements run in order, and the
                // bookkeeping table comes last, after the entity tables exist.
                override fun createAllTables(connection: SQLiteConnection) {
                    // The primary key is transportUrl, not id, so two rows may share an id if
                    // their transportUrl differs; the column names, types and NOT NULL flags must
                    // match the addons block in onValidateSchema.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `addons` (`transportUrl` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `description` TEXT, `iconUrl` TEXT, `isTrusted` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `nickname` TEXT, `catalogsJson` TEXT NOT NULL, `supportsMeta` INTEGER NOT NULL, `supportsStream` INTEGER NOT NULL, `typesJson` TEXT NOT NULL, `idPrefixesJson` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`transportUrl`))")
                    // Only profiles uses an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns
                    // ids that always increase and are never reused after deletes; all 48 columns
                    // here must line up with the 48 entries checked in validation.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `themeId` TEXT NOT NULL, `avatarRef` TEXT NOT NULL, `roundCorners` INTEGER NOT NULL, `hubRoundCorners` INTEGER NOT NULL, `continueWatchingShape` TEXT NOT NULL, `navPosition` TEXT NOT NULL, `splashEnabled` INTEGER NOT NULL, `homeTabLayout` TEXT NOT NULL, `moviesTabLayout` TEXT NOT NULL, `seriesTabLayout` TEXT NOT NULL, `homeHeroCategory` TEXT, `homeHeroPosterCount` INTEGER NOT NULL, `homeHeroAutoScrollSeconds` INTEGER NOT NULL, `moviesHeroCategory` TEXT, `moviesHeroPosterCount` INTEGER NOT NULL, `moviesHeroAutoScrollSeconds` INTEGER NOT NULL, `seriesHeroCategory` TEXT, `seriesHeroPosterCount` INTEGER NOT NULL, `seriesHeroAutoScrollSeconds` INTEGER NOT NULL, `tunnelingEnabled` INTEGER NOT NULL, `mapDV7ToHevc` INTEGER NOT NULL, `decoderPriority` INTEGER NOT NULL, `frameRateMatching` INTEGER NOT NULL, `playerPreference` TEXT NOT NULL, `autoplayNextEpisode` INTEGER NOT NULL, `autoplayThresholdMode` TEXT NOT NULL, `autoplayThresholdPercent` INTEGER NOT NULL, `autoplayThresholdSeconds` INTEGER NOT NULL, `autoSelectSource` INTEGER NOT NULL, `rememberSourceSelection` INTEGER NOT NULL, `sourceSortingEnabled` INTEGER NOT NULL, `sourceSortPrimary` TEXT NOT NULL, `sourceSortSecondary` TEXT NOT NULL, `sourceEnabledQualities` TEXT NOT NULL, `sourceExcludePhrases` TEXT NOT NULL, `sourceMaxSizeGb` INTEGER NOT NULL, `sourceExcludedFormats` TEXT NOT NULL, `skipIntro` INTEGER NOT NULL, `preferredAudioLanguage` TEXT NOT NULL, `preferredAudioLanguageSecondary` TEXT NOT NULL, `preferredSubtitleLanguage` TEXT NOT NULL, `preferredSubtitleLanguageSecondary` TEXT NOT NULL, `subtitleSize` INTEGER NOT NULL, `subtitleOffset` INTEGER NOT NULL, `subtitleTextColor` INTEGER NOT NULL, `subtitleBackgroundColor` INTEGER NOT NULL)")
                    // Keyed by id alone, so a second row with the same id replaces or conflicts
                    // with the first, depending on the DAO's conflict rule.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `watch_history` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `poster` TEXT, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `lastWatched` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // uniqueId is the only key here; transportUrl is an ordinary column with no
                    // foreign key to addons, so deleting an addon leaves its catalog rows in
                    // place.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `catalog_configs` (`uniqueId` TEXT NOT NULL, `transportUrl` TEXT NOT NULL, `addonName` TEXT NOT NULL, `catalogType` TEXT NOT NULL, `catalogId` TEXT NOT NULL, `catalogName` TEXT, `customTitle` TEXT, `showInHome` INTEGER NOT NULL, `showInMovies` INTEGER NOT NULL, `showInSeries` INTEGER NOT NULL, `homeOrder` INTEGER NOT NULL, `moviesOrder` INTEGER NOT NULL, `seriesOrder` INTEGER NOT NULL, `isInfiniteLoopEnabled` INTEGER NOT NULL, `visibleItemCount` INTEGER NOT NULL, `isInfiniteScrollingEnabled` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))")
                    // Colours are stored as INTEGER columns; the theme id is TEXT and is the
                    // primary key.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `themes` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `primaryColor` INTEGER NOT NULL, `backgroundColor` INTEGER NOT NULL, `surfaceColor` INTEGER NOT NULL, `textColor` INTEGER NOT NULL, `textMutedColor` INTEGER NOT NULL, `errorColor` INTEGER NOT NULL, `isBuiltIn` INTEGER NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`id`))")
                    // The hub_rows schema has no foreign keys or indices; rows are distinguished
                    // only by their TEXT id.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `hub_rows` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `shape` TEXT NOT NULL, `showInHome` INTEGER NOT NULL, `showInMovies` INTEGER NOT NULL, `showInSeries` INTEGER NOT NULL, `homeOrder` INTEGER NOT NULL, `moviesOrder` INTEGER NOT NULL, `seriesOrder` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // The composite key allows the same configUniqueId under several hub rows, but
                    // only once within one row; hubRowId is not declared as a foreign key to
                    // hub_rows.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS `hub_row_items` (`hubRowId` TEXT NOT NULL, `configUniqueId` TEXT NOT NULL, `title` TEXT NOT NULL, `customImageUrl` TEXT, `itemOrder` INTEGER NOT NULL, PRIMARY KEY(`hubRowId`, `configUniqueId`))")
                    // This bookkeeping table sits outside the entity set, so dropAllTables, the
                    // tracker and clearAllTables leave it alone.
                    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE with a fixed id means the table holds one row that is
                    // overwritten, not duplicated, if this runs again.
                    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '160ccc0dd14cb6e9ac6c50641d4ad552')")
                }

                // Drops exactly the seven entity tables and keeps room_master_table; IF EXISTS
                // lets it run on a partly built file without error.
                override fun dropAllTables(connection: SQLiteConnection) {
                    connection.execSQL("DROP TABLE IF EXISTS `addons`")
                    connection.execSQL("DROP TABLE IF EXISTS `profiles`")
                    connection.execSQL("DROP TABLE IF EXISTS `watch_history`")
                    connection.execSQL("DROP TABLE IF EXISTS `catalog_configs`")
                    connection.execSQL("DROP TABLE IF EXISTS `themes`")
                    connection.execSQL("DROP TABLE IF EXISTS `hub_rows`")
                    connection.execSQL("DROP TABLE IF EXISTS `hub_row_items`")
                }

                // No extra setup is needed after the tables are first created.
                override fun onCreate(connection: SQLiteConnection) {}

                // Runs on every open, after creation or migration has finished.
                override fun onOpen(connection: SQLiteConnection) {
                    // Starts change tracking on this connection so observers of the seven tables
                    // registered in createInvalidationTracker are notified of writes.
                    internalInitInvalidationTracker(connection)
                }

                // Runs before migrations execute; it removes triggers with a fixed name prefix so
                // a migration that changes the tables they touch does not hit them.
                override fun onPreMigrate(connection: SQLiteConnection) {
                    // Drop the FTS content sync triggers before migrating
                    val _existingTriggers = mutableListOf<String>()
                    // Reads all trigger names from sqlite_master first; the use block closes the
                    // statement before any DROP runs, so the schema is never changed while this
                    // query is still stepping.
                    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { _statement ->
                        while (_statement.step()) {
                            // Column 0 is the only column selected, the trigger name.
                            _existingTriggers.add(_statement.getText(0))
                        }
                    }
                    // If the file has no triggers the list is empty and nothing is dropped.
                    for (_triggerName in _existingTriggers) {
                        // The false argument makes the prefix match case-sensitive, so a trigger
                        // spelled with another letter case is kept; triggers without the prefix
                        // are always kept.
                        if (_triggerName.startsWith("room_fts_content_sync_", false)) {
                            // IF EXISTS keeps this from failing if the trigger is already gone
                            // when its turn comes.
                            connection.execSQL("DROP TRIGGER IF EXISTS ".plus(_triggerName))
                        }
                    }
                }

                // No extra work is needed after migrations; onOpen still runs afterwards.
                override fun onPostMigrate(connection: SQLiteConnection) {}

                // Checks the live tables one by one in the order addons, profiles, watch_history,
                // catalog_configs, themes, hub_rows, hub_row_items, and returns at the first
                // mismatch, so later tables are not checked once one fails.
                override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                    // The initial capacity equals the column count, 15 here, so the map is sized
                    // to hold every entry.
                    val _columnsAddons = HashMap<String, TableInfo.Column>(15)
                    // The arguments are name, type affinity, NOT NULL, primary key position,
                    // default value and origin; position 1 marks the only key column, and 0 marks
                    // a non-key column.
                    _columnsAddons.put("transportUrl", TableInfo.Column("transportUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("version", TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // NOT NULL is false here, matching the nullable description column in the
                    // CREATE statement; a live column with a different nullability makes the
                    // comparison fail.
                    _columnsAddons.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("isTrusted", TableInfo.Column("isTrusted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("nickname", TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("catalogsJson", TableInfo.Column("catalogsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("supportsMeta", TableInfo.Column("supportsMeta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("supportsStream", TableInfo.Column("supportsStream", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("typesJson", TableInfo.Column("typesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("idPrefixesJson", TableInfo.Column("idPrefixesJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsAddons.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    // Empty sets state that this table is expected to have no foreign keys and no
                    // indices.
                    val _foreignKeysAddons = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesAddons = HashSet<TableInfo.Index>(0)
                    // Builds the expected description from the entries above, to be compared as a
                    // whole with the live one.
                    val _infoAddons = TableInfo("addons", _columnsAddons, _foreignKeysAddons, _indicesAddons)
                    // Reads what the open file really contains for the addons table through the
                    // connection.
                    val _existingAddons = TableInfo.read(connection, "addons")
                    // Any difference in the compared columns, keys or indices counts as a
                    // mismatch; for example, a live description column declared NOT NULL would
                    // fail this check.
                    if (!_infoAddons.equals(_existingAddons)) {
                        // The message names the table and the entity class and prints both
                        // descriptions, so the exact differing column can be read from it.
                        return ValidationResult(false, "addons(com.galvelin.app.data.model.AddonEntity).\n Expected:\n" + _infoAddons + "\n Found:\n" + _existingAddons)
                    }
                    // Capacity 48 equals the 48 profile columns listed below.
                    val _columnsProfiles = HashMap<String, TableInfo.Column>(48)
                    // id is the only key column, at position 1, with INTEGER affinity, matching
                    // the AUTOINCREMENT key in the CREATE statement.
                    _columnsProfiles.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("themeId", TableInfo.Column("themeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("avatarRef", TableInfo.Column("avatarRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("roundCorners", TableInfo.Column("roundCorners", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("hubRoundCorners", TableInfo.Column("hubRoundCorners", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("continueWatchingShape", TableInfo.Column("continueWatchingShape", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("navPosition", TableInfo.Column("navPosition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("splashEnabled", TableInfo.Column("splashEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("homeTabLayout", TableInfo.Column("homeTabLayout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("moviesTabLayout", TableInfo.Column("moviesTabLayout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("seriesTabLayout", TableInfo.Column("seriesTabLayout", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("homeHeroCategory", TableInfo.Column("homeHeroCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("homeHeroPosterCount", TableInfo.Column("homeHeroPosterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("homeHeroAutoScrollSeconds", TableInfo.Column("homeHeroAutoScrollSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("moviesHeroCategory", TableInfo.Column("moviesHeroCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("moviesHeroPosterCount", TableInfo.Column("moviesHeroPosterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("moviesHeroAutoScrollSeconds", TableInfo.Column("moviesHeroAutoScrollSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("seriesHeroCategory", TableInfo.Column("seriesHeroCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("seriesHeroPosterCount", TableInfo.Column("seriesHeroPosterCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("seriesHeroAutoScrollSeconds", TableInfo.Column("seriesHeroAutoScrollSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("tunnelingEnabled", TableInfo.Column("tunnelingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("mapDV7ToHevc", TableInfo.Column("mapDV7ToHevc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("decoderPriority", TableInfo.Column("decoderPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("frameRateMatching", TableInfo.Column("frameRateMatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("playerPreference", TableInfo.Column("playerPreference", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("autoplayNextEpisode", TableInfo.Column("autoplayNextEpisode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("autoplayThresholdMode", TableInfo.Column("autoplayThresholdMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("autoplayThresholdPercent", TableInfo.Column("autoplayThresholdPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("autoplayThresholdSeconds", TableInfo.Column("autoplayThresholdSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("autoSelectSource", TableInfo.Column("autoSelectSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("rememberSourceSelection", TableInfo.Column("rememberSourceSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceSortingEnabled", TableInfo.Column("sourceSortingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceSortPrimary", TableInfo.Column("sourceSortPrimary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceSortSecondary", TableInfo.Column("sourceSortSecondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceEnabledQualities", TableInfo.Column("sourceEnabledQualities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceExcludePhrases", TableInfo.Column("sourceExcludePhrases", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceMaxSizeGb", TableInfo.Column("sourceMaxSizeGb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("sourceExcludedFormats", TableInfo.Column("sourceExcludedFormats", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("skipIntro", TableInfo.Column("skipIntro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("preferredAudioLanguage", TableInfo.Column("preferredAudioLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("preferredAudioLanguageSecondary", TableInfo.Column("preferredAudioLanguageSecondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("preferredSubtitleLanguage", TableInfo.Column("preferredSubtitleLanguage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("preferredSubtitleLanguageSecondary", TableInfo.Column("preferredSubtitleLanguageSecondary", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("subtitleSize", TableInfo.Column("subtitleSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("subtitleOffset", TableInfo.Column("subtitleOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("subtitleTextColor", TableInfo.Column("subtitleTextColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsProfiles.put("subtitleBackgroundColor", TableInfo.Column("subtitleBackgroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysProfiles = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesProfiles = HashSet<TableInfo.Index>(0)
                    val _infoProfiles = TableInfo("profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles)
                    val _existingProfiles = TableInfo.read(connection, "profiles")
                    if (!_infoProfiles.equals(_existingProfiles)) {
                        return ValidationResult(false, "profiles(com.galvelin.app.data.model.ProfileEntity).\n Expected:\n" + _infoProfiles + "\n Found:\n" + _existingProfiles)
                    }
                    // Seven columns, keyed on the TEXT id; poster is the only nullable one.
                    val _columnsWatchHistory = HashMap<String, TableInfo.Column>(7)
                    _columnsWatchHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWatchHistory.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWatchHistory.put("poster", TableInfo.Column("poster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWatchHistory.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWatchHistory.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWatchHistory.put("lastWatched", TableInfo.Column("lastWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsWatchHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysWatchHistory = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesWatchHistory = HashSet<TableInfo.Index>(0)
                    val _infoWatchHistory = TableInfo("watch_history", _columnsWatchHistory, _foreignKeysWatchHistory, _indicesWatchHistory)
                    val _existingWatchHistory = TableInfo.read(connection, "watch_history")
                    if (!_infoWatchHistory.equals(_existingWatchHistory)) {
                        return ValidationResult(false, "watch_history(com.galvelin.app.data.model.WatchHistoryEntity).\n Expected:\n" + _infoWatchHistory + "\n Found:\n" + _existingWatchHistory)
                    }
                    // Sixteen columns; catalogName and customTitle are the only nullable ones, and
                    // uniqueId is the key.
                    val _columnsCatalogConfigs = HashMap<String, TableInfo.Column>(16)
                    _columnsCatalogConfigs.put("uniqueId", TableInfo.Column("uniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("transportUrl", TableInfo.Column("transportUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("addonName", TableInfo.Column("addonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("catalogType", TableInfo.Column("catalogType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("catalogId", TableInfo.Column("catalogId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("catalogName", TableInfo.Column("catalogName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("customTitle", TableInfo.Column("customTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("showInHome", TableInfo.Column("showInHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("showInMovies", TableInfo.Column("showInMovies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("showInSeries", TableInfo.Column("showInSeries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("homeOrder", TableInfo.Column("homeOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("moviesOrder", TableInfo.Column("moviesOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("seriesOrder", TableInfo.Column("seriesOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("isInfiniteLoopEnabled", TableInfo.Column("isInfiniteLoopEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("visibleItemCount", TableInfo.Column("visibleItemCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsCatalogConfigs.put("isInfiniteScrollingEnabled", TableInfo.Column("isInfiniteScrollingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysCatalogConfigs = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesCatalogConfigs = HashSet<TableInfo.Index>(0)
                    val _infoCatalogConfigs = TableInfo("catalog_configs", _columnsCatalogConfigs, _foreignKeysCatalogConfigs, _indicesCatalogConfigs)
                    val _existingCatalogConfigs = TableInfo.read(connection, "catalog_configs")
                    if (!_infoCatalogConfigs.equals(_existingCatalogConfigs)) {
                        return ValidationResult(false, "catalog_configs(com.galvelin.app.data.model.CatalogConfigEntity).\n Expected:\n" + _infoCatalogConfigs + "\n Found:\n" + _existingCatalogConfigs)
                    }
                    // Ten columns, all NOT NULL, with id as the key.
                    val _columnsThemes = HashMap<String, TableInfo.Column>(10)
                    _columnsThemes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("primaryColor", TableInfo.Column("primaryColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("backgroundColor", TableInfo.Column("backgroundColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("surfaceColor", TableInfo.Column("surfaceColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("textColor", TableInfo.Column("textColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("textMutedColor", TableInfo.Column("textMutedColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("errorColor", TableInfo.Column("errorColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("isBuiltIn", TableInfo.Column("isBuiltIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsThemes.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysThemes = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesThemes = HashSet<TableInfo.Index>(0)
                    val _infoThemes = TableInfo("themes", _columnsThemes, _foreignKeysThemes, _indicesThemes)
                    val _existingThemes = TableInfo.read(connection, "themes")
                    if (!_infoThemes.equals(_existingThemes)) {
                        return ValidationResult(false, "themes(com.galvelin.app.data.model.ThemeEntity).\n Expected:\n" + _infoThemes + "\n Found:\n" + _existingThemes)
                    }
                    // Ten columns, all NOT NULL, with id as the key.
                    val _columnsHubRows = HashMap<String, TableInfo.Column>(10)
                    _columnsHubRows.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("shape", TableInfo.Column("shape", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("showInHome", TableInfo.Column("showInHome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("showInMovies", TableInfo.Column("showInMovies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("showInSeries", TableInfo.Column("showInSeries", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("homeOrder", TableInfo.Column("homeOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("moviesOrder", TableInfo.Column("moviesOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("seriesOrder", TableInfo.Column("seriesOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRows.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysHubRows = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesHubRows = HashSet<TableInfo.Index>(0)
                    val _infoHubRows = TableInfo("hub_rows", _columnsHubRows, _foreignKeysHubRows, _indicesHubRows)
                    val _existingHubRows = TableInfo.read(connection, "hub_rows")
                    if (!_infoHubRows.equals(_existingHubRows)) {
                        return ValidationResult(false, "hub_rows(com.galvelin.app.data.model.HubRowEntity).\n Expected:\n" + _infoHubRows + "\n Found:\n" + _existingHubRows)
                    }
                    // Five columns, two of them in the key; customImageUrl is the only nullable
                    // one.
                    val _columnsHubRowItems = HashMap<String, TableInfo.Column>(5)
                    // Position 1 makes hubRowId the first column of the composite key.
                    _columnsHubRowItems.put("hubRowId", TableInfo.Column("hubRowId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                    // Position 2 must follow the column order in PRIMARY KEY(hubRowId,
                    // configUniqueId); swapping the two positions would make the check fail.
                    _columnsHubRowItems.put("configUniqueId", TableInfo.Column("configUniqueId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRowItems.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRowItems.put("customImageUrl", TableInfo.Column("customImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    _columnsHubRowItems.put("itemOrder", TableInfo.Column("itemOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                    val _foreignKeysHubRowItems = HashSet<TableInfo.ForeignKey>(0)
                    val _indicesHubRowItems = HashSet<TableInfo.Index>(0)
                    val _infoHubRowItems = TableInfo("hub_row_items", _columnsHubRowItems, _foreignKeysHubRowItems, _indicesHubRowItems)
                    val _existingHubRowItems = TableInfo.read(connection, "hub_row_items")
                    if (!_infoHubRowItems.equals(_existingHubRowItems)) {
                        return ValidationResult(false, "hub_row_items(com.galvelin.app.data.model.HubRowItemEntity).\n Expected:\n" + _infoHubRowItems + "\n Found:\n" + _existingHubRowItems)
                    }
                    // Reached only when all seven tables match; a null message means there is no
                    // mismatch to report.
                    return ValidationResult(true, null)
                }
            }
        // The runtime owns the returned delegate and decides when to call create, migrate,
        // validate and open.
        return _openDelegate
    }

    /**
     * Lists the tables whose writes are tracked so queries watching them can be re-run.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because no table here has a shadow table that needs mapping to a content table.
        val _shadowTablesMap = mutableMapOf<String, String>()
        // Empty because no database views are declared, so no view has to be mapped to the tables
        // it reads.
        val _viewTables = mutableMapOf<String, Set<String>>()
        // The seven names must match the CREATE TABLE names exactly, or writes to an unlisted
        // table will not reach observers.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "addons",
            "profiles",
            "watch_history",
            "catalog_configs",
            "themes",
            "hub_rows",
            "hub_row_items",
        )
    }

    /**
     * Deletes the rows from the entity tables without dropping them, so the schema and the
     * identity row stay.
     */
    override fun clearAllTables() {
        // Passes false for the foreign-key flag, matching the empty foreign-key sets declared in
        // validation; the table names match the CREATE list.
        super.performClear(false, "addons", "profiles", "watch_history", "catalog_configs", "themes", "hub_rows", "hub_row_items")
    }

    /**
     * Reports, per DAO, the type converter classes it needs, so the builder can check they were
     * supplied.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Only AddonDao is listed, and its list comes from AddonDao_Impl.getRequiredConverters().
        _typeConvertersMap.put(AddonDao::class, AddonDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No automatic migration specs are needed, so the builder demands none.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    /**
     * Returns an empty list, so any version change has to be handled by migrations added to the
     * builder, or by its fallback settings.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = mutableListOf<Migration>()
        return _autoMigrations
    }

    /**
     * Each call returns the same DAO instance held by the lazy field above.
     */
    override fun addonDao(): AddonDao = _addonDao.value
}
