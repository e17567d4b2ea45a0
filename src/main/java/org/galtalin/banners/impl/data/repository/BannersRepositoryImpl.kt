/*
 * Builds banner lists for several screens by combining a local cache with remote banner requests.
 * The all, popular, OneXGames and aggregator lists read their own cache slot and fetch remotely
 * only when that slot is empty, then store what they fetched; the special-event, cyber and by-id
 * lookups go to the network every time. Every fetched response is mapped to BannerModel, and the
 * list paths drop the authenticator banner when that feature is off. Each returned list then
 * passes through updateDynamicBannerIfAvailable, which fills dynamic banners from one extra
 * request. Partner, language and domain come from RequestParamsDataSource on each call, and the
 * test flag selects the test endpoint and is also passed to the cache.
 */
package org.galtalin.banners.impl.data.repository

import apiresponse.ResultWrapper
import settings.ApplicationSettingsDataSource
import requestparams.RequestParamsDataSource
import bannerdatasources.BannerLocalDataSource
import bannerdatasources.BannersRemoteDataSource
import bannermappers.BannerMapper
import bannermappers.BannerTypeMapper
import bannermappers.CyberGameBannerMapper
import bannermappers.DynamicBannerMapper
import bannermodels.BannerTypeModel
import bannermodels.BannersResult
import bannermodels.CyberGameBanners
import bannerresponses.BannerResponse
import bannersdomain.BannersRepository
import errorchecks.isClientError
import errorchecks.isNetworkNotAvailable
import errorchecks.isRetryable
import kotlinx.coroutines.delay
import org.melvorix.ui_common.utils.retry.RetryDelays
import org.melvorix.ui_common.utils.retry.exception.ClientThrowable
import org.melvorix.ui_common.utils.retry.exception.NetworkNotAvailableException
import org.melvorix.ui_common.utils.retry.exception.RetryOnErrorException
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerActionType
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.api.domain.models.BannerType

/**
 * Keeps no state of its own: every cached list, type and domain lives in bannerLocalDataSource,
 * the only constructor property that is not private.
 */
