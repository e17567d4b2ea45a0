/*
 * In-memory store of banner lists, banner types, the banner domain and currency rates, shared by
 * whoever holds the one instance. Every method is @Synchronized on that instance, so reads and
 * writes from different threads don't interleave. All banner lists live in one map keyed by list
 * name and test flag, so test and actual lists of the same name never overwrite each other.
 */
package bannerdatasources

import bannermodels.BannerTypeModel
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerModel

/** Keeps the banner lists read while the app runs, each apart for test and actual banners. */
class BannerLocalDataSource {
    /**
     * Keys are two-element lists compared by value: cacheBanners(x, test = true) stores under
     * ["all", true], so getBannersFromCache(false) afterwards still returns an empty list, while a
     * fresh listOf("all", true) finds x.
     */
    private val lists = HashMap<List<Any>, List<BannerModel>>()
    private var bannerTypes: List<BannerTypeModel> = emptyList()
    private var domain: String = ""
    private val currencyRates = HashMap<Pair<String, String>, Double>()

    /**
     * A missing key yields an empty list, so callers cannot tell "never cached" from "cached as
     * empty".
     */
    @Synchronized fun getBannersFromCache(test: Boolean): List<BannerModel> = lists[listOf(ALL, test)].orEmpty()
    @Synchronized fun cacheBanners(banners: List<BannerModel>, test: Boolean) { lists[listOf(ALL, test)] = banners }
    @Synchronized fun getOneXGamesBanners(test: Boolean): List<BannerModel> = lists[listOf(ONE_X_GAMES, test)].orEmpty()
    @Synchronized fun cacheOneXGamesBanners(banners: List<BannerModel>, test: Boolean) { lists[listOf(ONE_X_GAMES, test)] = banners }
    @Synchronized fun getPopularBanners(test: Boolean): List<BannerModel> = lists[listOf(POPULAR, test)].orEmpty()
    @Synchronized fun cachePopularBanners(banners: List<BannerModel>, test: Boolean) { lists[listOf(POPULAR, test)] = banners }

    @Synchronized fun getAggregatorBanners(category: AggregatorBannerType, test: Boolean): List<BannerModel> =
        lists[listOf(category, test)].orEmpty()

    @Synchronized fun cacheAggregatorBanners(category: AggregatorBannerType, test: Boolean, banners: List<BannerModel>) {
        lists[listOf(category, test)] = banners
    }

    @Synchronized fun getBannerTypesFromCache(): List<BannerTypeModel> = bannerTypes
    @Synchronized fun cacheBannerTypes(types: List<BannerTypeModel>) { bannerTypes = types }
    @Synchronized fun getCachedDomain(): String = domain
    @Synchronized fun cacheDomain(domain: String) { this.domain = domain }

    /**
     * The pair is ordered: a rate kept for ("EUR", "USD") is not found for ("USD", "EUR"). Null
     * means no rate is kept for that direction.
     */
    @Synchronized fun getCurrencyRate(fromIso: String, toIso: String): Double? = currencyRates[fromIso to toIso]
    @Synchronized fun cacheCurrencyRate(fromIso: String, toIso: String, rate: Double) { currencyRates[fromIso to toIso] = rate }

    /** Whether no list and no types are kept. */
    @Synchronized fun isEmpty(): Boolean = lists.isEmpty() && bannerTypes.isEmpty()

    /** Forgets every kept list, the types and the domain. */
    @Synchronized fun clearCache() {
        // currencyRates is left untouched, so kept rates outlive this call. A list cached as empty
        // still leaves its key behind, so isEmpty() reads false until this clears it.
        lists.clear()
        bannerTypes = emptyList()
        domain = ""
    }

    /**
     * The list names used as the first element of the map keys.
     */
    private companion object {
        const val ALL = "all"
        const val ONE_X_GAMES = "one_x_games"
        const val POPULAR = "popular"
    }
}
