/*
 * Dagger module that tells the component which concrete class to hand out for each geo interface,
 * and how to build the three objects that need explicit construction. The abstract @Binds methods
 * map an implementation type to the interface consumers ask for, with no body of their own. The
 * companion's @Provides functions call constructors directly. The bindings also feed each other:
 * the GeoIpUpdateExecutor provider asks for DeleteOrderUseCase2, and that request is met here by
 * GeoSettingsUseCaseImpl. Removing any binding leaves every consumer of that interface unresolved
 * when the component is compiled.
 */
package geo.di

import database.DatabaseDataSource
import preferences.ApiDependency
import geoipupdate.GeoIpUpdateExecutor
import countries.CountryInfoRepository
import geoscenarios.GetCountriesWithoutBlockedScenario
import geoscenarios.GetGeoCountryWithoutBlockedScenario
import geoscenarios.GetRegistrationChoiceItemsByTypeScenario
import geoscenarios.IsCountryNotDefinedScenario
import geoscenarios.UserInteractor
import geousecases.BalanceInteractor
import geousecases.ClearLocalGeoIpUseCase
import geousecases.DeleteOrderUseCase2
import geousecases.GeoCityUseCase
import geousecases.GeoIpUseCase
import geousecases.GeoLocationUseCase
import geousecases.GeoPhoneUseCase
import geousecases.GetCityListWithTitleUseCase
import geousecases.GetCountryListUseCase
import geousecases.GetCountryScenario
import geousecases.GetCountryUseCase
import usecases.GetCurrencyIdByCountryIdUseCase
import usecases.GetCurrentCountryCodeUseCase
import geo.GetCurrentCountryIdUseCase
import geousecases.GetGeoCountryByPhoneCodeUseCase
import geo.GetGeoIpUseCase
import geousecases.GetRegionListWithTitleUseCase
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import geoip.GeoIpInfoRepository
import geoiprepository.GeoIpRepository
import org.melvorix.client1.geo.impl.data.datasource.local.CountryLocalDataSource
import org.melvorix.client1.geo.impl.data.datasource.local.CountryPreferencesDataSource
import org.melvorix.client1.geo.impl.data.repository.CountryInfoRepositoryImpl
import org.melvorix.client1.geo.impl.data.repository.GeoIpInfoRepositoryImpl
import org.melvorix.client1.geo.impl.data.repository.GeoIpRepositoryImpl
import org.melvorix.client1.geo.impl.domain.GeoIpUpdateExecutorImpl
import org.melvorix.client1.geo.impl.domain.scenario.GetCountriesWithoutBlockedScenarioImpl
import org.melvorix.client1.geo.impl.domain.scenario.GetCurrentGeoWithConfigListScenarioImpl
import org.melvorix.client1.geo.impl.domain.scenario.GetGeoCountryWithoutBlockedScenarioImpl
import org.melvorix.client1.geo.impl.domain.scenario.GetRegistrationChoiceItemsByTypeScenarioImpl
import org.melvorix.client1.geo.impl.domain.scenario.IsCountryNotDefinedScenarioImpl
import org.melvorix.client1.geo.impl.domain.usecase.ClearLocalGeoIpUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoCityUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoIpUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoLocationUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoPhoneUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoRegionUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoSettingsUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCityListWithTitleUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCountryListUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCountryScenarioImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCountryUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCurrencyIdByCountryIdUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCurrentCountryCodeUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCurrentCountryIdUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetGeoCountryByIdUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetGeoCountryByPhoneCodeUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetRegionListWithTitleUseCaseImpl
import coroutines.CoroutineDispatchers
import localtime.TokenStorage

@Module
abstract class GeoModule {

    @Binds
    abstract fun bindClearLocalGeoIpUseCase(clearLocalGeoIpUseCaseImpl: ClearLocalGeoIpUseCaseImpl): ClearLocalGeoIpUseCase

    @Binds
    abstract fun bindGeoIpUseCase(impl: GeoIpUseCaseImpl): GeoIpUseCase

    @Binds
    abstract fun bindGetCountryUseCase(impl: GetCountryUseCaseImpl): GetCountryUseCase

    @Binds
    abstract fun bindGetCountryListUseCase(impl: GetCountryListUseCaseImpl): GetCountryListUseCase

    @Binds
    abstract fun bindGetCityListWithTitleUseCase(
        impl: GetCityListWithTitleUseCaseImpl
    ): GetCityListWithTitleUseCase

    @Binds
    abstract fun bindGetCountriesWithoutBlockedScenario(
        impl: GetCountriesWithoutBlockedScenarioImpl
    ): GetCountriesWithoutBlockedScenario

    @Binds
    abstract fun bindGetCountryScenario(impl: GetCountryScenarioImpl): GetCountryScenario

    @Binds
    abstract fun bindGetCurrencyIdByCountryIdUseCase(
        impl: GetCurrencyIdByCountryIdUseCaseImpl
    ): GetCurrencyIdByCountryIdUseCase

    @Binds
    abstract fun bindGetCurrentCountryCodeUseCase(
        impl: GetCurrentCountryCodeUseCaseImpl
    ): GetCurrentCountryCodeUseCase

