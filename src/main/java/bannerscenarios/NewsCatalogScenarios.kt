package bannerscenarios

import bannermodels.BannerUi
import org.galtalin.banners.api.domain.models.BannerModel

/** The news catalogue's rows: the top category (null when none has banners) and the other categories. */
interface BannerOrder {
    suspend fun getBannerItems(): Pair<BannerUi?, List<BannerUi>>
}

/** One banner looked up by its id. */
interface BannerPromoSource {
    suspend fun getBanner(bannerId: Int): BannerModel
}
