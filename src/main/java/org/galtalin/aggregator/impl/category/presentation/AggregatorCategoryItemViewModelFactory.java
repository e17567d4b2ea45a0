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
import authorization.UserInteractor;

import zc.a_2;

import strings.StringsManager;
import navigation.ScreenNavigator;
import currency.CurrencyFormatter;
import time.TimeProvider;
import gameconfig.GameConfigRepository;
import favorites.FavoritesRepository;
import sport.SportService;
import images.ImageLoader;
import categoryimages.CategoryImageLoader;
import screensettings.ScreenSettingsProvider;
import providers.DispatcherProvider;
import providers.ResourceProvider;
import coroutines.CoroutineDispatchers;
import lottie.LottieEmptyConfigurator;
import gamelogging.AggregatorGamesFatmanLogger;
import dispatching.AppCoroutineDispatcher;
import localization.StringsProvider;
import screenbalance.UpdateWithCheckGamesAggregatorScenario;
import screenbalance.GetScreenBalanceByTypeScenario;

/**
 * Builds AggregatorCategoryItemViewModel from forty-seven held dependencies. Each field reaches
 * the view model only by its position in the argument lists below, not by its name. Several names
 * do not describe their type: rootRouter holds a BannerPlacement, dateFormatter holds an
 * AggregatorGamesFatmanLogger and networkStatus holds CoroutineDispatchers. When adding, removing
 * or reordering a dependency, change the field, the constructor, create, newInstance and all three
 * argument lists together.
 */
public final class AggregatorCategoryItemViewModelFactory implements Factory<AggregatorCategoryItemViewModel> {
  /**
   * Stored boxed but unboxed to long when newInstance is called. A null from get() therefore
   * throws NullPointerException while the view model is being built, not when this factory is
   * constructed.
   */
  public final a_2<Long> categoryId;

  public final a_2<AnalyticsService> appSettings;

  public final a_2<FavoritesScenario> favoritesScenario;

  public final a_2<GetCategoriesFiltersScenario> getCategoriesFiltersScenario;

  public final a_2<CancelAutoBetUseCase> categoriesScenario;

  public final a_2<GetItemCategoryPagesScenario> getItemCategoryPagesScenario;

  /**
   * Despite the name, this is a CategoryItemStateHolder supplied like every other dependency. It
   * is not a SavedStateHandle handed in at creation time.
   */
  public final a_2<CategoryItemStateHolder> savedStateHandle;

  public final a_2<CategoryFiltersUseCase> categoryFiltersUseCase;

  public final a_2<ResourceProvider> resourceManager;

  public final a_2<DispatcherProvider> dispatcherProvider;

  public final a_2<BannerPlacement> rootRouter;

  public final a_2<AggregatorBannersDelegate> bannersDelegate;

  public final a_2<BannerScenario> bannerScenario;

  public final a_2<PromotedCategoriesScenario> promotedCategoriesScenario;

  public final a_2<OpenGameDelegate> openGameDelegate;

  public final a_2<GetAuthorizationStateUseCase> balanceInteractor;

  public final a_2<UserInteractor> userInteractor;

  public final a_2<MyAggregatorAnalytics> analyticsTracker;

  public final a_2<CategoryImageLoader> imageLoader;

  public final a_2<CheckFiltersUpdatedScenario> checkFiltersUpdatedScenario;

  public final a_2<GetFiltersScenario> getFiltersScenario;

  public final a_2<FavoriteStateScenario> favoriteStateScenario;

  public final a_2<ScreenSettingsProvider> screenSettingsProvider;

  public final a_2<RouterHolder> routerHolder;

  public final a_2<GetRemoteConfigUseCase> remoteConfigUseCase;

  public final a_2<CoroutineDispatchers> networkStatus;

  public final a_2<ErrorHandler> snackbarManager;

  public final a_2<LottieEmptyConfigurator> serviceProvider;

  public final a_2<ResourceManager> translationsRepository;

  public final a_2<AggregatorGamesFatmanLogger> dateFormatter;

  public final a_2<ScreenNavigator> screenNavigator;

  public final a_2<StringsManager> stringsManager;

  public final a_2<CurrencyFormatter> currencyFormatter;

  public final a_2<TimeProvider> timeProvider;

  public final a_2<DepositAnalytics> casinoAnalytics;

  public final a_2<ConnectionObserver> connectionObserver;

  public final a_2<TokenProvider> tokenProvider;

  public final a_2<ImageLoader> profileRepository;

  public final a_2<FavoritesRepository> favoritesRepository;

  public final a_2<SportService> gameRepository;

  public final a_2<GameConfigRepository> gameConfigRepository;

  public final a_2<CacheRepository> cacheRepository;

  public final a_2<UpdateWithCheckGamesAggregatorScenario> promoRepository;

  public final a_2<GetLastBalanceUseCase> lastBalanceUseCase;

  public final a_2<GetScreenBalanceByTypeScenario> bannerRepository;

  public final a_2<StringsProvider> stringsProvider;

