/*
 * Builds AggregatorCategoryItemViewModel instances from 47 injected Provider objects. The
 * constructor or the static create method stores the providers; each get() call then resolves
 * every provider once, in field order, and hands the values to newInstance, which passes them
 * unchanged and in the same order to the view model's constructor. Nothing is cached, so every
 * get() yields a new view model, and whether its dependencies are new or shared is up to each
 * provider. newInstance can also be called directly with values already resolved, skipping the
 * providers.
 */
package org.galtalin.aggregator.impl.category.presentation;

import resources.ResourceManager;

import banners.BannerPlacement;

import balance.CacheRepository;
import balance.GetLastBalanceUseCase;
import balance.TokenProvider;

import dagger.internal.Factory;

import org.melvorix.analytics.domain.scope.DepositAnalytics;
import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.galtalin.aggregator.impl.category.domain.scenarios.GetItemCategoryPagesScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.BannerScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.CancelAutoBetUseCase;
import org.galtalin.aggregator.impl.category.domain.usecases.CategoryFiltersUseCase;
import org.galtalin.aggregator.impl.category.domain.usecases.CheckFiltersUpdatedScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.GetFiltersScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.RouterHolder;
import org.galtalin.aggregator.impl.core.presentation.AggregatorBannersDelegate;
import org.galtalin.aggregator.impl.core.presentation.OpenGameDelegate;
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoriteStateScenario;
import org.galtalin.aggregator.impl.favorite.domain.usecases.FavoritesScenario;

import appanalytics.AnalyticsService;

import authorization.GetAuthorizationStateUseCase;
import com.melvorix.onexuser.domain.user.UserInteractor;

import javax.inject.Provider;

import strings.StringsManager;
import navigation.ScreenNavigator;
import currency.CurrencyFormatter;
import time.TimeProvider;
import gameconfig.GameConfigRepository;
import favoritesdomain.FavoritesRepository;
import sport.SportService;
import images.ImageLoader;
import categoryimages.CategoryImageLoader;
import screensettings.ScreenSettingsProvider;
import providers.DispatcherProvider;
import providers.ResourceProvider;
import coroutines.CoroutineDispatchers;
import lottie.LottieEmptyConfigurator;
import gameslogging.AggregatorGamesFatmanLogger;
import dispatching.AppCoroutineDispatcher;
import localization.StringsProvider;
import balancescenarios.UpdateWithCheckGamesAggregatorScenario;
import balancescenarios.GetScreenBalanceByTypeScenario;

/**
 * Matching is purely positional: the field order, the constructor order, the argument list in
 * get() and the parameters of newInstance must all stay aligned with the view model's constructor,
 * because nothing else pairs a provider with its parameter.
 */
public final class AggregatorCategoryItemViewModelFactory implements Factory<AggregatorCategoryItemViewModel> {
  /**
   * Position 1: the category identifier as a boxed Long, unboxed to long when get() runs, so this
   * provider must not yield null.
   */
  public final Provider<Long> categoryId;

  /**
   * Position 2: the AnalyticsService input, one of three analytics-related inputs alongside
   * MyAggregatorAnalytics at 18 and DepositAnalytics at 35.
   */
  public final Provider<AnalyticsService> appSettings;

  /**
   * Position 3: the FavoritesScenario; FavoriteStateScenario at 22 and FavoritesRepository at 39
   * are separate providers.
   */
  public final Provider<FavoritesScenario> favoritesScenario;

  /**
   * Position 4: the GetCategoriesFiltersScenario, the same type
   * GetCategoriesFiltersScenarioFactory builds; it needs no import because it lives in this
   * package.
   */
  public final Provider<GetCategoriesFiltersScenario> getCategoriesFiltersScenario;

  /**
   * Position 5: feeds the CancelAutoBetUseCase argument.
   */
  public final Provider<CancelAutoBetUseCase> categoriesScenario;

  /**
   * Position 6: the GetItemCategoryPagesScenario, the only input taken from the domain scenarios
   * package.
   */
  public final Provider<GetItemCategoryPagesScenario> getItemCategoryPagesScenario;

