/*
 * Reads and writes rows of the event_groups table as EventGroupDbModel through a RoomDatabase.
 * Each suspend method hands a block to performSuspending, which supplies a connection. The block
 * prepares one SQL statement, maps each stepped row to an EventGroupDbModel by column name, and
 * closes the statement in finally. Writes go through an insert adapter held in a field and run in
 * a transaction. observeEventGroups instead returns a Flow that Room re-queries when event_groups
 * changes. The nested adapter classes each pair an SQL string with a bind method that fills its
 * placeholders from one entity.
 */
package app.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.database.entity.EventGroupDbModel
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

class EventGroupDaoImpl(private val database: RoomDatabase) : EventGroupDao() {
  /**
   * Holds the INSERT OR REPLACE statement used by insertEventGroups; under SQLite's REPLACE rule,
   * an existing row with the same id is deleted and the new row is written in its place.
   */
  private val replaceInsertAdapter: EntityInsertAdapter<EventGroupDbModel> =
      EventGroupReplaceInsertAdapter()

  private val ignoreInsertAdapter: EntityInsertAdapter<EventGroupDbModel> =
      EventGroupIgnoreInsertAdapter()

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<EventGroupDbModel> =
      EventGroupDeleteAdapter()

  private val updateAdapter: EntityDeleteOrUpdateAdapter<EventGroupDbModel> =
      EventGroupUpdateAdapter()

  /**
   * Runs with inTransaction = true, so the inserts for all entities in roomEntities commit
   * together, and a throw part way rolls back the rows already written.
   */
  override suspend fun insertEventGroups(roomEntities: Collection<EventGroupDbModel>): Unit = performSuspending(database, isReadOnly = false, inTransaction = true) { it ->
    this@EventGroupDaoImpl.replaceInsertAdapter.insert(it, roomEntities)

  }

