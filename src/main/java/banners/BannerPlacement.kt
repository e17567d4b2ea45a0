package banners

import kotlinx.coroutines.flow.Flow
import org.galtalin.banners.api.domain.models.BannerModel

/** The casino's banners of a partition, as the casino screens' factories name their loading. */
interface BannerPlacement {
    operator fun invoke(partitionId: Long): Flow<List<BannerModel>>
}
