/*
 * Fetches the account's bonuses, free spins and active bonus with the group id and language from
 * the request parameters, and maps each answer to the gifts the caller gets. For bonuses and free
 * spins it also stores the mapped list in the gifts cache, replacing what the cache held.
 */
package org.galtalin.aggregator.impl.promo.data.repositories

import models.ActiveBonuses
import models.PromoGift
import models.PromoGiftList
import org.galtalin.aggregator.impl.promo.data.api.PromoGiftResponse
import org.galtalin.aggregator.impl.promo.data.datasources.AggregatorGiftsDataSource
import org.galtalin.aggregator.impl.promo.data.datasources.PromoRemoteDataSource
import promomapper.toBonusItems
import promomapper.toUserBonus
import repositories.PromoRepository
import requestparams.RequestParamsDataSource

/** The account's casino gifts from the back end; the lists loaded last are kept in [giftsDataSource]. */
class PromoRepositoryImpl(
    private val remoteDataSource: PromoRemoteDataSource,
    private val giftsDataSource: AggregatorGiftsDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
) : PromoRepository {
    override suspend fun getBonuses(token: String, accountId: Long): PromoGiftList {
        // The cache is replaced only after this request returns, so it holds the last list the
        // back end gave.
        val responses = remoteDataSource.getBonuses(token, accountId, requestParamsDataSource.getGroupId(), requestParamsDataSource.getLanguage())
        giftsDataSource.setBonuses(responses.map(::toUserBonus))
        return PromoGiftList(responses.map(::toGift))
    }

    override suspend fun getFreeSpins(token: String, accountId: Long, onlyActive: Boolean): PromoGiftList {
        val responses = remoteDataSource.getFreeSpins(token, accountId, onlyActive, requestParamsDataSource.getGroupId())
        giftsDataSource.setFreeSpins(toBonusItems(responses))
        return PromoGiftList(responses.map(::toGift))
    }

    /**
     * The active bonus is not cached, and no active bonus gives ActiveBonuses with null.
     */
    override suspend fun getActiveBonuses(token: String, accountId: Long): ActiveBonuses =
        ActiveBonuses(
            remoteDataSource.getActiveBonus(token, accountId, requestParamsDataSource.getGroupId(), requestParamsDataSource.getLanguage())
                .bonus?.let(::toGift),
        )

    /**
     * Missing fields default to 0, 0.0 or an empty string, so a gift with a null id gets id 0.
     */
    private fun toGift(response: PromoGiftResponse) = PromoGift(
        id = response.id ?: 0,
        title = response.title.orEmpty(),
        amount = response.amount ?: 0.0,
        status = response.status.orEmpty(),
        gamesCount = response.gamesCount ?: 0,
    )
}
