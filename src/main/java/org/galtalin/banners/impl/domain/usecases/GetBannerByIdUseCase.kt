package org.galtalin.banners.impl.domain.usecases

import bannerdata.BannerSource
import org.galtalin.banners.api.domain.models.BannerModel

/** One banner by its id, for the user's country. */
class GetBannerByIdUseCase(private val bannersRepository: BannerSource) {
    suspend operator fun invoke(id: Int, countryId: Int): BannerModel = bannersRepository.getBannerById(id, countryId)
}
