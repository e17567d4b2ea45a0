package org.melvorix.onexdatabase

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.EventGroupDao
import app.database.dao.FavoriteGameDao

/**
 * The app's database: event groups and favourite games. [OnexDatabase_Impl] is its implementation,
 * kept by hand as Room's generated code would be.
 */
abstract class OnexDatabase : RoomDatabase() {
    abstract fun eventGroupDao(): EventGroupDao

    abstract fun favoriteGameDao(): FavoriteGameDao

    companion object {
        const val NAME = "onex.db"

        /** Opens the app's database file. */
        fun create(context: Context): OnexDatabase =
            Room.databaseBuilder(context.applicationContext, OnexDatabase::class.java, NAME).build()
    }
}
