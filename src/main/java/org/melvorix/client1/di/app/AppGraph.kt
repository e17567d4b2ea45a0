/*
 * Holds the app-wide network, session, profile, geo, analytics and database objects. Each is a
 * Kotlin lazy, built on first read and then reused, so construction order follows whichever is
 * asked for first. Many objects share the same userSession, requestParams, serviceGenerator and
 * tokenRefresher instances, so a session or locale change seen by one is seen by all. Cycles are
 * avoided with lambdas. For example, the domain interceptor takes { domainUrlResolver } and reads
 * it only per request, after serviceGenerator exists.
 */
package org.melvorix.client1.di.app

import android.content.Context
import android.content.SharedPreferences
import app.authenticator.api.AuthenticatorApi
import app.remoteconfig.PopularConfigRepository
import auth.AuthService
import balance.BalanceFeatureImpl
import balance.BalanceService
import bannerdatasources.BannerLocalDataSource
import com.melvorix.onexuser.data.profile.CountryHeaderInterceptor
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.data.profile.ProfileRepositoryImpl
import com.melvorix.onexuser.data.session.UserSessionDataSource
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import datasources.ProfileLocalDataSource
import datasources.ProfileLocalSource
import geo.GetCurrentCountryIdUseCase
import geo.GetGeoIpUseCase
import logging.LogManager
import network.ServiceGenerator
import org.melvorix.client1.new_arch.data.DomainInterceptor
import org.melvorix.client1.new_arch.domain.scenario.DomainUrlResolver
import usecases.DomainAttemptsUseCase
import usecases.DomainRecoverUseCase
import network.interceptor.AuthTestInterceptor
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.client1.geo.impl.data.repository.CountryInfoRepositoryImpl
import org.melvorix.client1.geo.impl.data.repository.GeoIpInfoRepositoryImpl
import org.melvorix.client1.geo.impl.domain.usecase.GeoRegionUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCurrencyIdByCountryIdUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCurrentCountryCodeUseCaseImpl
import org.melvorix.client1.geo.impl.domain.usecase.GetCurrentCountryIdUseCaseImpl
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import preferences.GsonRepository
import requestparams.RequestParamsDataSource
import settings.ApplicationSettingsDataSource
import testing.TestRepository
import usecases.GetCurrencyIdByCountryIdUseCase
import usecases.GetCurrentCountryCodeUseCase

/**
 * The app-wide singletons of the network, session, profile, geo, config and database parts of the
 * application graph, each made once on first use.
 */
