package favorites

/** A team the user follows. */
data class FavoriteTeamModel(val teamId: Long, val name: String)
