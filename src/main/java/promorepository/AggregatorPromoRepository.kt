/*
 * Declares the promo contract: suspend calls that take the session token and account id return
 * bonus and free-spin lists, their counts and the active bonus, while both paging calls are plain
 * functions returning Flow streams of PagingData that load pages as they are collected.
 */
package promorepository

import androidx.paging.PagingData
import bonusmodel.ActiveBonus
import bonusmodel.Count
import kotlinx.coroutines.flow.Flow
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.promo.data.models.AggregatorProduct
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus
import promomodel.BonusItem
import promomodel.StatusBonusResult
import promomodel.UserBonus

/** The casino bonuses and free spins of an account, the last lists kept, and the games and providers of a bonus by pages. */
interface AggregatorPromoRepository {
    /**
     * Not suspending, unlike the cached getters, so it can be called outside a coroutine.
     */
    fun clearCachedBonus(id: Int)
    suspend fun getAvailableBonuses(token: String, accountId: Long): List<UserBonus>
    suspend fun getCachedBonuses(): List<UserBonus>
    suspend fun getCountAvailableBonuses(token: String, accountId: Long): Count
    /**
     * Unlike the bonus calls, free spins also depend on the country id.
     */
    suspend fun getAvailableFreeSpins(token: String, accountId: Long, country: Int): List<BonusItem>
    suspend fun getCachedFreeSpins(): List<BonusItem>
    suspend fun getActiveUserBonus(token: String, accountId: Long): ActiveBonus
    suspend fun getCountAvailableFreeSpins(token: String, accountId: Long, onlyActive: Boolean): Count
    fun getGamesByBonusIdPaging(bonusId: Int, endPoint: String, test: Boolean, hasAggregatorBrands: Boolean): Flow<PagingData<Game>>
    fun getProductsByBonusIdPaging(bonusId: Int, currentCountryId: Int, endPoint: String, nightMode: Boolean): Flow<PagingData<AggregatorProduct>>
    fun clearCachedBonuses()
    fun clearCachedFreeSpins()
    suspend fun setStatusBonus(token: String, currentAccountId: Long, bonusId: Int, statusBonus: StatusBonus): StatusBonusResult
}
