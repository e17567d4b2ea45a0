/*
 * Builds AggregatorProvidersViewModel instances by combining 15 stored providers with a
 * SavedStateHandle that the caller passes in at creation time. The constructor or create stores
 * the providers; createViewModel resolves each one once, left to right, and forwards the values,
 * with the handle last, through newInstance to the view model's constructor. Unlike the Factory
 * classes beside it, this class implements no interface and has no argument-free get(), so only
 * code that holds a handle can use it, and every call produces a new view model.
 */
package org.galtalin.aggregator.impl.category.presentation;

import androidx.lifecycle.SavedStateHandle;

import resources.ResourceManager;

import lottie.LottieEmptyConfigurator;

import themeusecase.GetThemeStreamUseCase;

import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.galtalin.aggregator.impl.category.domain.usecases.AppRouter;
import org.galtalin.aggregator.impl.category.domain.usecases.BrandsScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.GetProvidersOrBrandsScenario;

import coroutines.CoroutineDispatchers;

import providerimages.ProvidersImageLoader;

import appanalytics.AnalyticsService;

import javax.inject.Provider;

/**
 * Argument order is positional throughout: fields, constructor, createViewModel and newInstance
 * must list the inputs identically, and since GetRemoteConfigUseCase appears at both positions 5
 * and 14, swapping those two would still compile.
 */
public final class AggregatorProvidersViewModelFactory {
  /**
   * Position 1: feeds the AppRouter argument.
   */
  public final Provider<AppRouter> appRouter;

  /**
   * Position 2: feeds a GetThemeStreamUseCase.
   */
  public final Provider<GetThemeStreamUseCase> profileInteractor;

  /**
   * Position 3: feeds the GetProvidersOrBrandsScenario argument.
   */
  public final Provider<GetProvidersOrBrandsScenario> getProvidersOrBrandsScenario;

  /**
   * Position 4: feeds the BrandsScenario argument.
   */
  public final Provider<BrandsScenario> brandsScenario;

  /**
   * Position 5: the first of two GetRemoteConfigUseCase providers; the other, remoteConfigUseCase,
   * is position 14.
   */
  public final Provider<GetRemoteConfigUseCase> screenNavigator;

  /**
   * Position 6: feeds an AnalyticsService.
   */
  public final Provider<AnalyticsService> settingsProvider;

  /**
   * Position 7: the category identifier as a boxed Long; createViewModel unboxes it to long, so a
   * null value throws NullPointerException before the view model exists.
   */
  public final Provider<Long> categoryId;

  /**
   * Position 8: feeds a CoroutineDispatchers value.
   */
  public final Provider<CoroutineDispatchers> networkStatus;

  /**
   * Position 9: feeds an ErrorHandler.
   */
  public final Provider<ErrorHandler> snackbarManager;

  /**
   * Position 10: feeds the ConnectionObserver argument.
   */
  public final Provider<ConnectionObserver> connectionObserver;

  /**
   * Position 11: feeds a LottieEmptyConfigurator.
   */
  public final Provider<LottieEmptyConfigurator> favoritesInteractor;

  /**
   * Position 12: feeds a ResourceManager.
   */
  public final Provider<ResourceManager> translationsRepository;

  /**
   * Position 13: feeds the MyAggregatorAnalytics argument.
   */
  public final Provider<MyAggregatorAnalytics> analyticsTracker;

  /**
   * Position 14: the second GetRemoteConfigUseCase provider, resolved on its own and apart from
   * the one at position 5.
   */
  public final Provider<GetRemoteConfigUseCase> remoteConfigUseCase;

  /**
   * Position 15: the ProvidersImageLoader, the last provider-backed input before the caller's
   * SavedStateHandle.
   */
  public final Provider<ProvidersImageLoader> imageLoader;