class BannersRepositoryImpl(
    private val bannersRemoteDataSource: BannersRemoteDataSource,
    val bannerLocalDataSource: BannerLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val applicationSettingsDataSource: ApplicationSettingsDataSource,
) : BannersRepository {

    /**
     * Returns the banner types together with the banners of those types. When the banner cache for
     * this test flag is empty, both are fetched remotely.
     */
    override suspend fun getAllBannerList(
        countryId: Int,
        authenticatorEnabled: Boolean,
        test: Boolean,
        baseUrl: String,
    ): BannersResult {
        // Resolved first because its ids build the request when the banner cache is empty.
        val bannerTypes = getBannerTypeList()

        val cachedBanners = bannerLocalDataSource.getBannersFromCache(test)

        // An empty cache and an empty server answer look the same, so an empty remote result is
        // cached and then fetched again on the next call.
        val banners = if (cachedBanners.isEmpty()) {
            // Types with ids 1, 4 and 7 give the query value "1,4,7".
            val types = bannerTypes.joinToString(",") { bannerType -> bannerType.id.toString() }
            // Uses the four-argument getBanners, so each banner is typed by the first id in its
            // own response, or TYPE_POPULAR if it has none.
            getBanners(authenticatorEnabled, types, countryId, test)
                .sortedWith(AllBannerComparator())
                .also { bannerLocalDataSource.cacheBanners(it, test) }
        } else cachedBanners

        // Runs on cached banners too, so dynamic content is requested on every call and is never
        // stored in the cache.
        val updatedBanners = updateDynamicBannerIfAvailable(
            banners = banners,
            countryId = countryId,
            baseUrl = baseUrl
        )

        return BannersResult(
            bannerTypes = bannerTypes,
            banners = updatedBanners,
            partnerId = requestParamsDataSource.getPartnerId()
        )
    }

    /**
     * Shares the popular cache and fetch path, so it sorts the popular list a second time with a
     * different comparator.
     */
    override suspend fun getTopBannerList(
        countryId: Int,
        authenticatorEnabled: Boolean,
        test: Boolean,
        baseUrl: String
    ): List<BannerModel> =
        getPopularBannerList(
            countryId = countryId,
            hasAuthenticatorEnabled = authenticatorEnabled,
            hasTestBannersEnabled = test,
            baseUrl = baseUrl
        )
            .sortedWith(TopBannerComparator())

    /**
     * Unlike the all and aggregator lists, this path caches the unsorted list and sorts it after
     * the dynamic update on every call.
     */
    override suspend fun getOneXGamesBannerList(
        countryId: Int,
        hasAuthenticatorEnabled: Boolean,
        hasTestBannersEnabled: Boolean,
        baseUrl: String
    ): List<BannerModel> {
        val cachedBanners = bannerLocalDataSource.getOneXGamesBanners(hasTestBannersEnabled)

        val banners = if (cachedBanners.isEmpty()) {
            // The three-argument getBanners forces every banner to the OneXGames type, whatever
            // types the response lists.
            getBanners(
                authenticatorEnabled = hasAuthenticatorEnabled,
                types = BannerType.TYPE_ONE_X_GAMES.id.toString(),
                mapType = BannerType.TYPE_ONE_X_GAMES.id,
                countryId = countryId,
                test = hasTestBannersEnabled
            )
                .also {
                    bannerLocalDataSource.cacheOneXGamesBanners(
                        banners = it,
                        test = hasTestBannersEnabled
                    )
                }
        } else cachedBanners

        return updateDynamicBannerIfAvailable(
            banners = banners,
            countryId = countryId,
            baseUrl = baseUrl
        ).sortedWith(OneXGamesBannerComparator())
    }

    /**
     * Same flow as getOneXGamesBannerList, but for TYPE_POPULAR and its own cache slot and
     * comparator.
     */
    override suspend fun getPopularBannerList(
        countryId: Int,
        hasAuthenticatorEnabled: Boolean,
        hasTestBannersEnabled: Boolean,
        baseUrl: String
    ): List<BannerModel> {
        val cachedBanners = bannerLocalDataSource.getPopularBanners(test = hasTestBannersEnabled)

        val banners = if (cachedBanners.isEmpty()) {
            getBanners(
                authenticatorEnabled = hasAuthenticatorEnabled,
                types = BannerType.TYPE_POPULAR.id.toString(),
                mapType = BannerType.TYPE_POPULAR.id,
                countryId = countryId,
                test = hasTestBannersEnabled
            )
                .also {
                    bannerLocalDataSource.cachePopularBanners(
                        banners = it,
                        test = hasTestBannersEnabled
                    )
                }
        } else cachedBanners

        return updateDynamicBannerIfAvailable(
            banners = banners,
            countryId = countryId,
            baseUrl = baseUrl
        ).sortedWith(PopularBannerComparator())
    }

    /**
     * Cached per aggregator category as well as per test flag, so each category is fetched and
     * stored on its own.
     */
    override suspend fun getAggregatorBannerList(
        countryId: Int,
        authenticatorEnabled: Boolean,
        testBannersEnabled: Boolean,
        aggregatorBannerType: AggregatorBannerType,
        baseUrl: String
    ): List<BannerModel> {
        val cachedBanners = bannerLocalDataSource.getAggregatorBanners(
            category = aggregatorBannerType,
            test = testBannersEnabled
        )

        if (!AggregatorBannerType.isGeneralCategory(aggregatorBannerType)) {
            cachedBanners.filter { banner -> banner.types.contains(aggregatorBannerType.id) }
        }

        // On a fresh fetch the list is sorted before caching, so the cache holds sorted order.
        val banners = if (cachedBanners.isEmpty()) {
            // Asks only for this category's id, and each banner is typed by its first response
            // type.
            getBanners(
                authenticatorEnabled = authenticatorEnabled,
                types = aggregatorBannerType.id.toString(),
                countryId = countryId,
                test = testBannersEnabled
            )
                .sortedWith(AggregatorBannerComparator())
                .also {
                    bannerLocalDataSource.cacheAggregatorBanners(
                        category = aggregatorBannerType,
                        test = testBannersEnabled,
                        banners = it,
                    )
                }
        } else cachedBanners

        return updateDynamicBannerIfAvailable(
            banners = banners,
            countryId = countryId,
            baseUrl = baseUrl
        )
    }

    /**
     * Has no cache, so each call reaches the network through getActualOrTestBannerList.
     */
    override suspend fun getSpecialEventBannerList(
        type: Int,
        countryId: Int,
        hasAuthenticatorEnabled: Boolean,
        hasTestBannersEnabled: Boolean,
        baseUrl: String
    ): List<BannerModel> {
        val cachedBanners = getActualOrTestBannerList(
            types = type.toString(),
            countryId = countryId,
            hasTestBannersEnabled = hasTestBannersEnabled
        )

        // Every banner gets the requested type, even if its response lists other types.
        val banners = cachedBanners
            .map { info -> BannerMapper.map(info, type = type) }
            .let { filterAuthenticatorBanners(it, hasAuthenticatorEnabled) }

        val updatedBanners = updateDynamicBannerIfAvailable(
            banners = banners,
            countryId = countryId,
            baseUrl = baseUrl
        )

        return updatedBanners.sortedWith(SpecialEventBannerComparator())
    }

    override suspend fun getCyberBanners(
        types: List<Int>,
        countryId: Int,
        hasAuthenticatorEnabled: Boolean,
        hasTestBannersEnabled: Boolean,
        baseUrl: String
    ): List<BannerModel> {
        // Wrapped in its own retry so that a retryable failure repeats the banner request alone.
        val cachedBanners = callWithRetry {
            getActualOrTestBannerList(
                types = types.joinToString(","),
                countryId = countryId,
                hasTestBannersEnabled = hasTestBannersEnabled
            )
                .map { info ->
                    BannerMapper.map(
                        model = info,
                        type = info.types?.firstOrNull() ?: BannerType.TYPE_POPULAR.id
                    )
                }
                .filter { banner ->
                    banner.bannerId != CYBER_AUTHENTICATOR_BANNER_ID || hasAuthenticatorEnabled
                }
        }

        // Retried separately, so a failure of the dynamic request does not fetch the banner list
        // again.
        val banners = callWithRetry {
            updateDynamicBannerIfAvailable(
                banners = cachedBanners,
                countryId = countryId,
                baseUrl = baseUrl
            )
        }
        return banners.sortedWith(CyberBannerComparator())
    }

    /**
     * Runs the full getCyberBanners path, retries included, before grouping the result with
     * CyberGameBannerMapper.
     */
    override suspend fun getCyberGameBannerModels(
        types: List<Int>,
        countryId: Int,
        hasAuthenticatorEnabled: Boolean,
        hasTestBannersEnabled: Boolean,
        baseUrl: String
    ): List<CyberGameBanners> {
        val bannersList = getCyberBanners(types, countryId, hasAuthenticatorEnabled, hasTestBannersEnabled, baseUrl)
        return CyberGameBannerMapper.map(bannersList)
    }

    /**
     * Goes straight to the network with no cache and no authenticator filter. The banner is typed
     * by its first listed type, or TYPE_POPULAR if it has none.
     */
    override suspend fun getBannerById(id: Int, countryId: Int): BannerModel =
        bannersRemoteDataSource.getBannerById(
            id,
            requestParamsDataSource.getDomain(),
            countryId
        )
            .data
            .let { BannerMapper.map(it, type = it.types?.firstOrNull() ?: BannerType.TYPE_POPULAR.id) }

    /**
     * Does the same as resetBannerCache; both empty the whole local cache.
     */
    override fun clearBannerCache() = bannerLocalDataSource.clearCache()

    override fun hasCachedBanners(): Boolean = !bannerLocalDataSource.isEmpty()

    override fun resetBannerCache() {
        bannerLocalDataSource.clearCache()
    }

    /**
     * Caches the filtered list, so a later cache hit never contains aggregator categories or the
     * two cyber news types.
     */
    private suspend fun getBannerTypeList(): List<BannerTypeModel> =
        bannerLocalDataSource.getBannerTypesFromCache().ifEmpty {
            getBannerTypes()
                .filter { bannerType ->
                    bannerType.id !in getAggregatorCategoryIds() &&
                            bannerType.id != BannerType.TYPE_CYBER_NEWS_DISCOUNT.id &&
                            bannerType.id != BannerType.TYPE_CYBER_NEWS_MAIN.id
                }
                .also { bannerLocalDataSource.cacheBannerTypes(it) }
        }

    /**
     * Public and uncached; only getBannerTypeList adds the filter and the cache around it.
     */
    suspend fun getBannerTypes(): List<BannerTypeModel> =
        bannersRemoteDataSource.getBannerTypes(requestParamsDataSource.getDomain()).data.map(BannerTypeMapper::map)

    /**
     * Tags every mapped banner with mapType and ignores the types in the response.
     */
    private suspend fun getBanners(
        authenticatorEnabled: Boolean,
        types: String,
        mapType: Int,
        countryId: Int,
        test: Boolean
    ): List<BannerModel> =
        fetchBannerItems(types, countryId, test).data
            .map { info -> BannerMapper.map(info, mapType) }
            .let { filterAuthenticatorBanners(it, authenticatorEnabled) }

    /**
     * Each banner takes its type from the first id in its response and falls back to TYPE_POPULAR
     * when the list is null or empty.
     */
    private suspend fun getBanners(
        authenticatorEnabled: Boolean,
        types: String,
        countryId: Int,
        test: Boolean
    ): List<BannerModel> =
        getActualOrTestBannerList(types, countryId, test)
            .map {
                BannerMapper.map(
                    model = it,
                    type = it.types?.firstOrNull() ?: BannerType.TYPE_POPULAR.id
                )
            }
            .filter { banner ->
                banner.bannerId != CYBER_AUTHENTICATOR_BANNER_ID || authenticatorEnabled
            }

    /**
     * Builds a new list on each call, and getBannerTypeList's filter calls it once for every
     * banner type it checks.
     */
    private fun getAggregatorCategoryIds(): List<Int> = listOf(
        AggregatorBannerType.CATEGORY_LIVE.id,
        AggregatorBannerType.CATEGORY_SLOTS.id,
        AggregatorBannerType.CATEGORY_BINGO.id,
        AggregatorBannerType.CATEGORY_HUNTING_AND_FISHING.id,
        AggregatorBannerType.CATEGORY_SCRATCH_CARDS.id,
        AggregatorBannerType.CATEGORY_VIRTUAL_SPORT.id,
        AggregatorBannerType.CATEGORY_TV_GAMES.id,
        AggregatorBannerType.CATEGORY_POKER.id,
        AggregatorBannerType.CATEGORY_LOTTO.id,
        AggregatorBannerType.CATEGORY_ASIAN_GAMES.id,
        AggregatorBannerType.CATEGORY_KENO.id,
        AggregatorBannerType.CATEGORY_CRASH_GAMES.id,
        AggregatorBannerType.CATEGORY_CARD_GAMES.id,
        AggregatorBannerType.CATEGORY_SKILL_GAMES.id,
        AggregatorBannerType.CATEGORY_BOARD_GAMES.id,
        AggregatorBannerType.CATEGORY_TV_BET.id,
    )

    /**
     * Unwraps the response data. fetchBannerItems makes the same two calls but returns the
     * wrapper.
     */
    private suspend fun getActualOrTestBannerList(
        types: String,
        countryId: Int,
        hasTestBannersEnabled: Boolean,
    ): List<BannerResponse> =
        if (hasTestBannersEnabled) {
            bannersRemoteDataSource.getTestBanners(
                projectId = requestParamsDataSource.getPartnerId(),
                types = types,
                lang = requestParamsDataSource.getLanguageId(),
                domain = requestParamsDataSource.getDomain(),
                countryId = countryId,
                appId = applicationSettingsDataSource.getAppId()
            ).data
        } else {
            bannersRemoteDataSource.getActualBanners(
                projectId = requestParamsDataSource.getPartnerId(),
                types = types,
                lang = requestParamsDataSource.getLanguageId(),
                domain = requestParamsDataSource.getDomain(),
                countryId = countryId,
                appId = applicationSettingsDataSource.getAppId()
            ).data
        }

    /**
     * The parameters match getActualOrTestBannerList exactly; only the test flag picks the
     * endpoint.
     */
    private suspend fun fetchBannerItems(
        types: String,
        countryId: Int,
        test: Boolean
    ): ResultWrapper<List<BannerResponse>> {
        return if (test) {
            bannersRemoteDataSource.getTestBanners(
                projectId = requestParamsDataSource.getPartnerId(),
                types = types,
                lang = requestParamsDataSource.getLanguageId(),
                domain = requestParamsDataSource.getDomain(),
                countryId = countryId,
                appId = applicationSettingsDataSource.getAppId()
            )
        } else {
            bannersRemoteDataSource.getActualBanners(
                projectId = requestParamsDataSource.getPartnerId(),
                types = types,
                lang = requestParamsDataSource.getLanguageId(),
                domain = requestParamsDataSource.getDomain(),
                countryId = countryId,
                appId = applicationSettingsDataSource.getAppId()
            )
        }
    }

    /**
     * A blank cached domain triggers a remote lookup for the given project id. The url is cached
     * only when the server returns one; otherwise the result is an empty string and the next call
     * asks again.
     */
    suspend fun getDomain(projectId: Int): String {
        val domainCache = bannerLocalDataSource.getCachedDomain()
        return domainCache.ifBlank {
            bannersRemoteDataSource.getBannerUrl(projectId = projectId).url?.let { domain ->
                bannerLocalDataSource.cacheDomain(domain)
                domain
            }.orEmpty()
        }
    }

    /**
     * Keeps the list's order and size. Only banners whose action is ACTION_DYNAMIC are replaced.
     */
    private suspend fun updateDynamicBannerIfAvailable(
        banners: List<BannerModel>,
        countryId: Int,
        baseUrl: String
    ): List<BannerModel> {
        // Не вызываем сеть, если динамических баннеров нет
        if (banners.none { it.actionType == BannerActionType.ACTION_DYNAMIC }) return banners

        // One request serves the whole list, so every dynamic banner receives the same dynamic
        // data.
        return bannersRemoteDataSource.getDynamicBanner(
            projectId = requestParamsDataSource.getPartnerId(),
            lang = requestParamsDataSource.getLanguageId(),
            domain = requestParamsDataSource.getDomain(),
            countryId = countryId,
            groupId = requestParamsDataSource.groupId,
        ).let {
            // The baseUrl argument is used only here, to map the dynamic response.
            val dynamicBanner = DynamicBannerMapper.map(it, baseUrl)
            banners.map { banner ->
                if (banner.actionType == BannerActionType.ACTION_DYNAMIC) {
                    BannerModel.applyDynamicBanner(banner, dynamicBanner)
                } else {
                    banner
                }
            }
        }
    }

    /**
     * Keeps every banner when authenticatorEnabled is true. Otherwise it drops only the banner
     * whose id equals CYBER_AUTHENTICATOR_BANNER_ID.
     */
    private fun filterAuthenticatorBanners(
        models: List<BannerModel>,
        authenticatorEnabled: Boolean,
    ): List<BannerModel> =
        models.filter { banner ->
            banner.bannerId != CYBER_AUTHENTICATOR_BANNER_ID || authenticatorEnabled
        }

    // Retries retryable errors up to three times after a delay and wraps the final error for the UI.
    private suspend inline fun <T> callWithRetry(block: () -> T): T {
        // The same delay is used before every retry; it does not grow.
        val retryDelay = RetryDelays.defaultDelayMillis()
        val maxRetries = 3L
        var attempt = 0
        var shouldTry = true
        var lastError: Throwable? = null
        while (shouldTry) {
            try {
                return block()
            } catch (throwable: Throwable) {
                when {
                    // Checked before the retryable branch, so a missing network fails at once and
                    // is never retried.
                    isNetworkNotAvailable(throwable) -> {
                        lastError = NetworkNotAvailableException(throwable)
                        shouldTry = false
                    }
                    isRetryable(throwable) -> {
                        // attempt moves from 0 to 3 across retries. When attempt is 3, 3 < 3 is
                        // false, so block runs at most four times in all before
                        // RetryOnErrorException is set.
                        shouldTry = attempt < maxRetries
                        attempt++
                        if (shouldTry) {
                            delay(retryDelay)
                        } else {
                            lastError = RetryOnErrorException(throwable)
                        }
                    }
                    // Client errors are checked only after the retryable branch, so an error
                    // matching both is retried.
                    isClientError(throwable) -> {
                        lastError = ClientThrowable(throwable)
                        shouldTry = false
                    }
                    else -> {
                        // Any other error is rethrown unwrapped after the first failure.
                        lastError = throwable
                        shouldTry = false
                    }
                }
            }
        }
        // Every branch that ends the loop sets lastError, so the fallback exception serves only as
        // a non-null default.
        throw lastError ?: IllegalStateException("Unexpected error")
    }

    companion object {
        /**
         * The id of the banner that the list paths drop unless the authenticator is enabled.
         */
        private const val CYBER_AUTHENTICATOR_BANNER_ID = 1237
    }
}
