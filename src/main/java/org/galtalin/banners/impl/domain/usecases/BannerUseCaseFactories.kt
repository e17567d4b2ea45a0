/*
 * Wires the banner use cases for injection. Each class holds the providers of one use case's
 * dependencies, its static create only stores them, and get() asks each provider for a value when
 * it is called and hands the values to the use case's constructor. The factories group by what
 * they read: the banners repository with the developer settings and the end point, the banners
 * repository alone, the cyber banners repository, the partners' repository, or the currency rate
 * repository.
 */
package org.galtalin.banners.impl.domain.usecases

import app.settings2.DebugSettings
import bannerrepositories.CurrencyRateRepository
import bannerrepositories.CyberGamesBannerRepository
import bannerrepositories.PartnersBannerRepository
import bannersdomain.BannersRepository
import dagger.internal.Factory
import endpoints.ApiEndPoint
import javax.inject.Provider

// The banners component's factories of its use cases, kept by hand as Dagger would generate them:
// each get() builds a new use case from its providers.

class GetOneXGamesBannerListUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetOneXGamesBannerListUseCase> {
    /**
     * GetOneXGamesBannerListUseCase takes a () -> String, not an ApiEndPoint. The end point
     * fetched here is therefore passed as a bound reference to its invoke: the instance is fixed
     * at get(), and the address is read from it again on each use case call.
     */
    override fun get() = GetOneXGamesBannerListUseCase(repository.get(), debugSettings.get(), apiEndPoint.get()::invoke)

