package repositories

import models.ActiveBonuses
import models.PromoGiftList

/** The casino bonuses and free spins of an account. */
interface PromoRepository {
    suspend fun getBonuses(token: String, accountId: Long): PromoGiftList

    /** The account's free spins; [onlyActive]: only those that can be played now. */
    suspend fun getFreeSpins(token: String, accountId: Long, onlyActive: Boolean): PromoGiftList

    suspend fun getActiveBonuses(token: String, accountId: Long): ActiveBonuses
}