  /**
   * Position 7: a CategoryItemStateHolder obtained from a provider, unlike
   * AggregatorProvidersViewModelFactory, which takes its SavedStateHandle as a call argument.
   */
  public final Provider<CategoryItemStateHolder> savedStateHandle;

  /**
   * Position 8: the CategoryFiltersUseCase; further filter inputs come from
   * CheckFiltersUpdatedScenario at 20 and GetFiltersScenario at 21.
   */
  public final Provider<CategoryFiltersUseCase> categoryFiltersUseCase;

  /**
   * Position 9: feeds a ResourceProvider; the ResourceManager input is a separate provider at
   * position 29.
   */
  public final Provider<ResourceProvider> resourceManager;

  /**
   * Position 10: a DispatcherProvider, one of three dispatcher-related inputs together with
   * CoroutineDispatchers at 26 and AppCoroutineDispatcher at 47.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Position 11: feeds the BannerPlacement argument.
   */
  public final Provider<BannerPlacement> rootRouter;

  /**
   * Position 12: the AggregatorBannersDelegate from the shared core presentation package, as is
   * OpenGameDelegate at 15.
   */
  public final Provider<AggregatorBannersDelegate> bannersDelegate;

  /**
   * Position 13: feeds the BannerScenario argument.
   */
  public final Provider<BannerScenario> bannerScenario;

  /**
   * Position 14: feeds the PromotedCategoriesScenario argument.
   */
  public final Provider<PromotedCategoriesScenario> promotedCategoriesScenario;

  /**
   * Position 15: feeds the OpenGameDelegate argument.
   */
  public final Provider<OpenGameDelegate> openGameDelegate;

  /**
   * Position 16: feeds a GetAuthorizationStateUseCase.
   */
  public final Provider<GetAuthorizationStateUseCase> balanceInteractor;

  /**
   * Position 17: feeds the UserInteractor argument.
   */
  public final Provider<UserInteractor> userInteractor;

  /**
   * Position 18: feeds the MyAggregatorAnalytics argument.
   */
  public final Provider<MyAggregatorAnalytics> analyticsTracker;

  /**
   * Position 19: a CategoryImageLoader; a distinct ImageLoader provider sits at position 38.
   */
  public final Provider<CategoryImageLoader> imageLoader;

  /**
   * Position 20: feeds the CheckFiltersUpdatedScenario argument.
   */
  public final Provider<CheckFiltersUpdatedScenario> checkFiltersUpdatedScenario;

  /**
   * Position 21: feeds the GetFiltersScenario argument.
   */
  public final Provider<GetFiltersScenario> getFiltersScenario;

  /**
   * Position 22: feeds the FavoriteStateScenario argument.
   */
  public final Provider<FavoriteStateScenario> favoriteStateScenario;

  /**
   * Position 23: feeds the ScreenSettingsProvider argument.
   */
  public final Provider<ScreenSettingsProvider> screenSettingsProvider;

  /**
   * Position 24: feeds the RouterHolder argument.
   */
  public final Provider<RouterHolder> routerHolder;

  /**
   * Position 25: the only GetRemoteConfigUseCase input of this factory.
   */
  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCase;

  /**
   * Position 26: feeds a CoroutineDispatchers value.
   */
  public final Provider<CoroutineDispatchers> networkStatus;

  /**
   * Position 27: feeds an ErrorHandler.
   */
  public final Provider<ErrorHandler> snackbarManager;

  /**
   * Position 28: feeds a LottieEmptyConfigurator.
   */
  public final Provider<LottieEmptyConfigurator> serviceProvider;

  /**
   * Position 29: feeds a ResourceManager, distinct from the ResourceProvider at 9.
   */
  public final Provider<ResourceManager> translationsRepository;

  /**
   * Position 30: feeds an AggregatorGamesFatmanLogger.
   */
  public final Provider<AggregatorGamesFatmanLogger> dateFormatter;

  /**
   * Position 31: feeds the ScreenNavigator argument.
   */
  public final Provider<ScreenNavigator> screenNavigator;

  /**
   * Position 32: a StringsManager, one of two string inputs with StringsProvider at 46.
   */
  public final Provider<StringsManager> stringsManager;

