package bannerrepositories

import bannermodels.CyberGameBanners

/** The rate of one currency in another, as the back end gives it (kept while the app runs). */
interface CurrencyRateRepository {
    suspend fun getCurrencyRate(fromIso: String, toIso: String): Double
}

/** The cyber section's banners kept under the banner types they were loaded for, with the time they were kept. */
interface CyberGamesBannerRepository {
    fun saveBanners(types: List<Int>, banners: List<CyberGameBanners>)

    /** The kept banners of [types], null when none are kept. */
    fun getBanners(types: List<Int>): List<CyberGameBanners>?

    /** When (ms) the banners of [types] were kept, null when none are. */
    fun getSavedAt(types: List<Int>): Long?
}

/** The partners' banners of the last load. */
interface PartnersBannerRepository {
    fun save(banners: List<CyberGameBanners>)

    /** The kept banners while younger than [maxAgeMs], else none. */
    fun get(maxAgeMs: Long): List<CyberGameBanners>

    /** The kept banners, however old. */
    fun getAll(): List<CyberGameBanners>
}
