/*
 * Turns the banner use cases into the scenario interfaces that callers use, so a caller passes
 * only what differs per list: a type, a list of types, an id or an age. Most scenarios are a
 * single forwarding call. The adapter-row scenario reuses the whole-list scenario and groups its
 * result. The cyber model scenarios hand what they load to BannerTypeUseCase with the types. The
 * action-banner scenario filters its list and turns failures into an empty list, and the
 * tournament scenario moves its read to the IO dispatcher.
 */
package org.galtalin.banners.impl.domain.scenarios

import authorization.GetAuthorizationStateUseCase
import bannermodels.BannerCategory
import bannermodels.BannerUi
import bannermodels.BannersResult
import bannermodels.CyberGameBanners
import bannerscenarios.GetActionBannerListScenario
import bannerscenarios.GetAggregatorBannerListByTypeScenario
import bannerscenarios.GetAggregatorTournamentBannerListScenario
import bannerscenarios.GetAllBannerListScenario
import bannerscenarios.GetBannerAdapterItemListScenario
import bannerscenarios.GetBannerByIdScenario
import bannerscenarios.GetCyberGamesBannerListScenario
import bannerscenarios.GetCyberGamesBannerModelListByTypeScenario
import bannerscenarios.GetExpiredCyberGameBannerModelListScenario
import bannerscenarios.GetSpecialEventBannerListScenario
import bannerscenarios.GetTopBannerListScenario
import coroutines.CoroutineDispatchers
import geo.GetCurrentCountryIdUseCase
import kotlinx.coroutines.withContext
import org.galtalin.banners.api.domain.models.AggregatorBannerType
import org.galtalin.banners.api.domain.models.BannerActionType
import org.galtalin.banners.api.domain.models.BannerModel
import org.galtalin.banners.impl.domain.usecases.BannerTypeUseCase
import org.galtalin.banners.impl.domain.usecases.GetAggregatorBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.GetAllBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.GetBannerByIdUseCase
import org.galtalin.banners.impl.domain.usecases.GetBannerModelListUseCase
import org.galtalin.banners.impl.domain.usecases.GetCyberGamesBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.GetExpiredBannerUseCase
import org.galtalin.banners.impl.domain.usecases.GetOneXGamesBannerListUseCase
import org.galtalin.banners.impl.domain.usecases.GetSpecialEventBannerUseCase
import org.galtalin.banners.impl.domain.usecases.GetTopBannerUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import services.GetServiceUseCase

// The banners component's list scenarios: each reads the user's country and the remote config's
// banner flag (the authenticator's banner) on every call and passes them to its use case.