  /**
   * Position 33: feeds the CurrencyFormatter argument.
   */
  public final Provider<CurrencyFormatter> currencyFormatter;

  /**
   * Position 34: feeds the TimeProvider argument.
   */
  public final Provider<TimeProvider> timeProvider;

  /**
   * Position 35: feeds a DepositAnalytics value.
   */
  public final Provider<DepositAnalytics> casinoAnalytics;

  /**
   * Position 36: feeds the ConnectionObserver argument.
   */
  public final Provider<ConnectionObserver> connectionObserver;

  /**
   * Position 37: feeds the TokenProvider argument.
   */
  public final Provider<TokenProvider> tokenProvider;

  /**
   * Position 38: feeds a plain ImageLoader, separate from the CategoryImageLoader at 19.
   */
  public final Provider<ImageLoader> profileRepository;

  /**
   * Position 39: feeds the FavoritesRepository argument.
   */
  public final Provider<FavoritesRepository> favoritesRepository;

  /**
   * Position 40: feeds a SportService.
   */
  public final Provider<SportService> gameRepository;

  /**
   * Position 41: feeds the GameConfigRepository argument.
   */
  public final Provider<GameConfigRepository> gameConfigRepository;

  /**
   * Position 42: feeds the CacheRepository argument.
   */
  public final Provider<CacheRepository> cacheRepository;

  /**
   * Position 43: feeds an UpdateWithCheckGamesAggregatorScenario.
   */
  public final Provider<UpdateWithCheckGamesAggregatorScenario> promoRepository;

  /**
   * Position 44: feeds the GetLastBalanceUseCase argument.
   */
  public final Provider<GetLastBalanceUseCase> lastBalanceUseCase;

  /**
   * Position 45: feeds a GetScreenBalanceByTypeScenario.
   */
  public final Provider<GetScreenBalanceByTypeScenario> bannerRepository;

  /**
   * Position 46: feeds the StringsProvider argument.
   */
  public final Provider<StringsProvider> stringsProvider;

  /**
   * Position 47: the AppCoroutineDispatcher, the last argument and the last provider resolved in
   * get().
   */
  public final Provider<AppCoroutineDispatcher> coroutineDispatcher;

