/*
 * Serves aggregator bonuses, free spins, their counts and the active bonus for an account, and
 * keeps fetched bonus and free-spin lists in aggregatorGiftsDataSource. Only the full-list fetches
 * and a successful status change write that cache, and the clear methods empty it. The count and
 * active-bonus reads check the cache first and call promoRemoteDataSource only when the cached
 * list is empty or holds no active bonus. The paging methods stream games or products for a bonus
 * and map each item for display.
 */
package org.galtalin.aggregator.impl.promo.data.repositories

import androidx.paging.PagingData
import androidx.paging.map
import bonusmapper.toStatusBonusResult
import bonusmodel.ActiveBonus
import bonusmodel.Count
import com.melvorix.onexcore.data.model.ServerException
import gifterror.AggregatorGiftError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.galtalin.aggregator.api.model.Game
import org.galtalin.aggregator.impl.promo.data.datasources.AggregatorGiftsDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.PromoDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource
import org.galtalin.aggregator.impl.promo.data.models.AggregatorProduct
import org.galtalin.aggregator.impl.promo.domain.exceptions.AggregatorGiftException
import org.galtalin.aggregator.impl.promo.domain.models.StatusBonus
import promomapper.toActiveBonus
import promomapper.toBonusItems
import promomapper.toCount
import promomodel.BonusItem
import promomodel.StatusBonusResult
import promomodel.UserBonus
import promorepository.AggregatorPromoRepository
import promoresponse.freeSpinsCount
import requestparams.RequestParamsDataSource

/**
 * Group id, language and ref id are read from requestParamsDataSource on every call, so callers
 * pass only the token, account and call-specific arguments.
 */