  override suspend fun getAllEventGroups(): List<EventGroupDbModel> = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select * from event_groups")
    try {
      // Column positions are looked up by name once, before stepping, so the column order of
      // select * does not matter; a missing column throws before any row is read.
      val id_1 = getColumnIndexOrThrow(statement, "id")
      val name = getColumnIndexOrThrow(statement, "name")
      val position = getColumnIndexOrThrow(statement, "position")
      val countCols = getColumnIndexOrThrow(statement, "count_cols")
      val list = mutableListOf<EventGroupDbModel>()
      // step() returns false when rows run out, so an empty table yields an empty list.
      while (statement.step()) {
        val tmp = EventGroupDbModel(id = statement.getLong(id_1),
            name = statement.getText(name),
            position = statement.getLong(position),
            countCols = statement.getLong(countCols))
        list.add(tmp)
      }
      list
    } finally {
      statement.close()
    }
  }

  /**
   * Returns one event group whose id equals the bound parameter, or throws when there is none.
   */
  override suspend fun getEventGroupById(id: Long): EventGroupDbModel = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select * from event_groups where id = ?")
    try {
      // bind parameters
      var argIndex = 1
      // SQLite placeholders are 1-based, so the single ? takes index 1.
      statement.bindLong(argIndex, id)
      val id_1 = getColumnIndexOrThrow(statement, "id")
      val name = getColumnIndexOrThrow(statement, "name")
      val position = getColumnIndexOrThrow(statement, "position")
      val countCols = getColumnIndexOrThrow(statement, "count_cols")
      val _result: EventGroupDbModel
      // Only the first row is read. Because id is compared for equality, a call with id 7 yields
      // that row or no row at all.
      if (statement.step()) {
        val _tmpId: Long
        _tmpId = statement.getLong(id_1)
        val _tmpName: String
        _tmpName = statement.getText(name)
        val _tmpPosition: Long
        _tmpPosition = statement.getLong(position)
        val _tmpCountCols: Long
        _tmpCountCols = statement.getLong(countCols)
        _result = EventGroupDbModel(id = _tmpId, name = _tmpName, position = _tmpPosition, countCols = _tmpCountCols)
      } else {
        // With no match, error() throws IllegalStateException instead of returning null, so
        // callers must expect an exception for an unknown id.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.melvorix.onexdatabase.entity.EventGroupDbModel>.")
      }
      _result
    } finally {
      statement.close()
    }
  }

  /**
   * A count(*) with no GROUP BY produces one row, so the 0L branch only covers a statement that
   * yields no row.
   */
  override suspend fun countEventGroupsAsync(): Long = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select count(*) from event_groups")
    try {
      val _result: Long
      if (statement.step()) {
        // Index 0 is the only result column, the count.
        _result = statement.getLong(0)
      } else {
        _result = 0L
      }
      _result
    } finally {
      statement.close()
    }
  }

  /**
   * Runs the same query and mapping as getAllEventGroups, returning a list read once at the time
   * of the call.
   */
  override suspend fun getAllEventGroupsSnapshot(): List<EventGroupDbModel> = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select * from event_groups")
    try {
      val id_1 = getColumnIndexOrThrow(statement, "id")
      val name = getColumnIndexOrThrow(statement, "name")
      val position = getColumnIndexOrThrow(statement, "position")
      val countCols = getColumnIndexOrThrow(statement, "count_cols")
      val list = mutableListOf<EventGroupDbModel>()
      while (statement.step()) {
        val tmp = EventGroupDbModel(id = statement.getLong(id_1),
            name = statement.getText(name),
            position = statement.getLong(position),
            countCols = statement.getLong(countCols))
        list.add(tmp)
      }
      list
    } finally {
      statement.close()
    }
  }

  override fun observeEventGroups(): Flow<List<EventGroupDbModel>> {
    val tableNames = arrayOf("event_groups")
    // tableNames makes event_groups the watched table. The block runs for the first emission and
    // again after writes to that table, each time building a fresh list; false means each run is
    // not wrapped in a transaction.
    return createFlow(database, false, tableNames) { connection ->
      val statement = connection.prepare("select * from event_groups")
      try {
        val id_1 = getColumnIndexOrThrow(statement, "id")
        val name = getColumnIndexOrThrow(statement, "name")
        val position = getColumnIndexOrThrow(statement, "position")
        val countCols = getColumnIndexOrThrow(statement, "count_cols")
        val list = mutableListOf<EventGroupDbModel>()
        while (statement.step()) {
          val tmp = EventGroupDbModel(id = statement.getLong(id_1),
              name = statement.getText(name),
              position = statement.getLong(position),
              countCols = statement.getLong(countCols))
          list.add(tmp)
        }
        list
      } finally {
        statement.close()
      }
    }
  }

  /**
   * A single read with the same query, binding and no-match throw as getEventGroupById; it returns
   * one value, not a Flow.
   */
  override suspend fun observeEventGroupById(id: Long): EventGroupDbModel = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select * from event_groups where id = ?")
    try {
      // bind parameters
      var argIndex = 1
      statement.bindLong(argIndex, id)
      val id_1 = getColumnIndexOrThrow(statement, "id")
      val name = getColumnIndexOrThrow(statement, "name")
      val position = getColumnIndexOrThrow(statement, "position")
      val countCols = getColumnIndexOrThrow(statement, "count_cols")
      val _result: EventGroupDbModel
      if (statement.step()) {
        val _tmpId: Long
        _tmpId = statement.getLong(id_1)
        val _tmpName: String
        _tmpName = statement.getText(name)
        val _tmpPosition: Long
        _tmpPosition = statement.getLong(position)
        val _tmpCountCols: Long
        _tmpCountCols = statement.getLong(countCols)
        _result = EventGroupDbModel(id = _tmpId, name = _tmpName, position = _tmpPosition, countCols = _tmpCountCols)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <org.melvorix.onexdatabase.entity.EventGroupDbModel>.")
      }
      _result
    } finally {
      statement.close()
    }
  }

  private class EventGroupReplaceInsertAdapter : EntityInsertAdapter<EventGroupDbModel>()
      {
    /**
     * REPLACE resolves a conflict on id by replacing the stored row with this entity's values.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `event_groups` (`id`,`name`,`position`,`count_cols`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: EventGroupDbModel) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.position)
      statement.bindLong(4, entity.countCols)
    }
  }

  private class EventGroupIgnoreInsertAdapter : EntityInsertAdapter<EventGroupDbModel>()
      {
    /**
     * Uses the same columns and binding as the replace adapter, but on a conflict SQLite keeps the
     * stored row and skips the new one.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `event_groups` (`id`,`name`,`position`,`count_cols`) VALUES (?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: EventGroupDbModel) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.position)
      statement.bindLong(4, entity.countCols)
    }
  }

  private class EventGroupDeleteAdapter : EntityDeleteOrUpdateAdapter<EventGroupDbModel>() {
    /**
     * Matches rows by id alone, so only entity.id is bound.
     */
    override fun createQuery(): String = "DELETE FROM `event_groups` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: EventGroupDbModel) {
      statement.bindLong(1, entity.id)
    }
  }

  private class EventGroupUpdateAdapter : EntityDeleteOrUpdateAdapter<EventGroupDbModel>() {
    override fun createQuery(): String = "UPDATE OR ABORT `event_groups` SET `id` = ?,`name` = ?,`position` = ?,`count_cols` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: EventGroupDbModel) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindLong(3, entity.position)
      statement.bindLong(4, entity.countCols)
      // The fifth placeholder is the WHERE id, bound from entity.id again, so the row is located
      // by the entity's own id. OR ABORT stops the statement if the new values violate a
      // constraint.
      statement.bindLong(5, entity.id)
    }
  }

  public companion object {
    /**
     * Reports no converter classes, because every column here is bound and read directly as Long
     * or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