  /**
   * Stores the providers without calling any of them, so no dependency is built until get(); no
   * argument is checked, so a null provider only shows up as a NullPointerException when get()
   * calls it.
   */
  public AggregatorCategoryItemViewModelFactory(Provider<Long> categoryId,
      Provider<AnalyticsService> appSettings, Provider<FavoritesScenario> favoritesScenario,
      Provider<GetCategoriesFiltersScenario> getCategoriesFiltersScenario,
      Provider<CancelAutoBetUseCase> categoriesScenario,
      Provider<GetItemCategoryPagesScenario> getItemCategoryPagesScenario,
      Provider<CategoryItemStateHolder> savedStateHandle,
      Provider<CategoryFiltersUseCase> categoryFiltersUseCase,
      Provider<ResourceProvider> resourceManager,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BannerPlacement> rootRouter,
      Provider<AggregatorBannersDelegate> bannersDelegate, Provider<BannerScenario> bannerScenario,
      Provider<PromotedCategoriesScenario> promotedCategoriesScenario,
      Provider<OpenGameDelegate> openGameDelegate,
      Provider<GetAuthorizationStateUseCase> balanceInteractor,
      Provider<UserInteractor> userInteractor, Provider<MyAggregatorAnalytics> analyticsTracker,
      Provider<CategoryImageLoader> imageLoader,
      Provider<CheckFiltersUpdatedScenario> checkFiltersUpdatedScenario,
      Provider<GetFiltersScenario> getFiltersScenario,
      Provider<FavoriteStateScenario> favoriteStateScenario,
      Provider<ScreenSettingsProvider> screenSettingsProvider,
      Provider<RouterHolder> routerHolder,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCase,
      Provider<CoroutineDispatchers> networkStatus, Provider<ErrorHandler> snackbarManager,
      Provider<LottieEmptyConfigurator> serviceProvider,
      Provider<ResourceManager> translationsRepository,
      Provider<AggregatorGamesFatmanLogger> dateFormatter,
      Provider<ScreenNavigator> screenNavigator, Provider<StringsManager> stringsManager,
      Provider<CurrencyFormatter> currencyFormatter, Provider<TimeProvider> timeProvider,
      Provider<DepositAnalytics> casinoAnalytics, Provider<ConnectionObserver> connectionObserver,
      Provider<TokenProvider> tokenProvider, Provider<ImageLoader> profileRepository,
      Provider<FavoritesRepository> favoritesRepository, Provider<SportService> gameRepository,
      Provider<GameConfigRepository> gameConfigRepository,
      Provider<CacheRepository> cacheRepository,
      Provider<UpdateWithCheckGamesAggregatorScenario> promoRepository,
      Provider<GetLastBalanceUseCase> lastBalanceUseCase,
      Provider<GetScreenBalanceByTypeScenario> bannerRepository,
      Provider<StringsProvider> stringsProvider,
      Provider<AppCoroutineDispatcher> coroutineDispatcher) {
    this.categoryId = categoryId;
    this.appSettings = appSettings;
    this.favoritesScenario = favoritesScenario;
    this.getCategoriesFiltersScenario = getCategoriesFiltersScenario;
    this.categoriesScenario = categoriesScenario;
    this.getItemCategoryPagesScenario = getItemCategoryPagesScenario;
    this.savedStateHandle = savedStateHandle;
    this.categoryFiltersUseCase = categoryFiltersUseCase;
    this.resourceManager = resourceManager;
    this.dispatcherProvider = dispatcherProvider;
    this.rootRouter = rootRouter;
    this.bannersDelegate = bannersDelegate;
    this.bannerScenario = bannerScenario;
    this.promotedCategoriesScenario = promotedCategoriesScenario;
    this.openGameDelegate = openGameDelegate;
    this.balanceInteractor = balanceInteractor;
    this.userInteractor = userInteractor;
    this.analyticsTracker = analyticsTracker;
    this.imageLoader = imageLoader;
    this.checkFiltersUpdatedScenario = checkFiltersUpdatedScenario;
    this.getFiltersScenario = getFiltersScenario;
    this.favoriteStateScenario = favoriteStateScenario;
    this.screenSettingsProvider = screenSettingsProvider;
    this.routerHolder = routerHolder;
    this.remoteConfigUseCase = remoteConfigUseCase;
    this.networkStatus = networkStatus;
    this.snackbarManager = snackbarManager;
    this.serviceProvider = serviceProvider;
    this.translationsRepository = translationsRepository;
    this.dateFormatter = dateFormatter;
    this.screenNavigator = screenNavigator;
    this.stringsManager = stringsManager;
    this.currencyFormatter = currencyFormatter;
    this.timeProvider = timeProvider;
    this.casinoAnalytics = casinoAnalytics;
    this.connectionObserver = connectionObserver;
    this.tokenProvider = tokenProvider;
    this.profileRepository = profileRepository;
    this.favoritesRepository = favoritesRepository;
    this.gameRepository = gameRepository;
    this.gameConfigRepository = gameConfigRepository;
    this.cacheRepository = cacheRepository;
    this.promoRepository = promoRepository;
    this.lastBalanceUseCase = lastBalanceUseCase;
    this.bannerRepository = bannerRepository;
    this.stringsProvider = stringsProvider;
    this.coroutineDispatcher = coroutineDispatcher;
  }

