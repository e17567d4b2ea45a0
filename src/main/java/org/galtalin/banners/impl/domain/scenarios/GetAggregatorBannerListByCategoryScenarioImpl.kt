package org.galtalin.banners.impl.domain.scenarios

import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import coroutines.CoroutineDispatchers
import datasources.ProfileLocalDataSource
import geo.GetCurrentCountryIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCase

/**
 * Reads the banners of a casino partition once for the user's country: slots and live casino have
 * lists of their own, every other partition the casino's list. The authenticator's banner is
 * shown only to a user whose profile has the authenticator on.
 */
class GetAggregatorBannerListByCategoryScenarioImpl(
    private val getAggregatorBannerListUseCase: GetAggregatorBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val profileLocalDataSource: ProfileLocalDataSource,
    private val dispatchers: CoroutineDispatchers,
) : GetAggregatorBannerListByCategoryScenario {
    override fun invoke(partitionId: Long): Flow<List<BannerModel>> = flow {
        val type = when (partitionId) {
            PartitionType.SLOTS.id -> AggregatorBannerType.CATEGORY_SLOTS
            PartitionType.LIVE_AGGREGATOR.id -> AggregatorBannerType.CATEGORY_LIVE
            else -> AggregatorBannerType.CATEGORY_GENERAL
        }
        val authenticatorEnabled = profileLocalDataSource.getProfile()?.hasAuthenticator == true
        emit(getAggregatorBannerListUseCase(getCurrentCountryIdUseCase(), authenticatorEnabled, type))
    }.flowOn(dispatchers.io())
}
