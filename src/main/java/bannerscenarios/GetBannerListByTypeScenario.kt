package bannerscenarios

/** The banners of one banner type for the user's country. */
interface GetBannerListByTypeScenario : banners.BannerCarousel