internal class AggregatorPromoRepositoryImpl(
    private val promoDataSource: PromoDataSource,
    private val aggregatorGiftsDataSource: AggregatorGiftsDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val promoRemoteDataSource: PromoRemoteDataSource
) : AggregatorPromoRepository {

    override fun clearCachedBonus(id: Int) {
        aggregatorGiftsDataSource.removeBonus(id)
    }

    override suspend fun getAvailableBonuses(token: String, accountId: Long): List<UserBonus> {
        return promoDataSource.getAvailableBonuses(
            token = token,
            accountId = accountId,
            groupId = requestParamsDataSource.getGroupId(),
            language = requestParamsDataSource.getLanguage()
        ).let {
            // apply stores the converted list in the cache and still returns that same list, so
            // the caller and the cache see one result.
            toStatusBonusResult(it).bonuses.apply {
                aggregatorGiftsDataSource.setBonuses(this)
            }
        }
    }

    override suspend fun getCachedBonuses(): List<UserBonus> =
        aggregatorGiftsDataSource.getBonuses()

    override suspend fun getCountAvailableBonuses(token: String, accountId: Long): Count {
        val aggregatorGifts = getCachedBonuses()

        // The cache wins whenever it has entries: with three cached bonuses this returns Count(3)
        // and makes no network call. An empty cache, whether never filled, cleared or holding zero
        // bonuses, always falls through to the remote count.
        if (aggregatorGifts.isNotEmpty()) {
            return Count(aggregatorGifts.size)
        }

        return promoRemoteDataSource.getCountBonuses(
            token = token,
            accountId = accountId,
            groupId = requestParamsDataSource.getGroupId(),
            language = requestParamsDataSource.getLanguage()
        ).let(::toCount)
    }

    override suspend fun getAvailableFreeSpins(
        token: String,
        accountId: Long,
        country: Int
    ): List<BonusItem> {
        return promoDataSource.getAvailableFreeSpins(
            token = token,
            accountId = accountId,
            country = country,
            groupId = requestParamsDataSource.getGroupId()
        ).let {
            toBonusItems(it.freeSpins).apply {
                // The list of converted free-spin items is cached before being returned.
                aggregatorGiftsDataSource.setFreeSpins(this)
            }
        }
    }

    override suspend fun getCachedFreeSpins(): List<BonusItem> =
        aggregatorGiftsDataSource.getFreeSpins()

    override suspend fun getActiveUserBonus(
        token: String,
        accountId: Long
    ): ActiveBonus {
        val aggregatorGifts = getCachedBonuses()

        // When several cached bonuses are ACTIVE, the first in list order is used.
        val finedItem = aggregatorGifts.firstOrNull { it.status.statusBonus == StatusBonus.ACTIVE }

        return if (finedItem != null) {
            mapActiveBonus(finedItem)
        } else {
            getActiveUserBonusRemoteFlow(token = token, accountId = accountId)
        }
    }

    /**
     * Copies only id, title and amount into the ActiveBonus.
     */
    fun mapActiveBonus(activeBonus: UserBonus): ActiveBonus =
        ActiveBonus(activeBonus.id, activeBonus.title, activeBonus.amount)

    /**
     * Called only when the cache has no ACTIVE bonus, including when the cache is empty.
     */
    private suspend fun getActiveUserBonusRemoteFlow(
        token: String,
        accountId: Long,
    ): ActiveBonus =
        promoRemoteDataSource.getActiveBonus(
            token = token,
            accountId = accountId,
            groupId = requestParamsDataSource.getGroupId(),
            language = requestParamsDataSource.getLanguage()
        ).let(::toActiveBonus)

    override suspend fun getCountAvailableFreeSpins(
        token: String,
        accountId: Long,
        onlyActive: Boolean
    ): Count {
        // The onlyActive flag reaches only the remote request below; a non-empty cache is counted
        // by size whatever the flag is.
        val aggregatorGifts = getCachedFreeSpins()

        if (aggregatorGifts.isNotEmpty()) {
            return Count(aggregatorGifts.size)
        }

        return promoRemoteDataSource.getCountFreeSpins(
            token = token,
            accountId = accountId,
            onlyActive = onlyActive,
            refId = requestParamsDataSource.getRefId(),
            groupId = requestParamsDataSource.getGroupId()
        ).let {
            // The response value is unwrapped with extractValue and reduced to a number by
            // freeSpinsCount before being wrapped in Count.
            Count(freeSpinsCount(it.extractValue()))
        }
    }

    override fun getGamesByBonusIdPaging(
        bonusId: Int,
        endPoint: String,
        test: Boolean,
        hasAggregatorBrands: Boolean
    ): Flow<PagingData<Game>> =
        promoDataSource.getGamesByBonusId(mechanicsId = bonusId, test = test).map {
            // The outer map runs on each PagingData emitted by the flow, and the inner map
            // converts each game entry in that page.
            it.map { entryView -> entryView.mapGame(endPoint, hasAggregatorBrands) }
        }

    override fun getProductsByBonusIdPaging(
        bonusId: Int,
        currentCountryId: Int,
        endPoint: String,
        nightMode: Boolean
    ): Flow<PagingData<AggregatorProduct>> =
        promoDataSource.getProductsByBonusId(
            mechanicsId = bonusId,
            countryId = currentCountryId
        ).map {
            // Each product is mapped with the endpoint and the night-mode flag, page by page.
            it.map { product -> product.mapProduct(endPoint, nightMode) }
        }

    override fun clearCachedBonuses() {
        aggregatorGiftsDataSource.clearBonuses()
    }

    override fun clearCachedFreeSpins() {
        aggregatorGiftsDataSource.clearFreeSpins()
    }

    override suspend fun setStatusBonus(
        token: String,
        currentAccountId: Long,
        bonusId: Int,
        statusBonus: StatusBonus
    ): StatusBonusResult {
        // runCatching turns a failed request into a failed Result instead of throwing here.
        return runCatching {
            promoDataSource.setStatusBonus(
                token = token,
                userId = currentAccountId,
                id = bonusId,
                statusBonusNew = statusBonus
            )
        }.mapCatching {
            // mapCatching also captures an exception thrown while converting the response, so it
            // reaches onFailure below.
            toStatusBonusResult(it)
        }.onSuccess {
            // On success the cached bonuses are replaced by the list returned with the new status.
            aggregatorGiftsDataSource.setBonuses(it.bonuses)
        }.onFailure {
            // A ServerException is thrown again as an AggregatorGiftException carrying the bonus
            // id, the message (empty when null) and the server error code. Any other exception is
            // thrown unchanged. Either way the throw leaves this chain before getOrThrow runs.
            when (it) {
                is ServerException -> {
                    throw AggregatorGiftException(
                        error = AggregatorGiftError(
                            id = bonusId,
                            message = it.message.orEmpty(),
                            code = it.errorCode.errorCode
                        )
                    )
                }

                else -> throw it
            }
        }.getOrThrow()
    }

}
