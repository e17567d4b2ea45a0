/*
 * Stores and queries favorite games in the favorite_games table as FavoriteGameDbModel, each with
 * an id, a main game id and a live flag. Every read goes through performSuspending with a
 * read-only connection. It prepares SQL, binds arguments from index 1, maps rows by column name,
 * and closes the statement in finally. The live flag is written as the integer 1 or 0 and read
 * back as nonzero or zero. getFavoriteGamesByIds builds its SQL text per call, because the number
 * of placeholders depends on the sizes of both sets. Inserts use the replace adapter inside a
 * write transaction.
 */
package app.database.dao

import androidx.sqlite.SQLiteStatement
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.database.entity.FavoriteGameDbModel
import kotlin.reflect.KClass

class FavoriteGameDaoImpl(private val database: RoomDatabase) : FavoriteGameDao() {
  private val replaceInsertAdapter: EntityInsertAdapter<FavoriteGameDbModel> =
      FavoriteGameReplaceInsertAdapter()

  private val ignoreInsertAdapter: EntityInsertAdapter<FavoriteGameDbModel> =
      FavoriteGameIgnoreInsertAdapter()

  private val deleteAdapter: EntityDeleteOrUpdateAdapter<FavoriteGameDbModel> =
      FavoriteGameDeleteAdapter()

  private val updateAdapter: EntityDeleteOrUpdateAdapter<FavoriteGameDbModel> =
      FavoriteGameUpdateAdapter()

  /**
   * Writes one entity in a write transaction; a row with the same id is overwritten through the
   * REPLACE conflict rule.
   */
  override suspend fun insertFavoriteGame(roomEntity: FavoriteGameDbModel): Unit = performSuspending(database, isReadOnly = false, inTransaction = true) { it ->
    this@FavoriteGameDaoImpl.replaceInsertAdapter.insert(it, roomEntity)

  }

