package bannerdata

import org.galtalin.banners.api.domain.models.BannerModel

/** Where one banner is read by its id. */
interface BannerSource {
    suspend fun getBannerById(id: Int, countryId: Int): BannerModel
}
