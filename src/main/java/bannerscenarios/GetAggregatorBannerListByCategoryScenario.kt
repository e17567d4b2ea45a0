package bannerscenarios

import kotlinx.coroutines.flow.Flow
import org.galtalin.banners.api.domain.models.BannerModel

/** The banners of the casino partition with the id given. */
interface GetAggregatorBannerListByCategoryScenario {
    operator fun invoke(partitionId: Long): Flow<List<BannerModel>>
}
