package app.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored event group: its id, name, place in the list and number of columns. */
@Entity(tableName = "event_groups")
data class EventGroupDbModel(
    @PrimaryKey val id: Long,
    val name: String,
    val position: Long,
    @ColumnInfo(name = "count_cols") val countCols: Long,
)