  public final a_2<AppCoroutineDispatcher> coroutineDispatcher;

  /**
   * Only stores the providers and resolves nothing, so constructing the factory does no work.
   * There are no null checks: a null provider is kept and fails only when get() dereferences it.
   */
  public AggregatorCategoryItemViewModelFactory(a_2<Long> categoryId,
      a_2<AnalyticsService> appSettings, a_2<FavoritesScenario> favoritesScenario,
      a_2<GetCategoriesFiltersScenario> getCategoriesFiltersScenario,
      a_2<CancelAutoBetUseCase> categoriesScenario,
      a_2<GetItemCategoryPagesScenario> getItemCategoryPagesScenario,
      a_2<CategoryItemStateHolder> savedStateHandle,
      a_2<CategoryFiltersUseCase> categoryFiltersUseCase,
      a_2<ResourceProvider> resourceManager,
      a_2<DispatcherProvider> dispatcherProvider,
      a_2<BannerPlacement> rootRouter,
      a_2<AggregatorBannersDelegate> bannersDelegate, a_2<BannerScenario> bannerScenario,
      a_2<PromotedCategoriesScenario> promotedCategoriesScenario,
      a_2<OpenGameDelegate> openGameDelegate,
      a_2<GetAuthorizationStateUseCase> balanceInteractor,
      a_2<UserInteractor> userInteractor, a_2<MyAggregatorAnalytics> analyticsTracker,
      a_2<CategoryImageLoader> imageLoader,
      a_2<CheckFiltersUpdatedScenario> checkFiltersUpdatedScenario,
      a_2<GetFiltersScenario> getFiltersScenario,
      a_2<FavoriteStateScenario> favoriteStateScenario,
      a_2<ScreenSettingsProvider> screenSettingsProvider,
      a_2<RouterHolder> routerHolder,
      a_2<GetRemoteConfigUseCase> remoteConfigUseCase,
      a_2<CoroutineDispatchers> networkStatus, a_2<ErrorHandler> snackbarManager,
      a_2<LottieEmptyConfigurator> serviceProvider,
      a_2<ResourceManager> translationsRepository,
      a_2<AggregatorGamesFatmanLogger> dateFormatter,
      a_2<ScreenNavigator> screenNavigator, a_2<StringsManager> stringsManager,
      a_2<CurrencyFormatter> currencyFormatter, a_2<TimeProvider> timeProvider,
      a_2<DepositAnalytics> casinoAnalytics, a_2<ConnectionObserver> connectionObserver,
      a_2<TokenProvider> tokenProvider, a_2<ImageLoader> profileRepository,
      a_2<FavoritesRepository> favoritesRepository, a_2<SportService> gameRepository,
      a_2<GameConfigRepository> gameConfigRepository,
      a_2<CacheRepository> cacheRepository,
      a_2<UpdateWithCheckGamesAggregatorScenario> promoRepository,
      a_2<GetLastBalanceUseCase> lastBalanceUseCase,
      a_2<GetScreenBalanceByTypeScenario> bannerRepository,
      a_2<StringsProvider> stringsProvider,
      a_2<AppCoroutineDispatcher> coroutineDispatcher) {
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
   * Every call asks all forty-seven providers again and builds a new view model; no instance is
   * cached here. Whether a dependency is shared between view models depends on what each provider
   * returns. Java evaluates the arguments left to right, so a provider that throws stops the later
   * ones from being asked.
   */
  @Override
  public AggregatorCategoryItemViewModel get() {
    return newInstance(categoryId.get(), appSettings.get(), favoritesScenario.get(), getCategoriesFiltersScenario.get(), categoriesScenario.get(), getItemCategoryPagesScenario.get(), savedStateHandle.get(), categoryFiltersUseCase.get(), resourceManager.get(), dispatcherProvider.get(), rootRouter.get(), bannersDelegate.get(), bannerScenario.get(), promotedCategoriesScenario.get(), openGameDelegate.get(), balanceInteractor.get(), userInteractor.get(), analyticsTracker.get(), imageLoader.get(), checkFiltersUpdatedScenario.get(), getFiltersScenario.get(), favoriteStateScenario.get(), screenSettingsProvider.get(), routerHolder.get(), remoteConfigUseCase.get(), networkStatus.get(), snackbarManager.get(), serviceProvider.get(), translationsRepository.get(), dateFormatter.get(), screenNavigator.get(), stringsManager.get(), currencyFormatter.get(), timeProvider.get(), casinoAnalytics.get(), connectionObserver.get(), tokenProvider.get(), profileRepository.get(), favoritesRepository.get(), gameRepository.get(), gameConfigRepository.get(), cacheRepository.get(), promoRepository.get(), lastBalanceUseCase.get(), bannerRepository.get(), stringsProvider.get(), coroutineDispatcher.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameter order so either can be used to
   * build the factory.
   */
  public static AggregatorCategoryItemViewModelFactory create(a_2<Long> categoryId,
      a_2<AnalyticsService> appSettings, a_2<FavoritesScenario> favoritesScenario,
      a_2<GetCategoriesFiltersScenario> getCategoriesFiltersScenario,
      a_2<CancelAutoBetUseCase> categoriesScenario,
      a_2<GetItemCategoryPagesScenario> getItemCategoryPagesScenario,
      a_2<CategoryItemStateHolder> savedStateHandle,
      a_2<CategoryFiltersUseCase> categoryFiltersUseCase,
      a_2<ResourceProvider> resourceManager,
      a_2<DispatcherProvider> dispatcherProvider,
      a_2<BannerPlacement> rootRouter,
      a_2<AggregatorBannersDelegate> bannersDelegate, a_2<BannerScenario> bannerScenario,
      a_2<PromotedCategoriesScenario> promotedCategoriesScenario,
      a_2<OpenGameDelegate> openGameDelegate,
      a_2<GetAuthorizationStateUseCase> balanceInteractor,
      a_2<UserInteractor> userInteractor,
      a_2<MyAggregatorAnalytics> analyticsTracker,
      a_2<CategoryImageLoader> imageLoader,
      a_2<CheckFiltersUpdatedScenario> checkFiltersUpdatedScenario,
      a_2<GetFiltersScenario> getFiltersScenario,
      a_2<FavoriteStateScenario> favoriteStateScenario,
      a_2<ScreenSettingsProvider> screenSettingsProvider,
      a_2<RouterHolder> routerHolder,
      a_2<GetRemoteConfigUseCase> remoteConfigUseCase,
      a_2<CoroutineDispatchers> networkStatus, a_2<ErrorHandler> snackbarManager,
      a_2<LottieEmptyConfigurator> serviceProvider,
      a_2<ResourceManager> translationsRepository,
      a_2<AggregatorGamesFatmanLogger> dateFormatter,
      a_2<ScreenNavigator> screenNavigator, a_2<StringsManager> stringsManager,
      a_2<CurrencyFormatter> currencyFormatter, a_2<TimeProvider> timeProvider,
      a_2<DepositAnalytics> casinoAnalytics, a_2<ConnectionObserver> connectionObserver,
      a_2<TokenProvider> tokenProvider, a_2<ImageLoader> profileRepository,
      a_2<FavoritesRepository> favoritesRepository, a_2<SportService> gameRepository,
      a_2<GameConfigRepository> gameConfigRepository,
      a_2<CacheRepository> cacheRepository,
      a_2<UpdateWithCheckGamesAggregatorScenario> promoRepository,
      a_2<GetLastBalanceUseCase> lastBalanceUseCase,
      a_2<GetScreenBalanceByTypeScenario> bannerRepository,
      a_2<StringsProvider> stringsProvider,
      a_2<AppCoroutineDispatcher> coroutineDispatcher) {
    return new AggregatorCategoryItemViewModelFactory(categoryId, appSettings, favoritesScenario, getCategoriesFiltersScenario, categoriesScenario, getItemCategoryPagesScenario, savedStateHandle, categoryFiltersUseCase, resourceManager, dispatcherProvider, rootRouter, bannersDelegate, bannerScenario, promotedCategoriesScenario, openGameDelegate, balanceInteractor, userInteractor, analyticsTracker, imageLoader, checkFiltersUpdatedScenario, getFiltersScenario, favoriteStateScenario, screenSettingsProvider, routerHolder, remoteConfigUseCase, networkStatus, snackbarManager, serviceProvider, translationsRepository, dateFormatter, screenNavigator, stringsManager, currencyFormatter, timeProvider, casinoAnalytics, connectionObserver, tokenProvider, profileRepository, favoritesRepository, gameRepository, gameConfigRepository, cacheRepository, promoRepository, lastBalanceUseCase, bannerRepository, stringsProvider, coroutineDispatcher);
  }

  /**
   * Builds the view model from values that are already resolved, so it can be called with plain
   * objects and no providers. categoryId is a primitive here and cannot be null.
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
    // Arguments go positionally to the view model constructor. The compiler checks only types, so
    // keep this order identical to that constructor's parameter list.
    return new AggregatorCategoryItemViewModel(categoryId, appSettings, favoritesScenario, getCategoriesFiltersScenario, categoriesScenario, getItemCategoryPagesScenario, savedStateHandle, categoryFiltersUseCase, resourceManager, dispatcherProvider, rootRouter, bannersDelegate, bannerScenario, promotedCategoriesScenario, openGameDelegate, balanceInteractor, userInteractor, analyticsTracker, imageLoader, checkFiltersUpdatedScenario, getFiltersScenario, favoriteStateScenario, screenSettingsProvider, routerHolder, remoteConfigUseCase, networkStatus, snackbarManager, serviceProvider, translationsRepository, dateFormatter, screenNavigator, stringsManager, currencyFormatter, timeProvider, casinoAnalytics, connectionObserver, tokenProvider, profileRepository, favoritesRepository, gameRepository, gameConfigRepository, cacheRepository, promoRepository, lastBalanceUseCase, bannerRepository, stringsProvider, coroutineDispatcher);
  }
}
