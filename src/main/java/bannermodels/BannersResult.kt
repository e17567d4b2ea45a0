package bannermodels

import org.galtalin.banners.api.domain.models.BannerModel

/** A banner type: the id and name of a list banners are shown in. */
data class BannerTypeModel(val id: Int, val name: String)

/** All banners with the types they are listed under and the partner they were asked for. */
data class BannersResult(val bannerTypes: List<BannerTypeModel>, val banners: List<BannerModel>, val partnerId: Int)

/** The banners of one cyber-sport game (its [gameId] is the banner's first type). */
data class CyberGameBanners(val gameId: Int, val banners: List<BannerModel>)
