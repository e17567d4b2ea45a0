package matchcache

/** A penalty shoot-out's kicks per team, in order (true: scored). */
data class CachePenaltyModel(val teamOne: List<Boolean>, val teamTwo: List<Boolean>)
