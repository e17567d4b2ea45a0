/*
 * Builds the Room database behind OnexDatabase by hand. Room calls createOpenDelegate when it
 * opens the file: the delegate creates both tables on a new file and, on opening, checks that
 * their columns match what the entities expect. The invalidation tracker, the drop statements and
 * clearAllTables name the same two tables. A table added to the schema needs adding to the create
 * and drop statements, the TableInfo checks, the tracker and the clear call together. Each DAO is
 * made lazily and then shared.
 */
package org.melvorix.onexdatabase

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.dao.EventGroupDao
import app.database.dao.EventGroupDaoImpl
import app.database.dao.FavoriteGameDao
import app.database.dao.FavoriteGameDaoImpl
import kotlin.reflect.KClass

/**
 * [OnexDatabase] as Room's generated code makes it: creates and checks the two tables and hands out
 * one instance of each DAO.
 */
class OnexDatabase_Impl : OnexDatabase() {
    /**
     * Made on first call and then reused, so every caller of eventGroupDao gets the same DAO bound
     * to this database.
     */
    private val eventGroupDao: EventGroupDao by lazy { EventGroupDaoImpl(this) }
    private val favoriteGameDao: FavoriteGameDao by lazy { FavoriteGameDaoImpl(this) }

    override fun eventGroupDao(): EventGroupDao = eventGroupDao

    override fun favoriteGameDao(): FavoriteGameDao = favoriteGameDao

    /**
     * The same IDENTITY_HASH is passed as both the current identity and the legacy one, and Room
     * compares it with the hash stored in the file; with VERSION 1 and no migrations or
     * auto-migrations supplied below, there is no upgrade path from another version here.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
        // Runs when the file is new; IF NOT EXISTS in each statement keeps a rerun from failing on
        // tables already present.
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL(CREATE_EVENT_GROUPS)
            connection.execSQL(CREATE_FAVORITE_GAMES)
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `event_groups`")
            connection.execSQL("DROP TABLE IF EXISTS `favorite_games`")
        }

        override fun onCreate(connection: SQLiteConnection) = Unit

        // Starts the invalidation tracker on the opened connection, so observers of event_groups
        // or favorite_games are told of later writes.
        override fun onOpen(connection: SQLiteConnection) {
            internalInitInvalidationTracker(connection)
        }

        override fun onPreMigrate(connection: SQLiteConnection) = Unit

        override fun onPostMigrate(connection: SQLiteConnection) = Unit

        // Reads each table's real schema and compares it with the expected TableInfo; the first
        // mismatch ends the loop with a message giving both forms, and only when both tables match
        // is the result valid.
        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            for (expected in listOf(eventGroupsTable(), favoriteGamesTable())) {
                val found = TableInfo.read(connection, expected.name)
                if (expected != found) {
                    return ValidationResult(false, "${expected.name}(OnexDatabase).\n Expected:\n$expected\n Found:\n$found")
                }
            }
            return ValidationResult(true, null)
        }
    }

    /**
     * No shadow tables and no views; only the two named tables are tracked for changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "event_groups", "favorite_games")

    /**
     * false tells Room that neither table has foreign keys, matching the create statements, which
     * declare none.
     */
    override fun clearAllTables() {
        performClear(false, "event_groups", "favorite_games")
    }

    /**
     * For each DAO, the type converters its implementation reports needing.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        EventGroupDao::class to EventGroupDaoImpl.getRequiredConverters(),
        FavoriteGameDao::class to FavoriteGameDaoImpl.getRequiredConverters(),
    )

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out androidx.room.migration.AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>,
    ): List<androidx.room.migration.Migration> = emptyList()

    /**
     * Has to match CREATE_EVENT_GROUPS column for column (name, type, not-null, primary-key
     * position), or validation on open fails.
     */
    private fun eventGroupsTable() = TableInfo(
        "event_groups",
        mapOf(
            "id" to column("id", "INTEGER", 1),
            "name" to column("name", "TEXT", 0),
            "position" to column("position", "INTEGER", 0),
            "count_cols" to column("count_cols", "INTEGER", 0),
        ),
        emptySet(),
        emptySet(),
    )

    private fun favoriteGamesTable() = TableInfo(
        "favorite_games",
        mapOf(
            "id" to column("id", "INTEGER", 1),
            "main_game_id" to column("main_game_id", "INTEGER", 0),
            "is_live" to column("is_live", "INTEGER", 0),
        ),
        emptySet(),
        emptySet(),
    )

    /**
     * Every column is NOT NULL with no default value; primaryKeyPosition is 1 for the one-column
     * key id and 0 for every other column.
     */
    private fun column(name: String, type: String, primaryKeyPosition: Int) =
        TableInfo.Column(name, type, true, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

    private companion object {
        const val VERSION = 1
        // Must change whenever the schema does, since Room checks it against the hash kept in the
        // file.
        const val IDENTITY_HASH = "6f1c2a4e9b3d5a7c8e0f1b2d3c4e5f60"
        const val CREATE_EVENT_GROUPS =
            "CREATE TABLE IF NOT EXISTS `event_groups` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, " +
                "`position` INTEGER NOT NULL, `count_cols` INTEGER NOT NULL, PRIMARY KEY(`id`))"
        const val CREATE_FAVORITE_GAMES =
            "CREATE TABLE IF NOT EXISTS `favorite_games` (`id` INTEGER NOT NULL, `main_game_id` INTEGER NOT NULL, " +
                "`is_live` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    }
}
