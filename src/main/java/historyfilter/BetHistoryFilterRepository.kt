/*
 * Declares the bet history's filter store: status items kept per history type, and an aggregator
 * casino filter with its game and bet types. Callers read it through the plain getters and write
 * through the suspending update and save calls.
 */
package historyfilter

import aggregator.AggregatorFilterParams
import kotlinx.coroutines.flow.Flow
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor_champ.history.domain.model.DraveNorFilterItemModel

/** The bet history's filters: the status items of each history type and the casino filter. */
interface BetHistoryFilterRepository {
    /**
     * Emits Unit, so a collector learns only that something changed and must read the new state
     * through the getters.
     */
    fun observeChanges(): Flow<Unit>
    fun resetFilters()
    fun getBetTypes(): List<AggregatorHistoryBetTypeModel>
    fun getFilter(): AggregatorFilterParams
    fun getGameTypes(): List<AggregatorHistoryGameTypeModel>
    /**
     * The three bet-sell flags are inputs here, as in applyTypeFilter and getTypeIds.
     */
    fun getFilterItems(type: DraveNorTypeModel, hasBetSellFull: Boolean, hasBetSellPart: Boolean, hasBetAutoSell: Boolean): List<DraveNorFilterItemModel>
    fun hasStatus(type: DraveNorTypeModel, state: CouponStatusModel): Boolean
    suspend fun updateFilterItems(type: DraveNorTypeModel, items: List<DraveNorFilterItemModel>)
    suspend fun saveFilter(filter: AggregatorFilterParams)
    fun applyTypeFilter(types: List<DraveNorTypeModel>, hasBetSellFull: Boolean, hasBetSellPart: Boolean, hasBetAutoSell: Boolean)
    fun getTypeIds(type: DraveNorTypeModel, hasBetSellFull: Boolean, hasBetSellPart: Boolean, hasBetAutoSell: Boolean): List<Int>
    fun hasBetType(gameType: AggregatorHistoryGameTypeModel, betType: AggregatorHistoryBetTypeModel): Boolean
}