  /**
   * Each call resolves every provider again and constructs a fresh view model; Java evaluates the
   * arguments left to right, so categoryId is resolved first and coroutineDispatcher last, and if
   * any provider throws, the values already obtained are dropped and nothing is returned.
   */
  @Override
  public AggregatorCategoryItemViewModel get() {
    // categoryId.get() returns a Long that is auto-unboxed into newInstance's long parameter; a
    // null from that provider throws NullPointerException here, before the view model is
    // constructed.
    return newInstance(categoryId.get(), appSettings.get(), favoritesScenario.get(), getCategoriesFiltersScenario.get(), categoriesScenario.get(), getItemCategoryPagesScenario.get(), savedStateHandle.get(), categoryFiltersUseCase.get(), resourceManager.get(), dispatcherProvider.get(), rootRouter.get(), bannersDelegate.get(), bannerScenario.get(), promotedCategoriesScenario.get(), openGameDelegate.get(), balanceInteractor.get(), userInteractor.get(), analyticsTracker.get(), imageLoader.get(), checkFiltersUpdatedScenario.get(), getFiltersScenario.get(), favoriteStateScenario.get(), screenSettingsProvider.get(), routerHolder.get(), remoteConfigUseCase.get(), networkStatus.get(), snackbarManager.get(), serviceProvider.get(), translationsRepository.get(), dateFormatter.get(), screenNavigator.get(), stringsManager.get(), currencyFormatter.get(), timeProvider.get(), casinoAnalytics.get(), connectionObserver.get(), tokenProvider.get(), profileRepository.get(), favoritesRepository.get(), gameRepository.get(), gameConfigRepository.get(), cacheRepository.get(), promoRepository.get(), lastBalanceUseCase.get(), bannerRepository.get(), stringsProvider.get(), coroutineDispatcher.get());
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order; it adds no
   * checks and no caching.
   */
  public static AggregatorCategoryItemViewModelFactory create(Provider<Long> categoryId,
      Provider<AnalyticsService> appSettings, Provider<FavoritesScenario> favoritesScenario,
      Provider<GetCategoriesFiltersScenario> getCategoriesFiltersScenario,
      Provider<CancelAutoBetUseCase> categoriesScenario,
      Provider<GetItemCategoryPagesScenario> getItemCategoryPagesScenario,
      Provider<CategoryItemStateHolder> savedStateHandle,
      Provider<CategoryFiltersUseCase> categoryFiltersUseCase,
      Provider<ResourceProvider> resourceManager,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<BannerPlacement> rootRouter,
      Provider<AggregatorBannersDelegate> bannersDelegate, Provider<BannerScenario> bannerScenario,
      Provider<PromotedCategoriesScenario> promotedCategoriesScenario,
      Provider<OpenGameDelegate> openGameDelegate,
      Provider<GetAuthorizationStateUseCase> balanceInteractor,
      Provider<UserInteractor> userInteractor,
      Provider<MyAggregatorAnalytics> analyticsTracker,
      Provider<CategoryImageLoader> imageLoader,
      Provider<CheckFiltersUpdatedScenario> checkFiltersUpdatedScenario,
      Provider<GetFiltersScenario> getFiltersScenario,
      Provider<FavoriteStateScenario> favoriteStateScenario,
      Provider<ScreenSettingsProvider> screenSettingsProvider,
      Provider<RouterHolder> routerHolder,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCase,
      Provider<CoroutineDispatchers> networkStatus, Provider<ErrorHandler> snackbarManager,
      Provider<LottieEmptyConfigurator> serviceProvider,
      Provider<ResourceManager> translationsRepository,
      Provider<AggregatorGamesFatmanLogger> dateFormatter,
      Provider<ScreenNavigator> screenNavigator, Provider<StringsManager> stringsManager,
      Provider<CurrencyFormatter> currencyFormatter, Provider<TimeProvider> timeProvider,
      Provider<DepositAnalytics> casinoAnalytics, Provider<ConnectionObserver> connectionObserver,
      Provider<TokenProvider> tokenProvider, Provider<ImageLoader> profileRepository,
      Provider<FavoritesRepository> favoritesRepository, Provider<SportService> gameRepository,
      Provider<GameConfigRepository> gameConfigRepository,
      Provider<CacheRepository> cacheRepository,
      Provider<UpdateWithCheckGamesAggregatorScenario> promoRepository,
      Provider<GetLastBalanceUseCase> lastBalanceUseCase,
      Provider<GetScreenBalanceByTypeScenario> bannerRepository,
      Provider<StringsProvider> stringsProvider,
      Provider<AppCoroutineDispatcher> coroutineDispatcher) {
    return new AggregatorCategoryItemViewModelFactory(categoryId, appSettings, favoritesScenario, getCategoriesFiltersScenario, categoriesScenario, getItemCategoryPagesScenario, savedStateHandle, categoryFiltersUseCase, resourceManager, dispatcherProvider, rootRouter, bannersDelegate, bannerScenario, promotedCategoriesScenario, openGameDelegate, balanceInteractor, userInteractor, analyticsTracker, imageLoader, checkFiltersUpdatedScenario, getFiltersScenario, favoriteStateScenario, screenSettingsProvider, routerHolder, remoteConfigUseCase, networkStatus, snackbarManager, serviceProvider, translationsRepository, dateFormatter, screenNavigator, stringsManager, currencyFormatter, timeProvider, casinoAnalytics, connectionObserver, tokenProvider, profileRepository, favoritesRepository, gameRepository, gameConfigRepository, cacheRepository, promoRepository, lastBalanceUseCase, bannerRepository, stringsProvider, coroutineDispatcher);
  }

  /**
   * Takes dependencies already resolved, with categoryId as a primitive long, so the view model
   * can be built without any provider; the parameter order must match the view model's constructor
   * exactly.
   */
  public static AggregatorCategoryItemViewModel newInstance(long categoryId,
      AnalyticsService appSettings, FavoritesScenario favoritesScenario,
      GetCategoriesFiltersScenario getCategoriesFiltersScenario,
      CancelAutoBetUseCase categoriesScenario,
      GetItemCategoryPagesScenario getItemCategoryPagesScenario,
      CategoryItemStateHolder savedStateHandle, CategoryFiltersUseCase categoryFiltersUseCase,
      ResourceProvider resourceManager, DispatcherProvider dispatcherProvider, BannerPlacement rootRouter,
      AggregatorBannersDelegate bannersDelegate, BannerScenario bannerScenario,
      PromotedCategoriesScenario promotedCategoriesScenario, OpenGameDelegate openGameDelegate,
      GetAuthorizationStateUseCase balanceInteractor, UserInteractor userInteractor,
      MyAggregatorAnalytics analyticsTracker,
      CategoryImageLoader imageLoader,
      CheckFiltersUpdatedScenario checkFiltersUpdatedScenario,
      GetFiltersScenario getFiltersScenario, FavoriteStateScenario favoriteStateScenario,
      ScreenSettingsProvider screenSettingsProvider,
      RouterHolder routerHolder,
      GetRemoteConfigUseCase remoteConfigUseCase, CoroutineDispatchers networkStatus,
      ErrorHandler snackbarManager, LottieEmptyConfigurator serviceProvider,
      ResourceManager translationsRepository, AggregatorGamesFatmanLogger dateFormatter,
      ScreenNavigator screenNavigator, StringsManager stringsManager,
      CurrencyFormatter currencyFormatter, TimeProvider timeProvider,
      DepositAnalytics casinoAnalytics, ConnectionObserver connectionObserver,
      TokenProvider tokenProvider, ImageLoader profileRepository,
      FavoritesRepository favoritesRepository, SportService gameRepository,
      GameConfigRepository gameConfigRepository, CacheRepository cacheRepository,
      UpdateWithCheckGamesAggregatorScenario promoRepository,
      GetLastBalanceUseCase lastBalanceUseCase, GetScreenBalanceByTypeScenario bannerRepository,
      StringsProvider stringsProvider, AppCoroutineDispatcher coroutineDispatcher) {
    // Passes every argument through unchanged and in the same order; no defaults are filled in and
    // nothing is validated here.
    return new AggregatorCategoryItemViewModel(categoryId, appSettings, favoritesScenario, getCategoriesFiltersScenario, categoriesScenario, getItemCategoryPagesScenario, savedStateHandle, categoryFiltersUseCase, resourceManager, dispatcherProvider, rootRouter, bannersDelegate, bannerScenario, promotedCategoriesScenario, openGameDelegate, balanceInteractor, userInteractor, analyticsTracker, imageLoader, checkFiltersUpdatedScenario, getFiltersScenario, favoriteStateScenario, screenSettingsProvider, routerHolder, remoteConfigUseCase, networkStatus, snackbarManager, serviceProvider, translationsRepository, dateFormatter, screenNavigator, stringsManager, currencyFormatter, timeProvider, casinoAnalytics, connectionObserver, tokenProvider, profileRepository, favoritesRepository, gameRepository, gameConfigRepository, cacheRepository, promoRepository, lastBalanceUseCase, bannerRepository, stringsProvider, coroutineDispatcher);
  }
}
