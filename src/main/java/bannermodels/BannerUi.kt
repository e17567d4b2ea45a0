package bannermodels

import org.galtalin.banners.api.domain.models.BannerModel

/** A category of the news catalogue ([id] is the back end's banner type) with its [title]. */
data class BannerCategory(val id: Int, val title: String)

/** One row of the news catalogue: a [category] and the [banners] listed under it. */
data class BannerUi(val category: BannerCategory, val banners: List<BannerModel>)
