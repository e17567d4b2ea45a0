/*
 * Builds each banner list scenario on request from Dagger providers, one factory per scenario,
 * each with a static create that only wraps the constructor. In each constructor here every
 * parameter has its own type, so passing providers in the wrong order fails to compile instead of
 * silently swapping them. Each get() asks its providers again, so whether use cases are shared
 * depends on the providers' scopes.
 */
package org.galtalin.banners.impl.domain.scenarios

import authorization.GetAuthorizationStateUseCase
import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import geo.GetCurrentCountryIdUseCase
import javax.inject.Provider
import org.galtalin.banners.impl.domain.usecases.*
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import services.GetServiceUseCase

// The banners component's factories of its scenarios, kept by hand as Dagger would generate them:
// each get() builds a new scenario from its providers, in its constructor's order.

class GetActionBannerListScenarioImpl_Factory(
    private val oneX: Provider<out GetOneXGamesBannerListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val err: Provider<out ErrorHandler>,
    private val svc: Provider<out GetServiceUseCase>,
    private val res: Provider<out ResourceManager>,
    private val auth: Provider<out GetAuthorizationStateUseCase>,
) : Factory<GetActionBannerListScenarioImpl> {
    /**
     * Seven providers in the scenario's order: list use case, country, remote config, error
     * handler, service use case, resource manager and authorization state; the error handler given
     * here is the one that later reports failed reads.
     */
    override fun get() = GetActionBannerListScenarioImpl(oneX.get(), country.get(), remote.get(), err.get(), svc.get(), res.get(), auth.get())

    companion object {
        // @JvmStatic makes create a static method on the factory class for Java callers; it adds
        // nothing over the constructor.
        @JvmStatic fun create(oneX: Provider<out GetOneXGamesBannerListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>, err: Provider<out ErrorHandler>, svc: Provider<out GetServiceUseCase>, res: Provider<out ResourceManager>, auth: Provider<out GetAuthorizationStateUseCase>) = GetActionBannerListScenarioImpl_Factory(oneX, country, remote, err, svc, res, auth)
    }
}

/**
 * Each field is a Provider<out T>, so a provider of a subtype of the use case also fits.
 */
