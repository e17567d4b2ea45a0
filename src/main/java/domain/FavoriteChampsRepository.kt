package domain

/** The user's favourite championships on the back end. */
interface FavoriteChampsRepository {
    suspend fun deleteCyberChamp(champId: Long, subSportId: Long)
    suspend fun deleteSportChamp(champId: Long)
    suspend fun addRealCyberChamp(champId: Long, subSportId: Long)
    suspend fun addSportChamp(champId: Long)
    suspend fun deleteAllChamps()
}
