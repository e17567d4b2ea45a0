/*
 * Builds FeatureComponent objects from twenty-two dependency providers. The constructor, or the
 * static create wrapper, only stores one provider per dependency; each get() pulls a value from
 * every provider and passes them positionally to newInstance, which calls the FeatureComponent
 * constructor. The single-value factories in this package then read individual dependencies back
 * out of such a component. Nothing is cached here, so every get() yields a new component.
 */
package app.factory2;

import com.melvorix.onexuser.domain.managers.TokenRefresher;
import com.melvorix.onexuser.domain.usecases.GetProfileUseCase;
import com.melvorix.security.impl.domain.phone.CheckCurrentGeoIsAllowedCountryScenario;

import coroutines.CoroutineDispatchers;
import dagger.internal.Factory;
import logging.LogManager;
import network.ServiceGenerator;
import org.melvorix.analytics.domain.AnalyticsLogger;
import org.melvorix.analytics.domain.scope.AnalyticsScopeProvider;
import org.melvorix.analytics.domain.scope.CallbackAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import prefs.PrefsStore;
import javax.inject.Provider;
import resources.ResourceManager;
import router.AppScreensProvider;
import services.GetServiceUseCase;
import flags.FlagsRepository;
import screendata.ScreenDataProvider;
import org.melvorix.analytics.domain.AnalyticsTracker;
import balance.BalanceInteractor;
import user.LanguageProvider;
import user.RegionProvider;

public final class FeatureComponentFactory implements Factory<FeatureComponent> {
  /**
   * Each field is final and set once; when matching a provider to a constructor argument, go by
   * its declared type rather than its field name.
   */
  public final Provider<FlagsRepository> settingsRepository;

  public final Provider<CoroutineDispatchers> authRepository;

  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCase;

  public final Provider<BalanceInteractor> userDataSource;

  public final Provider<PrefsStore> prefsStore;

  public final Provider<ScreenDataProvider> settingsStore;

  public final Provider<GetProfileUseCase> getProfileUseCase;

  public final Provider<LogManager> configRepository;

  public final Provider<TokenRefresher> tokenRefresher;

  public final Provider<CallbackAnalytics> analyticsScope;

  public final Provider<AnalyticsLogger> analyticsTracker;

  public final Provider<ErrorHandler> errorHandler;

  public final Provider<AnalyticsScopeProvider> analyticsScopeProvider;

  public final Provider<AnalyticsTracker> networkRepository;

  public final Provider<GetServiceUseCase> phoneRepository;

  public final Provider<LanguageProvider> languageProvider;

  public final Provider<RegionProvider> regionProvider;

  public final Provider<ConnectionObserver> internetConnection;

  public final Provider<ResourceManager> resourceManager;

  public final Provider<AppScreensProvider> dispatcherProvider;

  public final Provider<ServiceGenerator> imageLoader;

  public final Provider<CheckCurrentGeoIsAllowedCountryScenario> geoScenario;

  /**
   * No provider is called here, so constructing the factory builds no dependency; a null provider
   * is only noticed when get() dereferences it and throws NullPointerException.
   */
  public FeatureComponentFactory(Provider<FlagsRepository> settingsRepository,
      Provider<CoroutineDispatchers> authRepository,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCase,
      Provider<BalanceInteractor> userDataSource, Provider<PrefsStore> prefsStore,
      Provider<ScreenDataProvider> settingsStore, Provider<GetProfileUseCase> getProfileUseCase,
      Provider<LogManager> configRepository, Provider<TokenRefresher> tokenRefresher,
      Provider<CallbackAnalytics> analyticsScope, Provider<AnalyticsLogger> analyticsTracker,
      Provider<ErrorHandler> errorHandler, Provider<AnalyticsScopeProvider> analyticsScopeProvider,
      Provider<AnalyticsTracker> networkRepository, Provider<GetServiceUseCase> phoneRepository,
      Provider<LanguageProvider> languageProvider, Provider<RegionProvider> regionProvider,
      Provider<ConnectionObserver> internetConnection, Provider<ResourceManager> resourceManager,
      Provider<AppScreensProvider> dispatcherProvider, Provider<ServiceGenerator> imageLoader,
      Provider<CheckCurrentGeoIsAllowedCountryScenario> geoScenario) {
    this.settingsRepository = settingsRepository;
    this.authRepository = authRepository;
    this.remoteConfigUseCase = remoteConfigUseCase;
    this.userDataSource = userDataSource;
    this.prefsStore = prefsStore;
    this.settingsStore = settingsStore;
    this.getProfileUseCase = getProfileUseCase;
    this.configRepository = configRepository;
    this.tokenRefresher = tokenRefresher;
    this.analyticsScope = analyticsScope;
    this.analyticsTracker = analyticsTracker;
    this.errorHandler = errorHandler;
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.networkRepository = networkRepository;
    this.phoneRepository = phoneRepository;
    this.languageProvider = languageProvider;
    this.regionProvider = regionProvider;
    this.internetConnection = internetConnection;
    this.resourceManager = resourceManager;
    this.dispatcherProvider = dispatcherProvider;
    this.imageLoader = imageLoader;
    this.geoScenario = geoScenario;
  }