class GetAggregatorBannerListByTypeScenarioImpl_Factory(
    private val agg: Provider<out GetAggregatorBannerListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetAggregatorBannerListByTypeScenarioImpl> {
    /**
     * Country comes before remote config, as in the scenario's constructor; the banner type is not
     * a dependency but an argument of each invoke.
     */
    override fun get() = GetAggregatorBannerListByTypeScenarioImpl(agg.get(), country.get(), remote.get())

    companion object {
        // create takes the providers in the constructor's order and returns a new factory on every
        // call; no factory is kept.
        @JvmStatic fun create(agg: Provider<out GetAggregatorBannerListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetAggregatorBannerListByTypeScenarioImpl_Factory(agg, country, remote)
    }
}

class GetAggregatorBannerListByCategoryScenarioImpl_Factory(
    private val agg: Provider<out GetAggregatorBannerListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val disp: Provider<out CoroutineDispatchers>,
) : Factory<GetAggregatorBannerListByCategoryScenarioImpl> {
    /**
     * Builds the by-category scenario from the aggregator list use case, country, remote config
     * and the coroutine dispatchers, in that order.
     */
    override fun get() = GetAggregatorBannerListByCategoryScenarioImpl(agg.get(), country.get(), remote.get(), disp.get())

    companion object {
        @JvmStatic fun create(agg: Provider<out GetAggregatorBannerListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>, disp: Provider<out CoroutineDispatchers>) = GetAggregatorBannerListByCategoryScenarioImpl_Factory(agg, country, remote, disp)
    }
}

class GetAllBannerListScenarioImpl_Factory(
    private val all: Provider<out GetAllBannerListUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
) : Factory<GetAllBannerListScenarioImpl> {
    /**
     * The whole-list scenario takes remote config before country, the reverse of most scenarios
     * here, so the providers follow that order.
     */
    override fun get() = GetAllBannerListScenarioImpl(all.get(), remote.get(), country.get())

    companion object {
        // The same order as the constructor: use case, remote config, country.
        @JvmStatic fun create(all: Provider<out GetAllBannerListUseCase>, remote: Provider<out GetRemoteConfigUseCase>, country: Provider<out GetCurrentCountryIdUseCase>) = GetAllBannerListScenarioImpl_Factory(all, remote, country)
    }
}

class GetBannerAdapterItemListScenarioImpl_Factory(
    private val all: Provider<out GetAllBannerListUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
) : Factory<GetBannerAdapterItemListScenarioImpl> {
    /**
     * Hands the same three use cases to the adapter scenario, which builds its own whole-list
     * scenario from them; no whole-list scenario is injected.
     */
    override fun get() = GetBannerAdapterItemListScenarioImpl(all.get(), remote.get(), country.get())

    companion object {
        @JvmStatic fun create(all: Provider<out GetAllBannerListUseCase>, remote: Provider<out GetRemoteConfigUseCase>, country: Provider<out GetCurrentCountryIdUseCase>) = GetBannerAdapterItemListScenarioImpl_Factory(all, remote, country)
    }
}

class GetBannerByIdScenarioImpl_Factory(
    private val byId: Provider<out GetBannerByIdUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
) : Factory<GetBannerByIdScenarioImpl> {
    /**
     * Only two providers: reading one banner by id needs the country but no remote config flag.
     */
    override fun get() = GetBannerByIdScenarioImpl(byId.get(), country.get())

    companion object {
        // Calling get() twice gives two scenarios; nothing here keeps the first.
        @JvmStatic fun create(byId: Provider<out GetBannerByIdUseCase>, country: Provider<out GetCurrentCountryIdUseCase>) = GetBannerByIdScenarioImpl_Factory(byId, country)
    }
}

class GetCyberGamesBannerListScenarioImpl_Factory(
    private val cyber: Provider<out GetCyberGamesBannerListUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
) : Factory<GetCyberGamesBannerListScenarioImpl> {
    /**
     * Remote config comes before country, matching GetCyberGamesBannerListScenarioImpl; the banner
     * types arrive with each call.
     */
    override fun get() = GetCyberGamesBannerListScenarioImpl(cyber.get(), remote.get(), country.get())

    companion object {
        @JvmStatic fun create(cyber: Provider<out GetCyberGamesBannerListUseCase>, remote: Provider<out GetRemoteConfigUseCase>, country: Provider<out GetCurrentCountryIdUseCase>) = GetCyberGamesBannerListScenarioImpl_Factory(cyber, remote, country)
    }
}

class GetOneXGamesBannerListScenarioImpl_Factory(
    private val oneX: Provider<out GetOneXGamesBannerListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetOneXGamesBannerListScenarioImpl> {
    /**
     * Builds the games' banner list scenario from its use case, country and remote config
     * providers.
     */
    override fun get() = GetOneXGamesBannerListScenarioImpl(oneX.get(), country.get(), remote.get())

    companion object {
        @JvmStatic fun create(oneX: Provider<out GetOneXGamesBannerListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetOneXGamesBannerListScenarioImpl_Factory(oneX, country, remote)
    }
}

class GetPopularBannerListScenarioImpl_Factory(
    private val popular: Provider<out GetPopularBannerListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetPopularBannerListScenarioImpl> {
    /**
     * The same three-provider shape for the popular banner list, with country ahead of remote
     * config.
     */
    override fun get() = GetPopularBannerListScenarioImpl(popular.get(), country.get(), remote.get())

    companion object {
        @JvmStatic fun create(popular: Provider<out GetPopularBannerListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetPopularBannerListScenarioImpl_Factory(popular, country, remote)
    }
}

class GetSpecialEventBannerListScenarioImpl_Factory(
    private val special: Provider<out GetSpecialEventBannerUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetSpecialEventBannerListScenarioImpl> {
    /**
     * The event banner type is an invoke argument, so the factory needs only the use case, country
     * and remote config.
     */
    override fun get() = GetSpecialEventBannerListScenarioImpl(special.get(), country.get(), remote.get())

    companion object {
        @JvmStatic fun create(special: Provider<out GetSpecialEventBannerUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetSpecialEventBannerListScenarioImpl_Factory(special, country, remote)
    }
}

class GetTopBannerListScenarioImpl_Factory(
    private val top: Provider<out GetTopBannerUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetTopBannerListScenarioImpl> {
    /**
     * Top banners take their use case, country and remote config in the constructor's order.
     */
    override fun get() = GetTopBannerListScenarioImpl(top.get(), country.get(), remote.get())

    companion object {
        @JvmStatic fun create(top: Provider<out GetTopBannerUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetTopBannerListScenarioImpl_Factory(top, country, remote)
    }
}

class GetBannerListByTypeScenarioImpl_Factory(
    private val list: Provider<out GetBannerListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetBannerListByTypeScenarioImpl> {
    /**
     * Builds the by-type list scenario over the general banner list use case, with country and
     * remote config.
     */
    override fun get() = GetBannerListByTypeScenarioImpl(list.get(), country.get(), remote.get())

    companion object {
        @JvmStatic fun create(list: Provider<out GetBannerListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetBannerListByTypeScenarioImpl_Factory(list, country, remote)
    }
}

/**
 * This factory and the expired one share the model, type, country and remote config providers, but
 * in different orders, each following its own scenario.
 */
class GetCyberGamesBannerModelListByTypeScenarioImpl_Factory(
    private val model: Provider<out GetBannerModelListUseCase>,
    private val btype: Provider<out BannerTypeUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
) : Factory<GetCyberGamesBannerModelListByTypeScenarioImpl> {
    /**
     * BannerTypeUseCase comes second, before country and remote config, matching the scenario that
     * hands each loaded list to it.
     */
    override fun get() = GetCyberGamesBannerModelListByTypeScenarioImpl(model.get(), btype.get(), country.get(), remote.get())

    companion object {
        @JvmStatic fun create(model: Provider<out GetBannerModelListUseCase>, btype: Provider<out BannerTypeUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>) = GetCyberGamesBannerModelListByTypeScenarioImpl_Factory(model, btype, country, remote)
    }
}

class GetExpiredCyberGameBannerModelListScenarioImpl_Factory(
    private val model: Provider<out GetBannerModelListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val btype: Provider<out BannerTypeUseCase>,
    private val expired: Provider<out GetExpiredBannerUseCase>,
) : Factory<GetExpiredCyberGameBannerModelListScenarioImpl> {
    /**
     * Five providers; the expired-banner use case comes last, and the scenario asks it first on
     * every call before falling back to a load.
     */
    override fun get() = GetExpiredCyberGameBannerModelListScenarioImpl(model.get(), country.get(), remote.get(), btype.get(), expired.get())

    companion object {
        // The static create for the expired scenario mirrors the constructor's five-provider
        // order.
        @JvmStatic fun create(model: Provider<out GetBannerModelListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>, btype: Provider<out BannerTypeUseCase>, expired: Provider<out GetExpiredBannerUseCase>) = GetExpiredCyberGameBannerModelListScenarioImpl_Factory(model, country, remote, btype, expired)
    }
}

class GetPartnersBannerListScenarioImpl_Factory(
    private val model: Provider<out GetBannerModelListUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val save: Provider<out SavePartnersBannerListUseCase>,
    private val cache: Provider<out GetPartnersCacheBannerListUseCase>,
) : Factory<GetPartnersBannerListScenarioImpl> {
    /**
     * Besides loading, the partners scenario gets use cases to save a list and to read the cached
     * one, passed after country and remote config.
     */
    override fun get() = GetPartnersBannerListScenarioImpl(model.get(), country.get(), remote.get(), save.get(), cache.get())

    companion object {
        // create passes the save and cache providers last, as the constructor expects.
        @JvmStatic fun create(model: Provider<out GetBannerModelListUseCase>, country: Provider<out GetCurrentCountryIdUseCase>, remote: Provider<out GetRemoteConfigUseCase>, save: Provider<out SavePartnersBannerListUseCase>, cache: Provider<out GetPartnersCacheBannerListUseCase>) = GetPartnersBannerListScenarioImpl_Factory(model, country, remote, save, cache)
    }
}

/**
 * Three providers only; unlike the partners list factory it gets no save or cache use case.
 */
class GetPartnersTeamInfoBannerModelListScenarioImpl_Factory(
    private val model: Provider<out GetBannerModelListUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
) : Factory<GetPartnersTeamInfoBannerModelListScenarioImpl> {
    /**
     * Remote config comes before country here, the reverse of the partners factory above with the
     * same model use case.
     */
    override fun get() = GetPartnersTeamInfoBannerModelListScenarioImpl(model.get(), remote.get(), country.get())

    companion object {
        @JvmStatic fun create(model: Provider<out GetBannerModelListUseCase>, remote: Provider<out GetRemoteConfigUseCase>, country: Provider<out GetCurrentCountryIdUseCase>) = GetPartnersTeamInfoBannerModelListScenarioImpl_Factory(model, remote, country)
    }
}

/**
 * Only this factory and the by-category one take a dispatchers provider.
 */
class GetAggregatorTournamentBannerListScenarioImpl_Factory(
    private val agg: Provider<out GetAggregatorBannerListUseCase>,
    private val remote: Provider<out GetRemoteConfigUseCase>,
    private val disp: Provider<out CoroutineDispatchers>,
    private val country: Provider<out GetCurrentCountryIdUseCase>,
) : Factory<GetAggregatorTournamentBannerListScenarioImpl> {
    /**
     * Dispatchers sit third, between remote config and country, matching the tournament scenario,
     * which runs its read on the IO dispatcher.
     */
    override fun get() = GetAggregatorTournamentBannerListScenarioImpl(agg.get(), remote.get(), disp.get(), country.get())

    companion object {
        // The argument order of create matches the fields and the constructor: use case, remote
        // config, dispatchers, country.
        @JvmStatic fun create(agg: Provider<out GetAggregatorBannerListUseCase>, remote: Provider<out GetRemoteConfigUseCase>, disp: Provider<out CoroutineDispatchers>, country: Provider<out GetCurrentCountryIdUseCase>) = GetAggregatorTournamentBannerListScenarioImpl_Factory(agg, remote, disp, country)
    }
}
