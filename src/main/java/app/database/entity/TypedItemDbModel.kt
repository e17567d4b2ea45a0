package app.database.entity

/** A stored item tagged with the type it is read back by. */
data class TypedItemDbModel(
    val id: Long,
    val type: Int,
)
