package request

/** Adds the championship [id] to the favourites; [subSportId] is the cyber discipline, 0 for sport. */
data class AddChampRequest(val id: Long, val subSportId: Long)

/** Removes the championship [id] of [subSportId] from the favourites. */
data class DeleteChampRequest(val id: Long, val subSportId: Long)