/** The whole list and the banner types. */
class GetAllBannerListScenarioImpl(
    private val getAllBannerListUseCase: GetAllBannerListUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : GetAllBannerListScenario {
    /**
     * Arguments are evaluated left to right, so the country is read before the remote config; if
     * either read throws, the use case is never called.
     */
    override suspend fun invoke(): BannersResult =
        getAllBannerListUseCase(getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
}

/** The whole list as rows: one a banner type of the back end's (in its order) that lists banners, named as the back end names it. */
class GetBannerAdapterItemListScenarioImpl(
    getAllBannerListUseCase: GetAllBannerListUseCase,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : GetBannerAdapterItemListScenario {
    /**
     * A private whole-list scenario built over the same three use cases, so the rows come from
     * exactly the request the whole list makes.
     */
    private val getAllBannerListScenario = GetAllBannerListScenarioImpl(getAllBannerListUseCase, getRemoteConfigUseCase, getCurrentCountryIdUseCase)

    override suspend fun invoke(): List<BannerUi> {
        val all = getAllBannerListScenario()
        // Example: types (1, "Popular") and (3, "News"), with banner b1 under [1], b2 under [1, 3]
        // and b3 under [5], give Popular [b1, b2] and News [b2]; b3 is in no row, a type with no
        // banners is dropped, and banners keep the list's order.
        return all.bannerTypes
            .map { type -> BannerUi(BannerCategory(type.id, type.name), all.banners.filter { type.id in it.types }) }
            .filter { it.banners.isNotEmpty() }
    }
}

class GetTopBannerListScenarioImpl(
    private val getTopBannerUseCase: GetTopBannerUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetTopBannerListScenario {
    override suspend fun invoke(): List<BannerModel> =
        getTopBannerUseCase(getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
}

class GetSpecialEventBannerListScenarioImpl(
    private val getSpecialEventBannerUseCase: GetSpecialEventBannerUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetSpecialEventBannerListScenario {
    override suspend fun invoke(eventBannerType: Int): List<BannerModel> =
        getSpecialEventBannerUseCase(eventBannerType, getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
}

class GetAggregatorBannerListByTypeScenarioImpl(
    private val getAggregatorBannerListUseCase: GetAggregatorBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetAggregatorBannerListByTypeScenario {
    /**
     * The caller's type goes last; the tournament scenario below makes the same call with
     * CATEGORY_GENERAL fixed.
     */
    override suspend fun invoke(type: AggregatorBannerType): List<BannerModel> =
        getAggregatorBannerListUseCase(getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners, type)
}

/** The banners over the casino's tournaments: the casino's general list, read on the IO dispatcher. */
class GetAggregatorTournamentBannerListScenarioImpl(
    private val getAggregatorBannerListUseCase: GetAggregatorBannerListUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : GetAggregatorTournamentBannerListScenario {
    /**
     * The country and remote config reads also run on the IO dispatcher, and the caller suspends
     * until the list is back on its own context.
     */
    override suspend fun invoke(): List<BannerModel> = withContext(dispatchers.io()) {
        getAggregatorBannerListUseCase(
            getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners, AggregatorBannerType.CATEGORY_GENERAL,
        )
    }
}

class GetCyberGamesBannerListScenarioImpl(
    private val getCyberGamesBannerListUseCase: GetCyberGamesBannerListUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : GetCyberGamesBannerListScenario {
    override suspend fun invoke(types: List<Int>): List<BannerModel> =
        getCyberGamesBannerListUseCase(types, getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
}

/** The cyber section's banners grouped by game, kept under the types they were loaded for. */
class GetCyberGamesBannerModelListByTypeScenarioImpl(
    private val getBannerModelListUseCase: GetBannerModelListUseCase,
    private val bannerTypeUseCase: BannerTypeUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : GetCyberGamesBannerModelListByTypeScenario {
    /**
     * also hands the loaded list to bannerTypeUseCase and returns it unchanged; if the load
     * throws, nothing is handed on.
     */
    override suspend fun invoke(types: List<Int>): List<CyberGameBanners> =
        getBannerModelListUseCase(types, getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
            .also { bannerTypeUseCase(types, it) }
}

/** The kept cyber banners of the types while younger than the age given; once expired (or never kept) loaded and kept again. */
class GetExpiredCyberGameBannerModelListScenarioImpl(
    private val getBannerModelListUseCase: GetBannerModelListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val bannerTypeUseCase: BannerTypeUseCase,
    private val getExpiredBannerUseCase: GetExpiredBannerUseCase,
) : GetExpiredCyberGameBannerModelListScenario {
    /**
     * A non-null list from getExpiredBannerUseCase is returned as it is, and the elvis keeps the
     * country and remote config unread; only on null is the list loaded and handed to
     * bannerTypeUseCase.
     */
    override suspend fun invoke(types: List<Int>, maxAgeMs: Long): List<CyberGameBanners> =
        getExpiredBannerUseCase(types, maxAgeMs)
            ?: getBannerModelListUseCase(types, getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
                .also { bannerTypeUseCase(types, it) }
}

class GetBannerByIdScenarioImpl(
    private val getBannerByIdUseCase: GetBannerByIdUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) : GetBannerByIdScenario {
    /**
     * Only the id and the country are sent; this scenario reads no remote config flag.
     */
    override suspend fun getBanner(bannerId: Int): BannerModel = getBannerByIdUseCase(bannerId, getCurrentCountryIdUseCase())
}

/**
 * The in-house games' banners whose tap leads somewhere; a guest gets none that opens an in-house
 * game (those need an account). A list that can't be read is reported through [errorHandler] and
 * leaves no banners.
 */
class GetActionBannerListScenarioImpl(
    private val getOneXGamesBannerListUseCase: GetOneXGamesBannerListUseCase,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val errorHandler: ErrorHandler,
    private val getServiceUseCase: GetServiceUseCase,
    private val resourceManager: ResourceManager,
    private val getAuthorizationStateUseCase: GetAuthorizationStateUseCase,
) : GetActionBannerListScenario {
    /**
     * runCatching also covers the authorization, country and remote config reads, not just the
     * list request.
     */
    override suspend fun invoke(): List<BannerModel> = runCatching {
        // The state is read once before the request, so every banner in the list is filtered
        // against the same state.
        val authorized = getAuthorizationStateUseCase()
        // Example: a guest with banners opening a game (ACTION_ONE_X_GAME), a url and nothing
        // (ACTION_NONE) keeps only the url one; a signed-in user keeps the game and the url ones.
        getOneXGamesBannerListUseCase(getCurrentCountryIdUseCase(), getRemoteConfigUseCase().hasLocalizedPartnersBanners)
            .filter { it.action && (authorized || it.actionType != BannerActionType.ACTION_ONE_X_GAME) }
    }.getOrElse { error ->
        if (error is kotlinx.coroutines.CancellationException) throw error
        // Cancellation is rethrown above so that a cancelled caller stops instead of getting an
        // empty list; every other error is reported and gives an empty list.
        errorHandler.handleError(error)
        emptyList()
    }
}