class AppGraph(
    private val context: Context,
    private val localeInteractor: LocaleInteractor,
    val module: AppComponent,
) {

    /**
     * Each name maps to its own private preferences file. Android hands back the same instance for
     * the same name within a process.
     */
    private fun preferences(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    private val appPreferences by lazy { preferences(AppModule.APP_PREFERENCES) }
    /**
     * This is made through its factory around the context, which is supplied lazily as a lambda.
     */
    val applicationSettings: ApplicationSettingsDataSource by lazy { ContextApiServiceFactory.create { context }.get() }

    val profileLocalDataSource: ProfileLocalDataSource by lazy { ProfileStoreFactory.create().get() }
    /**
     * The country header interceptor is built over profileLocalDataSource, the same instance that
     * profileRepository writes to.
     */
    private val countryHeaderInterceptor: CountryHeaderInterceptor by lazy {
        ProfileDataSourceFactory.create { profileLocalDataSource }.get()
    }
    /** What each request of [serviceGenerator] goes through: the domain recovery, the test header and the country. */
    val serviceInterceptors by lazy { listOf(DomainInterceptor { domainUrlResolver }, AuthTestInterceptor, countryHeaderInterceptor) }
    /**
     * The factory gets the component plus lambdas for the client factory and Gson, so those two
     * are built only when the factory asks for them.
     */
    val serviceGenerator: ServiceGenerator by lazy { GsonServiceFactory.create(module, { client.ClientFactory() }, { com.google.gson.Gson() }).get() }
    /** Recovers the back end's domain when requests go to the app's placeholder host. */
    val domainUrlResolver: DomainUrlResolver by lazy {
        // The recovery candidates are a one-item list: the base-URL system property if it is set,
        // otherwise the default. For example, with the property unset the list is
        // [DEFAULT_BASE_URL]. Attempts are counted in their own preferences.
        DomainUrlResolver(
            context,
            DomainRecoverUseCase(serviceGenerator) { listOf(System.getProperty(ServiceGenerator.BASE_URL_PROPERTY) ?: ServiceGenerator.DEFAULT_BASE_URL) },
            DomainAttemptsUseCase(preferences(DomainAttemptsUseCase.PREFERENCES)),
        )
    }
    /**
     * There is one session store, and tokenRefresher, userInteractor, requestParams and
     * balanceFeature all read this same instance.
     */
    val userSession by lazy { UserSessionDataSource(preferences(UserSessionDataSource.PREFERENCES)) }
    val requestParams by lazy {
        // Request parameters combine the locale, the session and the service generator. Most
        // repositories below take them.
        RequestParamsDataSource(context, preferences(RequestParamsDataSource.PREFERENCES), localeInteractor, userSession, serviceGenerator)
    }
    /** Renews the session's token pair: the token refresh goes through it. */
    val tokenAuthRepository by lazy {
        // This is given fresh AuthService, LogManager and CoroutineDispatchers instances rather
        // than shared ones.
        com.melvorix.onexuser.domain.repositories.TokenAuthRepositoryFactory.newInstance(requestParams, AuthService(LogManager()), CoroutineDispatchers(), serviceGenerator)
    }
    /**
     * Token refreshes write the renewed pair back into the shared session.
     */
    val tokenRefresher by lazy { TokenRefresher(userSession, tokenAuthRepository) }
    /**
     * Because the interactor wraps the shared session, its view of sign-in state matches
     * tokenRefresher's.
     */
    val userInteractor by lazy { UserInteractor(userSession) }
    /**
     * Test settings live in their own preferences, and both country use cases consult them.
     */
    val testRepository by lazy { TestRepository(context, preferences(TestRepository.PREFERENCES)) }

    val profileRepository: ProfileRepository by lazy {
        // Profiles are fetched through serviceGenerator and kept in profileLocalDataSource, with
        // tokens renewed through the shared tokenRefresher.
        ProfileRepositoryImpl(
            ProfileLocalSource(serviceGenerator),
            profileLocalDataSource,
            requestParams,
            GsonRepository(appPreferences),
            applicationSettings,
            tokenRefresher,
            CoroutineDispatchers(),
        )
    }
    /**
     * This pairs profileRepository with tokenRefresher for the callers of the profile.
     */
    val getProfileUseCase by lazy { GetProfileUseCase(profileRepository, tokenRefresher) }

    /**
     * The geo-IP lookup goes over the network with the current request parameters, and
     * geoIpInfoRepository wraps it for both country use cases below.
     */
    val getGeoIpUseCase: GetGeoIpUseCase by lazy { GeoRegionUseCaseImpl(serviceGenerator, requestParams) }
    private val geoIpInfoRepository by lazy { GeoIpInfoRepositoryImpl(getGeoIpUseCase) }
    val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase by lazy {
        // The country id draws on geo-IP, test settings and the profile, and also receives its own
        // LogManager.
        GetCurrentCountryIdUseCaseImpl(geoIpInfoRepository, testRepository, profileRepository, userInteractor, tokenRefresher, LogManager())
    }
    val getCurrentCountryCodeUseCase: GetCurrentCountryCodeUseCase by lazy {
        // The country code uses the same sources as the country id, without a LogManager.
        GetCurrentCountryCodeUseCaseImpl(geoIpInfoRepository, testRepository, profileRepository, userInteractor, tokenRefresher)
    }
    /**
     * Country data is read over the network, and getCurrencyIdByCountryIdUseCase maps a country to
     * its currency through it.
     */
    val countryInfoRepository by lazy { CountryInfoRepositoryImpl(serviceGenerator, requestParams) }
    /** The currencies each country allows and the registration form's required fields: the start loads them, the form reads them. */
    val currencyRepository by lazy { currency.CurrencyRepository(com.melvorix.onexuser.domain.repositories.CutCurrencyRepository(requestParams, serviceGenerator)) }
    /**
     * The registration form's fields are fetched through serviceGenerator.
     */
    val registrationFieldsUseCase by lazy { registration.RegistrationFieldsUseCase(registration.data.RegistrationFieldsRepository(serviceGenerator)) }
    val getCurrencyIdByCountryIdUseCase: GetCurrencyIdByCountryIdUseCase by lazy {
        GetCurrencyIdByCountryIdUseCaseImpl(countryInfoRepository)
    }

    val connectionObserver: ConnectionObserver by lazy {
        // The connection observer is built through the component's factory, with the context,
        // dispatchers and a new AuthService supplied as lambdas.
        InternetConnectionFactory.create(module, { context }, { CoroutineDispatchers() }, { AuthService(LogManager()) }).get()
    }
    /**
     * The analytics tracker takes requestParams lazily, and both fatman objects and the language
     * screen's analytics log through it.
     */
    val analyticsTracker: AnalyticsTracker by lazy { AnalyticsTrackerFactory.create({ context }, { requestParams }).get() }
    /** The fatman event log's feature: its loggers, on [analyticsTracker]. */
    val fatmanFeature by lazy { app.di.factories.FatmanFeatureImpl(analyticsTracker, fatmanLogger) }
    /** The fatman event log, made by its factory: its events go through the fatman repository to [analyticsTracker]. */
    private val fatmanLogger by lazy {
        // The fatman logger's factory gets a lambda for each input, so each is created only when
        // the factory calls for it.
        app.di.factories.ProfileInteractorFactory.create(
            { org.melvorix.fatmananalytics.impl.data.repository.FatmanRepositoryImpl(analyticsTracker) }, { userInteractor },
            { authorization.GetAuthorizationStateUseCase(userInteractor) }, { getProfileUseCase }, { resources.ResourceManager(context) },
            { time.TokenStorage() }, { CoroutineDispatchers() },
        ).get()
    }
    /** The user's balances, the amounts last known and each screen's account. */
    val balanceFeature by lazy {
        // Balances come from the Retrofit BalanceService and are kept in their own preferences,
        // with tokens renewed through tokenRefresher.
        BalanceFeatureImpl(serviceGenerator.getService(BalanceService::class), tokenRefresher, preferences(BalanceFeatureImpl.PREFERENCES))
    }
    /**
     * There is one banner cache for the app, and the language reload's banner mapper is handed
     * this same instance.
     */
    val bannerLocalDataSource by lazy { BannerLocalDataSource() }
    /** The app's one screens provider, on the app-wide router. */
    val appScreensProvider by lazy { org.melvorix.client1.providers.appScreensProvider((context.applicationContext as app.navbar.RouterHolder).getRouter(), serviceGenerator::baseUrl) }
    /** The bottom bar's router: the tab selected and reselected, one for the app. */
    val navBarRouter by lazy { router.NavBarRouter() }
    /** The app's public settings and, kept among them, its display settings. */
    val apiDependency by lazy { ProvideLocaleFactory.create { context }.get() }
    /**
     * The session config is built from apiDependency, so reading it first builds apiDependency.
     */
    val appConfig by lazy { ProvideSessionFactory.create { apiDependency }.get() }
    /**
     * The database is built by its factory on first read and shared app-wide.
     */
    val onexDatabase: OnexDatabase by lazy { DatabaseFactory.provideDatabase(context) }
    val popularConfigRepository by lazy { PopularConfigRepository(serviceGenerator) }
    /**
     * This Retrofit service comes from the shared generator, and authenticatorRepository wraps
     * this same instance.
     */
    val authenticatorApi: AuthenticatorApi by lazy { serviceGenerator.getService(AuthenticatorApi::class) }
    val authenticatorRepository by lazy { org.melvorix.authenticator.impl.data.AuthenticatorRepository(authenticatorApi) }
}
