package promobanner

/** The promo banner's screen is made by the casino's screen factory. */
typealias PromoBannerFeature = aggregatorshared.PromoBannerScreen
