package org.galtalin.banners.impl.domain.scenarios

import bannerscenarios.GetAggregatorBannerListByCategoryScenario
import coroutines.CoroutineDispatchers
import geo.GetCurrentCountryIdUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.galtalin.aggregator.api.model.PartitionType
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase

/**
 * Reads the banners of a casino partition once for the user's country: slots and live casino have
 * lists of their own, every other partition the casino's list. The authenticator's banner is
 * shown by the remote config's flag, as in the other lists.
 */
class GetAggregatorBannerListByCategoryScenarioImpl(
    private val getAggregatorBannerListUseCase: GetAggregatorBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val dispatchers: CoroutineDispatchers,
) : GetAggregatorBannerListByCategoryScenario {
    override fun invoke(partitionId: Long): Flow<List<BannerModel>> = flow {
        val type = when (partitionId) {
            PartitionType.SLOTS.id -> AggregatorBannerType.CATEGORY_SLOTS
            PartitionType.LIVE_AGGREGATOR.id -> AggregatorBannerType.CATEGORY_LIVE
            else -> AggregatorBannerType.CATEGORY_GENERAL
        }
        val authenticatorEnabled = getRemoteConfigUseCase().hasLocalizedPartnersBanners
        emit(getAggregatorBannerListUseCase(getCurrentCountryIdUseCase(), authenticatorEnabled, type))
    }.flowOn(dispatchers.io())
}
