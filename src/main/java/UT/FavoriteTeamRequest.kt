package UT

/** A favourite team: [teamId] of [subSportId] (the cyber discipline, 0 for sport). */
data class FavoriteTeamRequest(val teamId: Long, val subSportId: Long)
