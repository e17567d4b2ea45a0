/*
 * Declares the typed-item data access contract on top of BaseDao<TypedItemDbModel>. It covers
 * suspend reads, counts and deletions keyed by an integer type or by ids, and a Flow of the items
 * of one type.
 */
package app.database.dao

import app.database.entity.TypedItemDbModel
import kotlinx.coroutines.flow.Flow

abstract class TypedItemDao : BaseDao<TypedItemDbModel> {

    abstract suspend fun getTypedByType(type: Int): List<TypedItemDbModel>

    abstract suspend fun getAllTyped(): List<TypedItemDbModel>
    abstract fun observeTypedByType(type: Int): Flow<List<TypedItemDbModel>>
    abstract suspend fun countTypedByType(type: Int): Long

    abstract suspend fun deleteTypedByIds(ids: List<Long>)

    abstract suspend fun deleteTypedByType(type: Int)

    abstract suspend fun deleteAllTyped()

}
