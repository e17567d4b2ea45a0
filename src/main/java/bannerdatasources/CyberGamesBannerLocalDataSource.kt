package bannerdatasources

import bannermodels.CyberGameBanners

/** The cyber section's banners kept under the banner types they were loaded for, with the time (ms, [clock]) they were kept. */
class CyberGamesBannerLocalDataSource(private val clock: () -> Long = System::currentTimeMillis) {
    private val banners = HashMap<List<Int>, Pair<Long, List<CyberGameBanners>>>()

    @Synchronized fun save(types: List<Int>, list: List<CyberGameBanners>) {
        banners[types.sorted()] = clock() to list
    }

    @Synchronized fun get(types: List<Int>): Pair<Long, List<CyberGameBanners>>? = banners[types.sorted()]
}