  /**
   * Only stores the providers; none is called until createViewModel, and none is checked for null.
   */
  public AggregatorProvidersViewModelFactory(Provider<AppRouter> appRouter,
      Provider<GetThemeStreamUseCase> profileInteractor,
      Provider<GetProvidersOrBrandsScenario> getProvidersOrBrandsScenario,
      Provider<BrandsScenario> brandsScenario, Provider<GetRemoteConfigUseCase> screenNavigator,
      Provider<AnalyticsService> settingsProvider, Provider<Long> categoryId,
      Provider<CoroutineDispatchers> networkStatus, Provider<ErrorHandler> snackbarManager,
      Provider<ConnectionObserver> connectionObserver,
      Provider<LottieEmptyConfigurator> favoritesInteractor,
      Provider<ResourceManager> translationsRepository,
      Provider<MyAggregatorAnalytics> analyticsTracker,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCase, Provider<ProvidersImageLoader> imageLoader) {
    this.appRouter = appRouter;
    this.profileInteractor = profileInteractor;
    this.getProvidersOrBrandsScenario = getProvidersOrBrandsScenario;
    this.brandsScenario = brandsScenario;
    this.screenNavigator = screenNavigator;
    this.settingsProvider = settingsProvider;
    this.categoryId = categoryId;
    this.networkStatus = networkStatus;
    this.snackbarManager = snackbarManager;
    this.connectionObserver = connectionObserver;
    this.favoritesInteractor = favoritesInteractor;
    this.translationsRepository = translationsRepository;
    this.analyticsTracker = analyticsTracker;
    this.remoteConfigUseCase = remoteConfigUseCase;
    this.imageLoader = imageLoader;
  }

  /**
   * Resolves every provider anew on each call, so two calls with the same handle still give two
   * separate view models; savedStateHandle is passed through untouched as the final argument.
   */
  public AggregatorProvidersViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newInstance(appRouter.get(), profileInteractor.get(), getProvidersOrBrandsScenario.get(), brandsScenario.get(), screenNavigator.get(), settingsProvider.get(), categoryId.get(), networkStatus.get(), snackbarManager.get(), connectionObserver.get(), favoritesInteractor.get(), translationsRepository.get(), analyticsTracker.get(), remoteConfigUseCase.get(), imageLoader.get(), savedStateHandle);
  }

  /**
   * Static equivalent of the constructor with the same 15 providers in the same order; the handle
   * is not among them and is supplied later, to createViewModel.
   */
  public static AggregatorProvidersViewModelFactory create(Provider<AppRouter> appRouter,
      Provider<GetThemeStreamUseCase> profileInteractor,
      Provider<GetProvidersOrBrandsScenario> getProvidersOrBrandsScenario,
      Provider<BrandsScenario> brandsScenario, Provider<GetRemoteConfigUseCase> screenNavigator,
      Provider<AnalyticsService> settingsProvider, Provider<Long> categoryId,
      Provider<CoroutineDispatchers> networkStatus, Provider<ErrorHandler> snackbarManager,
      Provider<ConnectionObserver> connectionObserver,
      Provider<LottieEmptyConfigurator> favoritesInteractor,
      Provider<ResourceManager> translationsRepository,
      Provider<MyAggregatorAnalytics> analyticsTracker,
      Provider<GetRemoteConfigUseCase> remoteConfigUseCase, Provider<ProvidersImageLoader> imageLoader) {
    return new AggregatorProvidersViewModelFactory(appRouter, profileInteractor, getProvidersOrBrandsScenario, brandsScenario, screenNavigator, settingsProvider, categoryId, networkStatus, snackbarManager, connectionObserver, favoritesInteractor, translationsRepository, analyticsTracker, remoteConfigUseCase, imageLoader);
  }

  /**
   * Builds the view model straight from resolved values; categoryId is a primitive long here and
   * savedStateHandle comes last, matching the view model's constructor order.
   */
  public static AggregatorProvidersViewModel newInstance(AppRouter appRouter,
      GetThemeStreamUseCase profileInteractor,
      GetProvidersOrBrandsScenario getProvidersOrBrandsScenario, BrandsScenario brandsScenario,
      GetRemoteConfigUseCase screenNavigator, AnalyticsService settingsProvider, long categoryId,
      CoroutineDispatchers networkStatus, ErrorHandler snackbarManager,
      ConnectionObserver connectionObserver, LottieEmptyConfigurator favoritesInteractor,
      ResourceManager translationsRepository, MyAggregatorAnalytics analyticsTracker,
      GetRemoteConfigUseCase remoteConfigUseCase, ProvidersImageLoader imageLoader,
      SavedStateHandle savedStateHandle) {
    return new AggregatorProvidersViewModel(appRouter, profileInteractor, getProvidersOrBrandsScenario, brandsScenario, screenNavigator, settingsProvider, categoryId, networkStatus, snackbarManager, connectionObserver, favoritesInteractor, translationsRepository, analyticsTracker, remoteConfigUseCase, imageLoader, savedStateHandle);
  }
}
