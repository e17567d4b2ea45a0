/*
 * Thin use cases over the banner repositories. The ones that load pass the country, the
 * authenticator flag, the developer test-server switch and the current end point to
 * BannersRepository. The rest clear or query its cache, keep and read cyber banners by their type
 * list, or read currency rates. GetExpiredBannerUseCase is the only one with logic of its own: an
 * age check on the cyber banners that were kept.
 */
package org.galtalin.banners.impl.domain.usecases

import app.settings2.DebugSettings
import bannermodels.BannersResult
import bannermodels.CyberGameBanners
import bannerrepositories.CurrencyRateRepository
import bannerrepositories.CyberGamesBannerRepository
import bannersdomain.BannersRepository
import bannerusecases.BannersCacheUseCase
import bannerusecases.BannersSettingsUseCase
import bannerusecases.BannersStateUseCase
import bannerusecases.GetCachedCyberGamesBannersUseCase
import bannerusecases.GetCurrencyRateUseCase
import endpoints.ApiEndPoint
import org.galtalin.banners.api.domain.models.BannerModel

/** The banner types and the whole list: test banners while the developer settings point at the test server. */
class GetAllBannerListUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
) {
    /**
     * isServerTest() and apiEndPoint() are read on each call, not at construction, so a change of
     * the developer server or the end point applies from the next call on.
     */
    suspend operator fun invoke(countryId: Int, authenticatorEnabled: Boolean): BannersResult =
        repository.getAllBannerList(countryId, authenticatorEnabled, debugSettings.isServerTest(), apiEndPoint())
}

/** The top banners. */
class GetTopBannerUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
) {
    suspend operator fun invoke(countryId: Int, authenticatorEnabled: Boolean): List<BannerModel> =
        repository.getTopBannerList(countryId, authenticatorEnabled, debugSettings.isServerTest(), apiEndPoint())
}

/** The banners of a special event's banner type. */
class GetSpecialEventBannerUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
) {
    suspend operator fun invoke(type: Int, countryId: Int, authenticatorEnabled: Boolean): List<BannerModel> =
        repository.getSpecialEventBannerList(type, countryId, authenticatorEnabled, debugSettings.isServerTest(), apiEndPoint())
}

/** The cyber section's banners listed under any of the types given. */
class GetCyberGamesBannerListUseCase(
    private val repository: BannersRepository,
    private val debugSettings: DebugSettings,
    private val apiEndPoint: ApiEndPoint,
) {
    suspend operator fun invoke(types: List<Int>, countryId: Int, authenticatorEnabled: Boolean): List<BannerModel> =
        repository.getCyberBanners(types, countryId, authenticatorEnabled, debugSettings.isServerTest(), apiEndPoint())
}

class BannersCacheUseCaseImpl(private val repository: BannersRepository) : BannersCacheUseCase {
    /**
     * This delegates to clearBannerCache, while BannersSettingsUseCaseImpl below calls
     * resetBannerCache, so the two use cases reach different repository methods.
     */
    override fun invoke() = repository.clearBannerCache()
}

class BannersSettingsUseCaseImpl(private val repository: BannersRepository) : BannersSettingsUseCase {
    override fun invoke() = repository.resetBannerCache()
}

class BannersStateUseCaseImpl(private val repository: BannersRepository) : BannersStateUseCase {
    override fun invoke(): Boolean = repository.hasCachedBanners()
}

/** Keeps the cyber section's banners under the banner types they were loaded for. */
class BannerTypeUseCase(private val repository: CyberGamesBannerRepository) {
    /**
     * The type list is the key the banners are saved under. The getters below look them up by a
     * type list as well, and which lists match is for the repository to decide.
     */
    operator fun invoke(types: List<Int>, banners: List<CyberGameBanners>) = repository.saveBanners(types, banners)
}

/** The cyber section's banners kept under [types] while younger than the age given (ms); null once expired or never kept. */
class GetExpiredBannerUseCase(
    private val repository: CyberGamesBannerRepository,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    /**
     * With savedAt 1000 and a clock at 6000, a maxAgeMs of 5000 gives 5000 <= 5000 and the banners
     * are returned. At 6001 the result is null, so the limit is inclusive.
     */
    operator fun invoke(types: List<Int>, maxAgeMs: Long): List<CyberGameBanners>? {
        // If nothing was saved under these types, the result is null and the banners are never
        // read.
        val savedAt = repository.getSavedAt(types) ?: return null
        // getBanners can still return null within the age. A clock earlier than savedAt gives a
        // negative age, which counts as fresh.
        return if (clock() - savedAt <= maxAgeMs) repository.getBanners(types) else null
    }
}

class GetCachedCyberGamesBannersUseCaseImpl(private val repository: CyberGamesBannerRepository) : GetCachedCyberGamesBannersUseCase {
    /**
     * There is no age check here, and orEmpty turns "nothing kept" into an empty list, so callers
     * cannot tell banners never saved from banners saved empty.
     */
    override fun invoke(types: List<Int>): List<CyberGameBanners> = repository.getBanners(types).orEmpty()
}

class GetCurrencyRateUseCaseImpl(private val repository: CurrencyRateRepository) : GetCurrencyRateUseCase {
    /**
     * The ISO codes pass through unchanged, and the rate is whatever the repository gives for
     * fromIso to toIso.
     */
    override suspend fun invoke(fromIso: String, toIso: String): Double = repository.getCurrencyRate(fromIso, toIso)
}
