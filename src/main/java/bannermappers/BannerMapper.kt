package bannermappers

import bannermodels.BannerTypeModel
import bannermodels.CyberGameBanners
import bannerresponses.BannerResponse
import bannerresponses.BannerTypeResponse
import org.galtalin.banners.api.domain.models.BannerActionType
import org.galtalin.banners.api.domain.models.BannerModel

/** Makes a [BannerModel] of the back end's banner, listed under the one [type] it is read for. */
object BannerMapper {
    fun map(model: BannerResponse, type: Int): BannerModel = BannerModel(
        bannerId = model.id ?: 0,
        title = model.title.orEmpty(),
        description = model.description.orEmpty(),
        url = model.imageUrl.orEmpty(),
        types = listOf(type),
        actionType = BannerActionType.fromKey(model.action),
        actionId = model.actionId ?: 0L,
        deeplink = model.deeplink.orEmpty(),
        sortId = model.sort ?: 0,
        previewUrl = model.previewUrl.orEmpty(),
        lotteryId = model.lotteryId ?: 0,
    )
}

/** Makes a banner of the back end's dynamic banner, its picture under [baseUrl]. */
object DynamicBannerMapper {
    fun map(model: BannerResponse, baseUrl: String): BannerModel =
        BannerMapper.map(model, model.types?.firstOrNull() ?: 0)
            .let { it.copy(url = baseUrl.trimEnd('/') + "/" + it.url.trimStart('/')) }
}

/** Makes a [BannerTypeModel] of the back end's type. */
object BannerTypeMapper {
    fun map(model: BannerTypeResponse): BannerTypeModel = BannerTypeModel(model.id ?: 0, model.name.orEmpty())
}

/** Groups cyber banners by their first type (the game), keeping their order. */
object CyberGameBannerMapper {
    fun map(banners: List<BannerModel>): List<CyberGameBanners> =
        banners.groupBy { it.types.firstOrNull() ?: 0 }.map { (gameId, list) -> CyberGameBanners(gameId, list) }
}

/** One game's cyber banners as the partner team's banner model. */
fun bannermodels.CyberGameBanners.mapToBannerModel(): org.galtalin.banners.api.domain.models.PartnersTeamInfoBannerModel =
    org.galtalin.banners.api.domain.models.PartnersTeamInfoBannerModel(gameId, banners)
