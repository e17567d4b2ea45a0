package app.database.dao

import app.database.entity.EventGroupDbModel
import kotlinx.coroutines.flow.Flow

/** Reads and writes the `event_groups` table. */
abstract class EventGroupDao {
    /** Stores the groups, replacing rows with the same id. */
    abstract suspend fun insertEventGroups(roomEntities: Collection<EventGroupDbModel>)

    abstract suspend fun getAllEventGroups(): List<EventGroupDbModel>

    /** The group with this id; throws when there is none. */
    abstract suspend fun getEventGroupById(id: Long): EventGroupDbModel

    abstract suspend fun countEventGroupsAsync(): Long

    abstract suspend fun getAllEventGroupsSnapshot(): List<EventGroupDbModel>

    /** The whole table, again after each change. */
    abstract fun observeEventGroups(): Flow<List<EventGroupDbModel>>

    abstract suspend fun observeEventGroupById(id: Long): EventGroupDbModel
}