    companion object {
        // @JvmStatic also puts create on the factory class itself, so Java callers can write
        // GetOneXGamesBannerListUseCaseFactory.create(...) without going through Companion.
        // Nothing is resolved until get().
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetOneXGamesBannerListUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

/**
 * This has the same shape as the in-house games' factory, because its use case also takes the base
 * address as a function.
 */
class GetAggregatorBannerListUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetAggregatorBannerListUseCase> {
    /**
     * If apiEndPoint.get() returns an end point E, then each baseUrl() call inside the use case
     * calls E(), so the address is read on every request and not once here.
     */
    override fun get() = GetAggregatorBannerListUseCase(repository.get(), debugSettings.get(), apiEndPoint.get()::invoke)

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetAggregatorBannerListUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

class GetPopularBannerListUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetPopularBannerListUseCase> {
    /**
     * This is the third and last factory that binds the end point's invoke. Its use case's
     * constructor takes () -> String as well.
     */
    override fun get() = GetPopularBannerListUseCase(repository.get(), debugSettings.get(), apiEndPoint.get()::invoke)

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetPopularBannerListUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

class GetAllBannerListUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetAllBannerListUseCase> {
    /**
     * Unlike the three factories above, this passes the ApiEndPoint itself.
     * GetAllBannerListUseCase calls it on each invoke, so no method reference is needed.
     */
    override fun get() = GetAllBannerListUseCase(repository.get(), debugSettings.get(), apiEndPoint.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetAllBannerListUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

class GetCyberGamesBannerListUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetCyberGamesBannerListUseCase> {
    /**
     * The end point is passed as is. The cyber use case calls it on each request, together with
     * isServerTest().
     */
    override fun get() = GetCyberGamesBannerListUseCase(repository.get(), debugSettings.get(), apiEndPoint.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetCyberGamesBannerListUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

class GetSpecialEventBannerUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetSpecialEventBannerUseCase> {
    /**
     * This is built the same way as the all-banners factory. A new GetSpecialEventBannerUseCase is
     * made on every get().
     */
    override fun get() = GetSpecialEventBannerUseCase(repository.get(), debugSettings.get(), apiEndPoint.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetSpecialEventBannerUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

class GetTopBannerUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetTopBannerUseCase> {
    /**
     * The providers are asked on every get(), so whether two top-banner use cases share one
     * repository depends on the provider's scope, not on this factory.
     */
    override fun get() = GetTopBannerUseCase(repository.get(), debugSettings.get(), apiEndPoint.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetTopBannerUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

class GetBannerModelListUseCaseFactory(
    private val repository: Provider<out BannersRepository>,
    private val debugSettings: Provider<out DebugSettings>,
    private val apiEndPoint: Provider<out ApiEndPoint>,
) : Factory<GetBannerModelListUseCase> {
    /**
     * This builds the use case that returns CyberGameBanners grouped by game rather than flat
     * BannerModel lists. Its dependencies are the same three.
     */
    override fun get() = GetBannerModelListUseCase(repository.get(), debugSettings.get(), apiEndPoint.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>, debugSettings: Provider<out DebugSettings>, apiEndPoint: Provider<out ApiEndPoint>) =
            GetBannerModelListUseCaseFactory(repository, debugSettings, apiEndPoint)
    }
}

/**
 * The cache factories need only the repository provider, because their use cases just delegate to
 * BannersRepository.
 */
class BannersCacheUseCaseImplFactory(private val repository: Provider<out BannersRepository>) : Factory<BannersCacheUseCaseImpl> {
    override fun get() = BannersCacheUseCaseImpl(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>) = BannersCacheUseCaseImplFactory(repository)
    }
}

class BannersSettingsUseCaseImplFactory(private val repository: Provider<out BannersRepository>) : Factory<BannersSettingsUseCaseImpl> {
    /**
     * This builds the use case that calls resetBannerCache. The one above calls clearBannerCache,
     * so the two factories are not interchangeable.
     */
    override fun get() = BannersSettingsUseCaseImpl(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>) = BannersSettingsUseCaseImplFactory(repository)
    }
}

class BannersStateUseCaseImplFactory(private val repository: Provider<out BannersRepository>) : Factory<BannersStateUseCaseImpl> {
    /**
     * This builds the use case that answers whether banners are cached, read through
     * hasCachedBanners on each call.
     */
    override fun get() = BannersStateUseCaseImpl(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out BannersRepository>) = BannersStateUseCaseImplFactory(repository)
    }
}

class BannerTypeUseCaseFactory(private val repository: Provider<out CyberGamesBannerRepository>) : Factory<BannerTypeUseCase> {
    /**
     * The cyber banners repository is used from here on. This use case saves banners under a type
     * list, and the two factories below read them.
     */
    override fun get() = BannerTypeUseCase(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out CyberGamesBannerRepository>) = BannerTypeUseCaseFactory(repository)
    }
}

class GetExpiredBannerUseCaseFactory(private val repository: Provider<out CyberGamesBannerRepository>) : Factory<GetExpiredBannerUseCase> {
    /**
     * Only the repository is passed, so the use case keeps its default clock,
     * System::currentTimeMillis. The age of kept banners is then measured against the device's
     * wall time.
     */
    override fun get() = GetExpiredBannerUseCase(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out CyberGamesBannerRepository>) = GetExpiredBannerUseCaseFactory(repository)
    }
}

class GetCachedCyberGamesBannersUseCaseImplFactory(private val repository: Provider<out CyberGamesBannerRepository>) : Factory<GetCachedCyberGamesBannersUseCaseImpl> {
    /**
     * Whether this use case sees what BannerTypeUseCase saved depends on the provider handing out
     * the same repository instance. These factories do not decide that.
     */
    override fun get() = GetCachedCyberGamesBannersUseCaseImpl(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out CyberGamesBannerRepository>) = GetCachedCyberGamesBannersUseCaseImplFactory(repository)
    }
}

class SavePartnersBannerListUseCaseFactory(private val repository: Provider<out PartnersBannerRepository>) : Factory<SavePartnersBannerListUseCase> {
    /**
     * The partners' factories take a PartnersBannerRepository provider, a different one from the
     * cyber banners repository above.
     */
    override fun get() = SavePartnersBannerListUseCase(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out PartnersBannerRepository>) = SavePartnersBannerListUseCaseFactory(repository)
    }
}

class GetPartnersCacheBannerListUseCaseFactory(private val repository: Provider<out PartnersBannerRepository>) : Factory<GetPartnersCacheBannerListUseCase> {
    /**
     * The cache age is not fixed here. The use case takes cacheTimeMs on each call and passes it
     * to the repository.
     */
    override fun get() = GetPartnersCacheBannerListUseCase(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out PartnersBannerRepository>) = GetPartnersCacheBannerListUseCaseFactory(repository)
    }
}

class GetCurrencyRateUseCaseImplFactory(private val repository: Provider<out CurrencyRateRepository>) : Factory<GetCurrencyRateUseCaseImpl> {
    /**
     * The last factory reads only the currency rate repository, which none of the others use.
     */
    override fun get() = GetCurrencyRateUseCaseImpl(repository.get())

    companion object {
        @JvmStatic fun create(repository: Provider<out CurrencyRateRepository>) = GetCurrencyRateUseCaseImplFactory(repository)
    }
}