    @Binds
    abstract fun bindGetCurrentCountryIdUseCase(
        impl: GetCurrentCountryIdUseCaseImpl
    ): GetCurrentCountryIdUseCase

    /**
     * The key here is UserInteractor, so every injection of UserInteractor receives
     * GetCurrentGeoWithConfigListScenarioImpl; the method name plays no part in resolution.
     */
    @Binds
    abstract fun bindGetCurrentGeoWithConfigListScenario(
        impl: GetCurrentGeoWithConfigListScenarioImpl
    ): UserInteractor

    /**
     * Requests for BalanceInteractor resolve to GetGeoCountryByIdUseCaseImpl through this binding.
     */
    @Binds
    abstract fun bindGetGeoCountryByIdUseCase(impl: GetGeoCountryByIdUseCaseImpl): BalanceInteractor

    @Binds
    abstract fun bindGetGeoCountryByPhoneCodeUseCase(
        impl: GetGeoCountryByPhoneCodeUseCaseImpl
    ): GetGeoCountryByPhoneCodeUseCase

    @Binds
    abstract fun bindGetGeoCountryWithoutBlockedScenario(
        impl: GetGeoCountryWithoutBlockedScenarioImpl
    ): GetGeoCountryWithoutBlockedScenario

    /**
     * Requests for GetGeoIpUseCase resolve to GeoRegionUseCaseImpl.
     */
    @Binds
    abstract fun bindGeoRegionUseCase(impl: GeoRegionUseCaseImpl): GetGeoIpUseCase

    @Binds
    abstract fun bindGeoCityUseCase(impl: GeoCityUseCaseImpl): GeoCityUseCase

    @Binds
    abstract fun bindGetRegionListWithTitleUseCase(
        impl: GetRegionListWithTitleUseCaseImpl
    ): GetRegionListWithTitleUseCase

    @Binds
    abstract fun bindGeoLocationUseCase(impl: GeoLocationUseCaseImpl): GeoLocationUseCase

    @Binds
    abstract fun bindGetRegistrationChoiceItemsByTypeScenario(
        impl: GetRegistrationChoiceItemsByTypeScenarioImpl
    ): GetRegistrationChoiceItemsByTypeScenario

    @Binds
    abstract fun bindIsCountryNotDefinedScenario(
        impl: IsCountryNotDefinedScenarioImpl
    ): IsCountryNotDefinedScenario

    @Binds
    abstract fun bindGeoPhoneUseCase(impl: GeoPhoneUseCaseImpl): GeoPhoneUseCase

    /**
     * DeleteOrderUseCase2 resolves to GeoSettingsUseCaseImpl. That instance is what
     * provideGeoIpUpdateExecutor receives as its first argument.
     */
    @Binds
    abstract fun bindGeoSettingsUseCase(impl: GeoSettingsUseCaseImpl): DeleteOrderUseCase2

    /**
     * Each repository interface maps to exactly one Impl; a second binding for the same interface
     * anywhere in the component would be a duplicate-binding error.
     */
    @Binds
    abstract fun bindCountryInfoRepository(impl: CountryInfoRepositoryImpl): CountryInfoRepository

    @Binds
    abstract fun bindGeoIpInfoRepository(impl: GeoIpInfoRepositoryImpl): GeoIpInfoRepository

    @Binds
    abstract fun bindGeoIpRepository(impl: GeoIpRepositoryImpl): GeoIpRepository

    /**
     * The providers live in the companion object so Dagger can call them without an instance of
     * the abstract module.
     */
    companion object {

        /**
         * No scope annotation is present on these providers, so Dagger calls them again for each
         * request and a fresh object is built every time.
         */
        @Provides
        fun provideCountryLocalDataSource(
            databaseDataSource: DatabaseDataSource
        ): CountryLocalDataSource = CountryLocalDataSource(databaseDataSource)

        /**
         * The preferences wrapper and Gson are passed straight through. Neither is bound in this
         * module, so both must come from elsewhere in the component for this provider to compile.
         */
        @Provides
        fun provideCountryPreferencesDataSource(
            publicPreferencesWrapper: ApiDependency,
            gson: Gson
        ): CountryPreferencesDataSource {
            return CountryPreferencesDataSource(publicPreferencesWrapper, gson)
        }

        /**
         * Builds the executor from the DeleteOrderUseCase2 binding above, a TokenStorage and the
         * dispatcher set, passing them in the same order the constructor takes them.
         */
        @Provides
        fun provideGeoIpUpdateExecutor(
            updateGeoIpUseCase: DeleteOrderUseCase2,
            getLocalTimeWithDiffUseCase: TokenStorage,
            dispatchers: CoroutineDispatchers,
        ): GeoIpUpdateExecutor {
            // The executor is returned as the GeoIpUpdateExecutor interface, so consumers never
            // depend on GeoIpUpdateExecutorImpl directly.
            return GeoIpUpdateExecutorImpl(
                updateGeoIpUseCase,
                getLocalTimeWithDiffUseCase,
                dispatchers,
            )
        }
    }
}
