package org.melvorix.dravenor.core.data

import aggregator.AggregatorFilterParams
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor_champ.history.domain.model.DraveNorFilterItemModel

/**
 * The bet history's filter state while the app runs. Each history type offers the statuses that
 * show in it (sold states only while their sale switch is on), all checked until the user
 * unchecks some; the casino history has its own game and bet filter. Each change is signalled on
 * [observeChanges].
 */
class DraveNorFilterDataSource {
    private val items = ConcurrentHashMap<DraveNorTypeModel, List<DraveNorFilterItemModel>>()
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @Volatile
    private var filter = AggregatorFilterParams()

    fun observeChanges(): Flow<Unit> = changes.asSharedFlow()

    fun resetFilters() {
        items.clear()
        filter = AggregatorFilterParams()
        changes.tryEmit(Unit)
    }

    fun getBetTypes(): List<AggregatorHistoryBetTypeModel> = AggregatorHistoryBetTypeModel.entries

    fun getGameTypes(): List<AggregatorHistoryGameTypeModel> = AggregatorHistoryGameTypeModel.entries

    fun getFilter(): AggregatorFilterParams = filter

    fun saveFilter(filter: AggregatorFilterParams) {
        this.filter = filter
        changes.tryEmit(Unit)
    }

    /** The type's status items under the sale switches: each checked as the user left it, else checked. */
    fun getFilterItems(
        type: DraveNorTypeModel,
        hasBetSellFull: Boolean,
        hasBetSellPart: Boolean,
        hasBetAutoSell: Boolean,
    ): List<DraveNorFilterItemModel> {
        val stored = items[type].orEmpty().associateBy { it.state }
        return CouponStatusModel.entries
            .filter { type in it.types && shows(it, hasBetSellFull, hasBetSellPart, hasBetAutoSell) }
            .map { state -> DraveNorFilterItemModel(state, stored[state]?.checked ?: true) }
    }

    /** Whether bets in [state] show in the [type] history now. */
    fun hasStatus(type: DraveNorTypeModel, state: CouponStatusModel): Boolean {
        val stored = items[type] ?: return type in state.types
        return stored.any { it.state == state && it.checked }
    }

    fun updateFilterItems(type: DraveNorTypeModel, items: List<DraveNorFilterItemModel>) {
        this.items[type] = items
        changes.tryEmit(Unit)
    }

    /** Fixes the items of each of [types] under the given sale switches. */
    fun applyTypeFilter(types: List<DraveNorTypeModel>, hasBetSellFull: Boolean, hasBetSellPart: Boolean, hasBetAutoSell: Boolean) {
        types.forEach { items[it] = getFilterItems(it, hasBetSellFull, hasBetSellPart, hasBetAutoSell) }
        changes.tryEmit(Unit)
    }

    /** The back end's codes of the checked statuses. */
    fun getTypeIds(type: DraveNorTypeModel, hasBetSellFull: Boolean, hasBetSellPart: Boolean, hasBetAutoSell: Boolean): List<Int> =
        getFilterItems(type, hasBetSellFull, hasBetSellPart, hasBetAutoSell).filter { it.checked }.map { it.state.id }

    /** Whether [betType] can be picked with [gameType]. */
    fun hasBetType(gameType: AggregatorHistoryGameTypeModel, betType: AggregatorHistoryBetTypeModel): Boolean =
        betType.gameTypes.isEmpty() || gameType == AggregatorHistoryGameTypeModel.ALL || gameType in betType.gameTypes

    private fun shows(state: CouponStatusModel, full: Boolean, part: Boolean, auto: Boolean) = when (state.sale) {
        null -> true
        CouponStatusModel.Sale.FULL -> full
        CouponStatusModel.Sale.PART -> part
        CouponStatusModel.Sale.AUTO -> auto
    }
}
