package fU

/** The user's favourite teams on the back end. */
interface FavoriteTeamsRepository {
    suspend fun deleteCyberTeam(teamId: Long, subSportId: Long)
    suspend fun addCyberTeam(teamId: Long, subSportId: Long)
    suspend fun deleteAllTeams()
    suspend fun deleteSportTeam(teamId: Long)
    suspend fun addSportTeam(teamId: Long)
}
