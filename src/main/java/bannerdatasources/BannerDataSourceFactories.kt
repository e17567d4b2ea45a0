/*
 * Dagger factories that build the banner data sources on demand: each get() constructs a new
 * instance rather than reusing one. The two remote factories hold a Provider and read
 * ServiceGenerator from it inside get(), so the generator is resolved each time a source is built,
 * not when the factory is made. The cyber and partners local factories take no inputs, so their
 * sources run on the default System::currentTimeMillis clock. The static create() methods only
 * wrap the constructors.
 */
package bannerdatasources

import dagger.internal.Factory
import javax.inject.Provider
import network.ServiceGenerator

class BannersRemoteDataSource_Factory(private val serviceGenerator: Provider<out ServiceGenerator>) : Factory<BannersRemoteDataSource> {
    override fun get(): BannersRemoteDataSource = BannersRemoteDataSource(serviceGenerator.get())

    companion object {
        @JvmStatic fun create(serviceGenerator: Provider<out ServiceGenerator>) = BannersRemoteDataSource_Factory(serviceGenerator)
    }
}

class CurrencyRateRemoteDataSource_Factory(private val serviceGenerator: Provider<out ServiceGenerator>) : Factory<CurrencyRateRemoteDataSource> {
    override fun get(): CurrencyRateRemoteDataSource = CurrencyRateRemoteDataSource(serviceGenerator.get())

    companion object {
        @JvmStatic fun create(serviceGenerator: Provider<out ServiceGenerator>) = CurrencyRateRemoteDataSource_Factory(serviceGenerator)
    }
}

class CyberGamesBannerLocalDataSource_Factory : Factory<CyberGamesBannerLocalDataSource> {
    override fun get(): CyberGamesBannerLocalDataSource = CyberGamesBannerLocalDataSource()

    companion object {
        @JvmStatic fun create(): CyberGamesBannerLocalDataSource_Factory = CyberGamesBannerLocalDataSource_Factory()
    }
}

class PartnersBannerLocalDataSource_Factory : Factory<PartnersBannerLocalDataSource> {
    override fun get(): PartnersBannerLocalDataSource = PartnersBannerLocalDataSource()

    companion object {
        @JvmStatic fun create(): PartnersBannerLocalDataSource_Factory = PartnersBannerLocalDataSource_Factory()
    }
}
