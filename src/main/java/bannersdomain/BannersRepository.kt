/*
 * Declares the banner store's calls. Each list call takes the user's country, the authenticator
 * and test-banner switches and the back end's base URL as arguments, so the caller supplies these
 * settings on every request. The two cyber calls narrow results to banner type ids: one returns
 * flat models, the other CyberGameBanners grouped per game. clearBannerCache, resetBannerCache and
 * hasCachedBanners manage what is kept.
 */
package bannersdomain

import bannermodels.BannersResult
import bannermodels.CyberGameBanners
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerModel

/** The app's banner lists, read from the back end and kept while the app runs. */
interface BannersRepository : bannerdata.BannerSource {
    /**
     * Returns BannersResult rather than a plain list; the scenarios' docs describe it as the
     * banner types together with the whole list.
     */
    suspend fun getAllBannerList(countryId: Int, authenticatorEnabled: Boolean, test: Boolean, baseUrl: String): BannersResult
    suspend fun getTopBannerList(countryId: Int, authenticatorEnabled: Boolean, test: Boolean, baseUrl: String): List<BannerModel>
    suspend fun getOneXGamesBannerList(countryId: Int, hasAuthenticatorEnabled: Boolean, hasTestBannersEnabled: Boolean, baseUrl: String): List<BannerModel>
    suspend fun getPopularBannerList(countryId: Int, hasAuthenticatorEnabled: Boolean, hasTestBannersEnabled: Boolean, baseUrl: String): List<BannerModel>
    suspend fun getAggregatorBannerList(
        countryId: Int,
        authenticatorEnabled: Boolean,
        testBannersEnabled: Boolean,
        aggregatorBannerType: AggregatorBannerType,
        baseUrl: String,
    ): List<BannerModel>
    suspend fun getSpecialEventBannerList(type: Int, countryId: Int, hasAuthenticatorEnabled: Boolean, hasTestBannersEnabled: Boolean, baseUrl: String): List<BannerModel>
    suspend fun getCyberBanners(types: List<Int>, countryId: Int, hasAuthenticatorEnabled: Boolean, hasTestBannersEnabled: Boolean, baseUrl: String): List<BannerModel>
    suspend fun getCyberGameBannerModels(types: List<Int>, countryId: Int, hasAuthenticatorEnabled: Boolean, hasTestBannersEnabled: Boolean, baseUrl: String): List<CyberGameBanners>
    /**
     * Restated from bannerdata.BannerSource; unlike the list calls, it takes no switches or base
     * URL.
     */
    override suspend fun getBannerById(id: Int, countryId: Int): BannerModel
    fun clearBannerCache()
    fun resetBannerCache()

    /** Whether any banner list or the banner types are kept. */
    fun hasCachedBanners(): Boolean
}
