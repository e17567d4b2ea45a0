package bannerscenarios


/** The banners of the casino partition with the id given. */
interface GetAggregatorBannerListByCategoryScenario : banners.BannerPlacement
