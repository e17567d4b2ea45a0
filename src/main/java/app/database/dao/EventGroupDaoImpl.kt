package app.database.dao

import J2.e_2
import androidx.room.RoomDatabase
import androidx.room.coroutines.FlowUtil
import androidx.room.f_2
import androidx.room.h_2
import androidx.room.util.l_2
import androidx.room.util.performSuspending
import app.database.entity.EventGroupDbModel
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Every query here opens a read-only connection outside a transaction; inserts open a write
 * connection inside one.
 */
class EventGroupDaoImpl(private val database: RoomDatabase) : EventGroupDao() {
  private val replaceInsertAdapter: h_2<EventGroupDbModel> =
      EventGroupReplaceInsertAdapter()

  private val ignoreInsertAdapter: h_2<EventGroupDbModel> =
      EventGroupIgnoreInsertAdapter()

  private val deleteAdapter: f_2<EventGroupDbModel> =
      EventGroupDeleteAdapter()

  private val updateAdapter: f_2<EventGroupDbModel> =
      EventGroupUpdateAdapter()

  /**
   * Runs in one write transaction, so a failure part-way keeps none of the rows. The replace
   * adapter overwrites any row whose key clashes.
   */
  override suspend fun insertEventGroups(roomEntities: Collection<EventGroupDbModel>): Unit = performSuspending(database, isReadOnly = false, inTransaction = true) { it ->
    this@EventGroupDaoImpl.replaceInsertAdapter.c(it, roomEntities)

  }

  override suspend fun getAllEventGroups(): List<EventGroupDbModel> = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.k1("select * from event_groups")
    // The finally block closes the statement even when reading a row throws.
    try {
      val id_1 = l_2.c(statement, "id")
      val name = l_2.c(statement, "name")
      val position = l_2.c(statement, "position")
      val countCols = l_2.c(statement, "count_cols")
      val list = mutableListOf<EventGroupDbModel>()
      // An empty table yields an empty list, not an error.
      while (statement.i1()) {
        val tmp = EventGroupDbModel(id = statement.getLong(id_1),
            name = statement.H2(name),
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
   * Throws rather than returning null when no row has this id, so callers must know the id exists.
   * Only the first matching row is read.
   */
  override suspend fun getEventGroupById(id: Long): EventGroupDbModel = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.k1("select * from event_groups where id = ?")
    try {
      // bind parameters
      var argIndex = 1
      statement.w(argIndex, id)
      val id_1 = l_2.c(statement, "id")
      val name = l_2.c(statement, "name")
      val position = l_2.c(statement, "position")
      val countCols = l_2.c(statement, "count_cols")
      val _result: EventGroupDbModel
      if (statement.i1()) {
        val _tmpId: Long
        _tmpId = statement.getLong(id_1)
        val _tmpName: String
        _tmpName = statement.H2(name)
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

  /**
   * count(*) always returns one row, so the 0 branch is only a fallback.
   */
  override suspend fun countEventGroupsAsync(): Long = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.k1("select count(*) from event_groups")
    try {
      val _result: Long
      if (statement.i1()) {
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
   * Same query as getAllEventGroups: a one-off read of the whole table.
   */
  override suspend fun getAllEventGroupsSnapshot(): List<EventGroupDbModel> = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.k1("select * from event_groups")
    try {
      val id_1 = l_2.c(statement, "id")
      val name = l_2.c(statement, "name")
      val position = l_2.c(statement, "position")
      val countCols = l_2.c(statement, "count_cols")
      val list = mutableListOf<EventGroupDbModel>()
      while (statement.i1()) {
        val tmp = EventGroupDbModel(id = statement.getLong(id_1),
            name = statement.H2(name),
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
   * Each run of the block rebuilds the list from the whole table. event_groups is the only table
   * it reads.
   */
  override fun observeEventGroups(): Flow<List<EventGroupDbModel>> {
    val tableNames = arrayOf("event_groups")
    return FlowUtil.a(database, false, tableNames) { connection ->
      val statement = connection.k1("select * from event_groups")
      try {
        val id_1 = l_2.c(statement, "id")
        val name = l_2.c(statement, "name")
        val position = l_2.c(statement, "position")
        val countCols = l_2.c(statement, "count_cols")
        val list = mutableListOf<EventGroupDbModel>()
        while (statement.i1()) {
          val tmp = EventGroupDbModel(id = statement.getLong(id_1),
              name = statement.H2(name),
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
   * Despite its name this is a single suspend read, not a stream. Like getEventGroupById, it
   * throws when the id is absent.
   */
  override suspend fun observeEventGroupById(id: Long): EventGroupDbModel = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.k1("select * from event_groups where id = ?")
    try {
      // bind parameters
      var argIndex = 1
      statement.w(argIndex, id)
      val id_1 = l_2.c(statement, "id")
      val name = l_2.c(statement, "name")
      val position = l_2.c(statement, "position")
      val countCols = l_2.c(statement, "count_cols")
      val _result: EventGroupDbModel
      if (statement.i1()) {
        val _tmpId: Long
        _tmpId = statement.getLong(id_1)
        val _tmpName: String
        _tmpName = statement.H2(name)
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

  /**
   * On a uniqueness conflict, SQLite deletes the clashing row and inserts this one.
   */
  private class EventGroupReplaceInsertAdapter : h_2<EventGroupDbModel>()
      {
    override fun b(): String = "INSERT OR REPLACE INTO `event_groups` (`id`,`name`,`position`,`count_cols`) VALUES (?,?,?,?)"

    /**
     * Binding indexes 1 to 4 follow the column order in the INSERT text.
     */
    override fun a(statement: e_2, entity: EventGroupDbModel) {
      statement.w(1, entity.id)
      statement.x1(2, entity.name)
      statement.w(3, entity.position)
      statement.w(4, entity.countCols)
    }
  }

  /**
   * On a uniqueness conflict the new row is skipped and the stored row stays unchanged.
   */
  private class EventGroupIgnoreInsertAdapter : h_2<EventGroupDbModel>()
      {
    override fun b(): String = "INSERT OR IGNORE INTO `event_groups` (`id`,`name`,`position`,`count_cols`) VALUES (?,?,?,?)"

    override fun a(statement: e_2, entity: EventGroupDbModel) {
      statement.w(1, entity.id)
      statement.x1(2, entity.name)
      statement.w(3, entity.position)
      statement.w(4, entity.countCols)
    }
  }

  /**
   * Only the entity's id is read; its other fields do not affect which row goes.
   */
  private class EventGroupDeleteAdapter : f_2<EventGroupDbModel>() {
    override fun b(): String = "DELETE FROM `event_groups` WHERE `id` = ?"

    override fun a(statement: e_2, entity: EventGroupDbModel) {
      statement.w(1, entity.id)
    }
  }

  /**
   * A constraint failure aborts this statement and leaves the row as it was.
   */
  private class EventGroupUpdateAdapter : f_2<EventGroupDbModel>() {
    override fun b(): String = "UPDATE OR ABORT `event_groups` SET `id` = ?,`name` = ?,`position` = ?,`count_cols` = ? WHERE `id` = ?"

    override fun a(statement: e_2, entity: EventGroupDbModel) {
      statement.w(1, entity.id)
      statement.x1(2, entity.name)
      statement.w(3, entity.position)
      statement.w(4, entity.countCols)
      // The id is bound twice: once as the new value and once in WHERE. The row therefore keeps
      // its id.
      statement.w(5, entity.id)
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column maps to Long or String.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
