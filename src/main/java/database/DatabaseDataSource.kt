package database

import org.melvorix.onexdatabase.OnexDatabase

/** The app's database (the application graph's one), as feature graphs take it. */
class DatabaseDataSource(val database: OnexDatabase)
