package app.database.dao

/** Marks a DAO that stores rows of [T]. */
interface BaseDao<T>
