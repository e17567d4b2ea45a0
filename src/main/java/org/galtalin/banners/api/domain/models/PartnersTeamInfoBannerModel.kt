package org.galtalin.banners.api.domain.models

/** The partner team's banners of one game. */
data class PartnersTeamInfoBannerModel(val gameId: Int, val banners: List<BannerModel>)
