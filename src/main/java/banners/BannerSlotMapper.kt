package banners

import bannerdatasources.BannerLocalDataSource

/** Removes the cached banners, kept in [banners]. */
class BannerSlotMapper(private val banners: BannerLocalDataSource) {
    operator fun invoke() {
        banners.clearCache()
    }
}
