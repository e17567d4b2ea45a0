package bannerdatasources

import bannermodels.CyberGameBanners

/** The partners' banners of the last load, with the time (ms, [clock]) they were kept. */
class PartnersBannerLocalDataSource(private val clock: () -> Long = System::currentTimeMillis) {
    private var banners: List<CyberGameBanners> = emptyList()
    private var savedAt = 0L

    @Synchronized fun save(list: List<CyberGameBanners>) {
        banners = list
        savedAt = clock()
    }

    /** The kept banners while younger than [maxAgeMs], else none. */
    @Synchronized fun get(maxAgeMs: Long): List<CyberGameBanners> = if (clock() - savedAt <= maxAgeMs) banners else emptyList()

    /** The kept banners, however old. */
    @Synchronized fun getAll(): List<CyberGameBanners> = banners
}
