/*
 * Builds AggregatorFiltersViewModel objects from 13 providers plus a SavedStateHandle given by the
 * caller. Unlike the other two factories in this package, it implements no Factory interface,
 * because get needs the handle as an argument. create wraps the providers, and get resolves each
 * one once and adds the handle. newInstance then calls the constructor with the handle as the
 * fourteenth and last argument.
 */
package org.galtalin.aggregator.impl.category.presentation.filters;

import lottie.LottieEmptyConfigurator;

import androidx.lifecycle.SavedStateHandle;

import org.melvorix.analytics.domain.scope.MyAggregatorAnalytics;
import org.melvorix.ui_common.utils.ErrorHandler;
import org.melvorix.ui_common.utils.internet.ConnectionObserver;
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersMapper;
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.GetPartitionsUseCase;
import org.galtalin.aggregator.impl.category.domain.usecases.UpdateFiltersUseCase;
import org.galtalin.aggregator.impl.category.presentation.FiltersRouter;

import appanalytics.AnalyticsService;

import coroutines.CoroutineDispatchers;

import gameslogging.AggregatorGamesFatmanLogger;

import javax.inject.Provider;

public final class AggregatorFiltersViewModel_Factory {
  public final Provider<FiltersScenario> filtersScenarioProvider;

  public final Provider<UpdateFiltersUseCase> updateFiltersUseCaseProvider;

  public final Provider<GetPartitionsUseCase> getPartitionsUseCaseProvider;

  public final Provider<FiltersRouter> filtersRouterProvider;

  /**
   * Supplies the GetFiltersDelegate passed fifth, a type that GetFiltersDelegate_Factory in this
   * package can build.
   */
  public final Provider<GetFiltersDelegate> filtersDelegateProvider;

  public final Provider<AnalyticsService> errorHandlerProvider;

  public final Provider<ErrorHandler> resourceProvider;

  /**
   * Supplies the CoroutineDispatchers value passed eighth; the field's type, not its name, decides
   * what is injected.
   */
  public final Provider<CoroutineDispatchers> profileRepositoryProvider;

  public final Provider<ConnectionObserver> internetCheckerProvider;

  public final Provider<MyAggregatorAnalytics> analyticsScopeProvider;

  public final Provider<AggregatorGamesFatmanLogger> favoritesRepositoryProvider;

  public final Provider<LottieEmptyConfigurator> coreDelegateProvider;

  public final Provider<FiltersMapper> filtersMapperProvider;

  /**
   * Only stores the 13 providers and resolves none of them, so no dependency is built until get
   * runs.
   */
  public AggregatorFiltersViewModel_Factory(Provider<FiltersScenario> filtersScenarioProvider,
      Provider<UpdateFiltersUseCase> updateFiltersUseCaseProvider,
      Provider<GetPartitionsUseCase> getPartitionsUseCaseProvider,
      Provider<FiltersRouter> filtersRouterProvider,
      Provider<GetFiltersDelegate> filtersDelegateProvider,
      Provider<AnalyticsService> errorHandlerProvider,
      Provider<ErrorHandler> resourceProvider,
      Provider<CoroutineDispatchers> profileRepositoryProvider,
      Provider<ConnectionObserver> internetCheckerProvider,
      Provider<MyAggregatorAnalytics> analyticsScopeProvider,
      Provider<AggregatorGamesFatmanLogger> favoritesRepositoryProvider,
      Provider<LottieEmptyConfigurator> coreDelegateProvider,
      Provider<FiltersMapper> filtersMapperProvider) {
    this.filtersScenarioProvider = filtersScenarioProvider;
    this.updateFiltersUseCaseProvider = updateFiltersUseCaseProvider;
    this.getPartitionsUseCaseProvider = getPartitionsUseCaseProvider;
    this.filtersRouterProvider = filtersRouterProvider;
    this.filtersDelegateProvider = filtersDelegateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceProvider = resourceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.internetCheckerProvider = internetCheckerProvider;
    this.analyticsScopeProvider = analyticsScopeProvider;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
    this.coreDelegateProvider = coreDelegateProvider;
    this.filtersMapperProvider = filtersMapperProvider;
  }

  /**
   * Resolves the 13 providers once each, left to right, and passes the given handle through
   * unchanged. A null handle is not rejected here and reaches the constructor as null. Each call
   * builds a new view model, so two calls with the same handle give two view models sharing that
   * handle.
   */
  public AggregatorFiltersViewModel get(SavedStateHandle handle) {
    return newInstance(filtersScenarioProvider.get(), updateFiltersUseCaseProvider.get(), getPartitionsUseCaseProvider.get(), filtersRouterProvider.get(), filtersDelegateProvider.get(), errorHandlerProvider.get(), resourceProvider.get(), profileRepositoryProvider.get(), internetCheckerProvider.get(), analyticsScopeProvider.get(), favoritesRepositoryProvider.get(), coreDelegateProvider.get(), filtersMapperProvider.get(), handle);
  }

  /**
   * Forwards the providers in declaration order to the constructor; it takes no handle, since the
   * handle is supplied later at each get call.
   */
  public static AggregatorFiltersViewModel_Factory create(
      Provider<FiltersScenario> filtersScenarioProvider,
      Provider<UpdateFiltersUseCase> updateFiltersUseCaseProvider,
      Provider<GetPartitionsUseCase> getPartitionsUseCaseProvider,
      Provider<FiltersRouter> filtersRouterProvider,
      Provider<GetFiltersDelegate> filtersDelegateProvider,
      Provider<AnalyticsService> errorHandlerProvider,
      Provider<ErrorHandler> resourceProvider,
      Provider<CoroutineDispatchers> profileRepositoryProvider,
      Provider<ConnectionObserver> internetCheckerProvider,
      Provider<MyAggregatorAnalytics> analyticsScopeProvider,
      Provider<AggregatorGamesFatmanLogger> favoritesRepositoryProvider,
      Provider<LottieEmptyConfigurator> coreDelegateProvider,
      Provider<FiltersMapper> filtersMapperProvider) {
    return new AggregatorFiltersViewModel_Factory(filtersScenarioProvider, updateFiltersUseCaseProvider, getPartitionsUseCaseProvider, filtersRouterProvider, filtersDelegateProvider, errorHandlerProvider, resourceProvider, profileRepositoryProvider, internetCheckerProvider, analyticsScopeProvider, favoritesRepositoryProvider, coreDelegateProvider, filtersMapperProvider);
  }

  /**
   * Builds the view model from resolved values plus the handle, with no providers involved. The
   * parameter order must match get exactly, with the handle always last.
   */
  public static AggregatorFiltersViewModel newInstance(FiltersScenario filtersScenario,
      UpdateFiltersUseCase updateFiltersUseCase, GetPartitionsUseCase getPartitionsUseCase,
      FiltersRouter filtersRouter, GetFiltersDelegate filtersDelegate, AnalyticsService errorHandler,
      ErrorHandler resourceProvider, CoroutineDispatchers profileRepository,
      ConnectionObserver internetChecker, MyAggregatorAnalytics analyticsScope,
      AggregatorGamesFatmanLogger favoritesRepository, LottieEmptyConfigurator coreDelegate,
      FiltersMapper filtersMapper, SavedStateHandle handle) {
    return new AggregatorFiltersViewModel(filtersScenario, updateFiltersUseCase, getPartitionsUseCase, filtersRouter, filtersDelegate, errorHandler, resourceProvider, profileRepository, internetChecker, analyticsScope, favoritesRepository, coreDelegate, filtersMapper, handle);
  }
}
