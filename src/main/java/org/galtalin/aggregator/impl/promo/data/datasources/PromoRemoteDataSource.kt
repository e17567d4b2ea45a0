package org.galtalin.aggregator.impl.promo.data.datasources

import network.ServiceGenerator
import org.galtalin.aggregator.impl.promo.data.api.PromoApi

/** The casino gifts' requests to the back end. */
class PromoRemoteDataSource(private val serviceGenerator: ServiceGenerator) {
    private val api: PromoApi get() = serviceGenerator.getService(PromoApi::class)

    suspend fun getBonuses(token: String, accountId: Long, groupId: Int, language: String) =
        api.getBonuses(token, accountId, groupId, language).extractValue()

    suspend fun getFreeSpins(token: String, accountId: Long, onlyActive: Boolean, groupId: Int) =
        api.getFreeSpins(token, accountId, onlyActive, groupId).extractValue()

    /** The bonuses counted by [promomapper.toCount]. */
    suspend fun getCountBonuses(token: String, accountId: Long, groupId: Int, language: String) =
        getBonuses(token, accountId, groupId, language)

    /** The free spins, as the back end answers (refused or not), to be counted. */
    suspend fun getCountFreeSpins(token: String, accountId: Long, onlyActive: Boolean, refId: Int, groupId: Int) =
        api.getFreeSpins(token, accountId, onlyActive, groupId)

    suspend fun getActiveBonus(token: String, accountId: Long, groupId: Int, language: String) =
        api.getActiveBonus(token, accountId, groupId, language).extractValue()
}
