/*
 * Implements the bet history filter repository by passing every call on, unchanged, to one
 * DraveNorFilterDataSource. All filter state and change notifications therefore live in that data
 * source. Reads such as getFilter, getBetTypes and getFilterItems return whatever the source holds
 * at call time. Writes such as saveFilter and updateFilterItems pass straight through. Callers can
 * collect observeChanges to learn when to read again, since the repository keeps no copy of its
 * own.
 */
package org.melvorix.dravenor.core.data

import aggregator.AggregatorFilterParams
import historyfilter.BetHistoryFilterRepository
import kotlinx.coroutines.flow.Flow
import org.melvorix.dravenor.domain.model.AggregatorHistoryBetTypeModel
import org.melvorix.dravenor.domain.model.AggregatorHistoryGameTypeModel
import org.melvorix.dravenor.domain.model.DraveNorTypeModel
import org.melvorix.dravenor.domain.model.CouponStatusModel
import org.melvorix.dravenor_champ.history.domain.model.DraveNorFilterItemModel

class DraveNorFilterRepositoryImpl(
    private val dataSource: DraveNorFilterDataSource
) : BetHistoryFilterRepository {
    /**
     * Returns the data source's own flow, so what is emitted, and when, is decided entirely by
     * that source.
     */
    override fun observeChanges(): Flow<Unit> {
        return dataSource.observeChanges()
    }

    override fun resetFilters() {
        dataSource.resetFilters()
    }

    override fun getBetTypes(): List<AggregatorHistoryBetTypeModel> {
        return dataSource.getBetTypes()
    }

    override fun getFilter(): AggregatorFilterParams {
        return dataSource.getFilter()
    }

    override fun getGameTypes(): List<AggregatorHistoryGameTypeModel> {
        return dataSource.getGameTypes()
    }

    /**
     * The type and the three sell flags go through by name; the repository does no filtering or
     * mapping of the returned items.
     */
    override fun getFilterItems(
        type: DraveNorTypeModel,
        hasBetSellFull: Boolean,
        hasBetSellPart: Boolean,
        hasBetAutoSell: Boolean
    ): List<DraveNorFilterItemModel> {
        return dataSource.getFilterItems(
            type = type,
            hasBetSellFull = hasBetSellFull,
            hasBetSellPart = hasBetSellPart,
            hasBetAutoSell = hasBetAutoSell
        )
    }

    override fun hasStatus(type: DraveNorTypeModel, state: CouponStatusModel): Boolean {
        return dataSource.hasStatus(type, state)
    }

    /**
     * Suspends for as long as the data source's update does, on the caller's context, because no
     * dispatcher is switched here.
     */
    override suspend fun updateFilterItems(
        type: DraveNorTypeModel,
        items: List<DraveNorFilterItemModel>
    ) {
        dataSource.updateFilterItems(type, items)
    }

    override suspend fun saveFilter(filter: AggregatorFilterParams) {
        dataSource.saveFilter(filter)
    }

    /**
     * Unlike updateFilterItems and saveFilter this call is not suspend, so the data source's work
     * runs synchronously on the caller's thread.
     */
    override fun applyTypeFilter(
        types: List<DraveNorTypeModel>,
        hasBetSellFull: Boolean,
        hasBetSellPart: Boolean,
        hasBetAutoSell: Boolean
    ) {
        dataSource.applyTypeFilter(
            types = types,
            hasBetSellFull = hasBetSellFull,
            hasBetSellPart = hasBetSellPart,
            hasBetAutoSell = hasBetAutoSell
        )
    }

    override fun getTypeIds(
        type: DraveNorTypeModel,
        hasBetSellFull: Boolean,
        hasBetSellPart: Boolean,
        hasBetAutoSell: Boolean
    ): List<Int> {
        return dataSource.getTypeIds(
            type = type,
            hasBetSellFull = hasBetSellFull,
            hasBetSellPart = hasBetSellPart,
            hasBetAutoSell = hasBetAutoSell
        )
    }

    override fun hasBetType(gameType: AggregatorHistoryGameTypeModel, betType: AggregatorHistoryBetTypeModel): Boolean {
        return dataSource.hasBetType(gameType, betType)
    }
}