  override suspend fun getAllFavoriteGames(): List<FavoriteGameDbModel> = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select * from favorite_games")
    try {
      val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
      val columnIndexOfMainGameId = getColumnIndexOrThrow(statement, "main_game_id")
      val columnIndexOfIsLive = getColumnIndexOrThrow(statement, "is_live")
      val result = mutableListOf<FavoriteGameDbModel>()
      while (statement.step()) {
        // is_live is read as a long and converted to Int. A nonzero value gives true and 0 gives
        // false, mirroring the 1/0 written by the adapters.
        val item = FavoriteGameDbModel(id = statement.getLong(columnIndexOfId),
            mainGameId = statement.getLong(columnIndexOfMainGameId),
            isLive = statement.getLong(columnIndexOfIsLive).toInt() != 0)
        result.add(item)
      }
      result
    } finally {
      statement.close()
    }
  }

  /**
   * Selects rows whose id is in ids and whose is_live is in isLives, with both conditions
   * required.
   */
  override suspend fun getFavoriteGamesByIds(ids: Set<Long>, isLives: Set<Boolean>): List<FavoriteGameDbModel> {
    val stringBuilder = StringBuilder()
    stringBuilder.append("select * from favorite_games where id in (")
    val _inputSize = ids.size
    // appendPlaceholders writes _inputSize comma-separated ? marks, so the placeholder count
    // matches the number of values bound below.
    appendPlaceholders(stringBuilder, _inputSize)
    stringBuilder.append(") and is_live in (")
    val _inputSize_1 = isLives.size
    appendPlaceholders(stringBuilder, _inputSize_1)
    stringBuilder.append(")")
    // The SQL is built outside performSuspending, once per call, since its text depends on the two
    // set sizes. For ids={3,5} and isLives={true}, it becomes "... where id in (?,?) and is_live
    // in (?)".
    val _sql = stringBuilder.toString()
    return performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
      val statement = connection.prepare(_sql)
      try {
        // bind parameters
        var argIndex = 1
        // Binds ids in set iteration order at indices 1 through ids.size.
        for (_item: Long in ids) {
          statement.bindLong(argIndex, _item)
          argIndex++
        }
        // the is_live placeholders follow the id placeholders
        var argIndex_1 = 1 + _inputSize
        // Booleans are bound as 1 or 0 to match the stored form. Continuing the example, indices
        // 1, 2 and 3 receive 3, 5 and 1.
        for (_item_1: Boolean in isLives) {
          val _tmp: Int = if (_item_1) 1 else 0
          statement.bindLong(argIndex_1, _tmp.toLong())
          argIndex_1++
        }
        val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
        val columnIndexOfMainGameId = getColumnIndexOrThrow(statement, "main_game_id")
        val columnIndexOfIsLive = getColumnIndexOrThrow(statement, "is_live")
        val result = mutableListOf<FavoriteGameDbModel>()
        while (statement.step()) {
          val item = FavoriteGameDbModel(id = statement.getLong(columnIndexOfId),
              mainGameId = statement.getLong(columnIndexOfMainGameId),
              isLive = statement.getLong(columnIndexOfIsLive).toInt() != 0)
          result.add(item)
        }
        result
      } finally {
        statement.close()
      }
    }
  }

  /**
   * Counts all favorite rows. An aggregate query yields one row, so 0L applies only if no row
   * comes back.
   */
  override suspend fun countFavoriteGames(): Long = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select count(*) from favorite_games")
    try {
      val _result: Long
      if (statement.step()) {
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
   * Because of limit 1, the returned list is either empty or holds the single row matching both id
   * and live flag.
   */
  override suspend fun getFavoriteGameByIdAndLive(
    id: Long,
    isLive: Boolean,
  ): List<FavoriteGameDbModel> = performSuspending(database, isReadOnly = true, inTransaction = false) { connection ->
    val statement = connection.prepare("select * from favorite_games where id = ? and is_live = ? order by id ASC limit 1")
    try {
      // bind parameters
      var argIndex = 1
      statement.bindLong(argIndex, id)
      // Index 2 is the is_live placeholder, so true binds 1 and false binds 0.
      argIndex = 2
      val _tmp: Int = if (isLive) 1 else 0
      statement.bindLong(argIndex, _tmp.toLong())
      val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
      val columnIndexOfMainGameId = getColumnIndexOrThrow(statement, "main_game_id")
      val columnIndexOfIsLive = getColumnIndexOrThrow(statement, "is_live")
      val result = mutableListOf<FavoriteGameDbModel>()
      while (statement.step()) {
        val item = FavoriteGameDbModel(id = statement.getLong(columnIndexOfId),
            mainGameId = statement.getLong(columnIndexOfMainGameId),
            isLive = statement.getLong(columnIndexOfIsLive).toInt() != 0)
        result.add(item)
      }
      result
    } finally {
      statement.close()
    }
  }

  private class FavoriteGameReplaceInsertAdapter : EntityInsertAdapter<FavoriteGameDbModel>()
      {
    /**
     * On an id conflict, the stored row is replaced by this entity.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `favorite_games` (`id`,`main_game_id`,`is_live`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FavoriteGameDbModel) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.mainGameId)
      val _tmp: Int = if (entity.isLive) 1 else 0
      statement.bindLong(3, _tmp.toLong())
    }
  }

  private class FavoriteGameIgnoreInsertAdapter : EntityInsertAdapter<FavoriteGameDbModel>()
      {
    /**
     * On an id conflict, the stored row is kept and this entity is dropped.
     */
    override fun createQuery(): String = "INSERT OR IGNORE INTO `favorite_games` (`id`,`main_game_id`,`is_live`) VALUES (?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: FavoriteGameDbModel) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.mainGameId)
      val _tmp: Int = if (entity.isLive) 1 else 0
      statement.bindLong(3, _tmp.toLong())
    }
  }

  private class FavoriteGameDeleteAdapter : EntityDeleteOrUpdateAdapter<FavoriteGameDbModel>() {
    /**
     * Deletes by id only; mainGameId and isLive play no part in the match.
     */
    override fun createQuery(): String = "DELETE FROM `favorite_games` WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: FavoriteGameDbModel) {
      statement.bindLong(1, entity.id)
    }
  }

  private class FavoriteGameUpdateAdapter : EntityDeleteOrUpdateAdapter<FavoriteGameDbModel>() {
    override fun createQuery(): String = "UPDATE OR ABORT `favorite_games` SET `id` = ?,`main_game_id` = ?,`is_live` = ? WHERE `id` = ?"

    override fun bind(statement: SQLiteStatement, entity: FavoriteGameDbModel) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.mainGameId)
      val _tmp: Int = if (entity.isLive) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      // The fourth placeholder is the WHERE id, bound again from entity.id, so the row is located
      // by the entity's own id.
      statement.bindLong(4, entity.id)
    }
  }

  public companion object {
    /**
     * Reports no converter classes, because Boolean is turned into 1/0 inline in bind and back in
     * the row mapping.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