  @Override
  public FeatureComponent get() {
    // Java evaluates arguments left to right, so providers are asked in declaration order,
    // settingsRepository first and geoScenario last; if any provider throws, the later ones are
    // never asked and no component is built. Whether the dependencies themselves are fresh on each
    // call depends on the providers passed in.
    return newInstance(settingsRepository.get(), authRepository.get(), remoteConfigUseCase.get(), userDataSource.get(), prefsStore.get(), settingsStore.get(), getProfileUseCase.get(), configRepository.get(), tokenRefresher.get(), analyticsScope.get(), analyticsTracker.get(), errorHandler.get(), analyticsScopeProvider.get(), networkRepository.get(), phoneRepository.get(), languageProvider.get(), regionProvider.get(), internetConnection.get(), resourceManager.get(), dispatcherProvider.get(), imageLoader.get(), geoScenario.get());
  }

  /**
   * Static entry point equivalent to the constructor, forwarding the same twenty-two providers in
   * the same order.
   */
  public static FeatureComponentFactory create(Provider<FlagsRepository> settingsRepository,
      Provider<CoroutineDispatchers> authRepository,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCase,
      Provider<BalanceInteractor> userDataSource, Provider<PrefsStore> prefsStore,
      Provider<ScreenDataProvider> settingsStore, Provider<GetProfileUseCase> getProfileUseCase,
      Provider<LogManager> configRepository, Provider<TokenRefresher> tokenRefresher,
      Provider<CallbackAnalytics> analyticsScope, Provider<AnalyticsLogger> analyticsTracker,
      Provider<ErrorHandler> errorHandler, Provider<AnalyticsScopeProvider> analyticsScopeProvider,
      Provider<AnalyticsTracker> networkRepository, Provider<GetServiceUseCase> phoneRepository,
      Provider<LanguageProvider> languageProvider, Provider<RegionProvider> regionProvider,
      Provider<ConnectionObserver> internetConnection, Provider<ResourceManager> resourceManager,
      Provider<AppScreensProvider> dispatcherProvider, Provider<ServiceGenerator> imageLoader,
      Provider<CheckCurrentGeoIsAllowedCountryScenario> geoScenario) {
    return new FeatureComponentFactory(settingsRepository, authRepository, remoteConfigUseCase, userDataSource, prefsStore, settingsStore, getProfileUseCase, configRepository, tokenRefresher, analyticsScope, analyticsTracker, errorHandler, analyticsScopeProvider, networkRepository, phoneRepository, languageProvider, regionProvider, internetConnection, resourceManager, dispatcherProvider, imageLoader, geoScenario);
  }

  /**
   * Builds a component from values that are already resolved, bypassing the providers. get()
   * depends on this method, so any change to the FeatureComponent constructor signature must also
   * be made to this parameter list, to the argument list in get(), and to the constructor and
   * create signatures.
   */
  public static FeatureComponent newInstance(FlagsRepository settingsRepository,
      CoroutineDispatchers authRepository, GetRemoteConfigUseCase remoteConfigUseCase,
      BalanceInteractor userDataSource, PrefsStore prefsStore, ScreenDataProvider settingsStore,
      GetProfileUseCase getProfileUseCase, LogManager configRepository,
      TokenRefresher tokenRefresher, CallbackAnalytics analyticsScope,
      AnalyticsLogger analyticsTracker, ErrorHandler errorHandler,
      AnalyticsScopeProvider analyticsScopeProvider, AnalyticsTracker networkRepository,
      GetServiceUseCase phoneRepository, LanguageProvider languageProvider,
      RegionProvider regionProvider, ConnectionObserver internetConnection,
      ResourceManager resourceManager, AppScreensProvider dispatcherProvider,
      ServiceGenerator imageLoader, CheckCurrentGeoIsAllowedCountryScenario geoScenario) {
    return new FeatureComponent(settingsRepository, authRepository, remoteConfigUseCase, userDataSource, prefsStore, settingsStore, getProfileUseCase, configRepository, tokenRefresher, analyticsScope, analyticsTracker, errorHandler, analyticsScopeProvider, networkRepository, phoneRepository, languageProvider, regionProvider, internetConnection, resourceManager, dispatcherProvider, imageLoader, geoScenario);
  }
}
