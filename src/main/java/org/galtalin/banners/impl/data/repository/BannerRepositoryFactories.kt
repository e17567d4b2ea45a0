/*
 * Dagger factories for the banner repositories. Each factory keeps one Provider per constructor
 * argument, and get() asks every provider again, so whether a dependency is shared depends on that
 * provider, not on the factory. create is a static way to build a factory from the same providers.
 */
package org.galtalin.banners.impl.data.repository

import bannerdatasources.BannerLocalDataSource
import bannerdatasources.BannersRemoteDataSource
import bannerdatasources.CurrencyRateRemoteDataSource
import bannerdatasources.CyberGamesBannerLocalDataSource
import bannerdatasources.PartnersBannerLocalDataSource
import dagger.internal.Factory
import javax.inject.Provider
import requestparams.RequestParamsDataSource
import settings.ApplicationSettingsDataSource

class BannersRepositoryImpl_Factory(
    private val remote: Provider<out BannersRemoteDataSource>,
    private val local: Provider<out BannerLocalDataSource>,
    private val requestParams: Provider<out RequestParamsDataSource>,
    private val applicationSettings: Provider<out ApplicationSettingsDataSource>,
) : Factory<BannersRepositoryImpl> {
    /**
     * Providers are passed in the constructor's order; each has its own type, so a swap fails to
     * compile.
     */
    override fun get() = BannersRepositoryImpl(remote.get(), local.get(), requestParams.get(), applicationSettings.get())

    companion object {
        @JvmStatic fun create(
            remote: Provider<out BannersRemoteDataSource>,
            local: Provider<out BannerLocalDataSource>,
            requestParams: Provider<out RequestParamsDataSource>,
            applicationSettings: Provider<out ApplicationSettingsDataSource>,
        ) = BannersRepositoryImpl_Factory(remote, local, requestParams, applicationSettings)
    }
}

class CurrencyRateRepositoryImpl_Factory(
    private val local: Provider<out BannerLocalDataSource>,
    private val remote: Provider<out CurrencyRateRemoteDataSource>,
) : Factory<CurrencyRateRepositoryImpl> {
    /**
     * Here the local source comes first, matching CurrencyRateRepositoryImpl, which tries the kept
     * rate before asking the remote source.
     */
    override fun get() = CurrencyRateRepositoryImpl(local.get(), remote.get())

    companion object {
        @JvmStatic fun create(local: Provider<out BannerLocalDataSource>, remote: Provider<out CurrencyRateRemoteDataSource>) =
            CurrencyRateRepositoryImpl_Factory(local, remote)
    }
}

/**
 * A single-provider factory: every get() makes a new repository over whatever local source the
 * provider returns.
 */
class CyberGamesBannerRepositoryImpl_Factory(private val local: Provider<out CyberGamesBannerLocalDataSource>) : Factory<CyberGamesBannerRepositoryImpl> {
    override fun get() = CyberGamesBannerRepositoryImpl(local.get())

    companion object {
        @JvmStatic fun create(local: Provider<out CyberGamesBannerLocalDataSource>) = CyberGamesBannerRepositoryImpl_Factory(local)
    }
}

/**
 * The same one-provider shape as the cyber-games factory, here for the partners' local source.
 */
class PartnersBannerRepositoryImpl_Factory(private val local: Provider<out PartnersBannerLocalDataSource>) : Factory<PartnersBannerRepositoryImpl> {
    override fun get() = PartnersBannerRepositoryImpl(local.get())

    companion object {
        @JvmStatic fun create(local: Provider<out PartnersBannerLocalDataSource>) = PartnersBannerRepositoryImpl_Factory(local)
    }
}
