package repositories

/** The bet history's changes to a placed bet. */
interface HistoryRepository {
    /** Takes the bonus [bonusUserId] off the bet [betId]. */
    suspend fun removeBetBonus(betId: String, bonusUserId: Long)
}
