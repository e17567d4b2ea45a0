package banners

import org.galtalin.banners.api.domain.models.BannerModel

/** The banners of one banner type (a news catalogue's row), for the user's country. */
interface BannerCarousel {
    suspend operator fun invoke(type: Int): List<BannerModel>
}
