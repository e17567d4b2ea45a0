/*
 * Builds GetFiltersDelegate objects from five providers: a partition filters scenario, a filters
 * scenario use case, a ScopeProvider, the filter screen style type and a remote config use case.
 * get resolves each provider once and passes the values, in that order, to newInstance.
 * newInstance calls the GetFiltersDelegate constructor directly.
 */
package org.galtalin.aggregator.impl.category.presentation.filters;

import dagger.internal.Factory;

import org.melvorix.remoteconfig.domain.models.AggregatorFilterScreenStyleType;
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase;
import org.galtalin.aggregator.impl.category.domain.usecases.FiltersScenarioUseCase;
import org.galtalin.aggregator.impl.category.domain.usecases.GetFiltersForPartitionScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.ScopeProvider;

import javax.inject.Provider;

public final class GetFiltersDelegate_Factory implements Factory<GetFiltersDelegate> {
  public final Provider<GetFiltersForPartitionScenario> getFiltersForPartitionScenarioProvider;

  public final Provider<FiltersScenarioUseCase> filtersScenarioProvider;

  public final Provider<ScopeProvider> scopeProviderProvider;

  /**
   * Supplies the AggregatorFilterScreenStyleType given to the delegate fourth; the same type is
   * also set on AggregatorFiltersFragment through injectStyleType.
   */
  public final Provider<AggregatorFilterScreenStyleType> screenStyleTypeProvider;

  public final Provider<GetRemoteConfigUseCase> remoteConfigInteractorProvider;

  public GetFiltersDelegate_Factory(
      Provider<GetFiltersForPartitionScenario> getFiltersForPartitionScenarioProvider,
      Provider<FiltersScenarioUseCase> filtersScenarioProvider,
      Provider<ScopeProvider> scopeProviderProvider,
      Provider<AggregatorFilterScreenStyleType> screenStyleTypeProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigInteractorProvider) {
    this.getFiltersForPartitionScenarioProvider = getFiltersForPartitionScenarioProvider;
    this.filtersScenarioProvider = filtersScenarioProvider;
    this.scopeProviderProvider = scopeProviderProvider;
    this.screenStyleTypeProvider = screenStyleTypeProvider;
    this.remoteConfigInteractorProvider = remoteConfigInteractorProvider;
  }

  /**
   * Resolves the five providers left to right, one call each. If one throws, the providers after
   * it are not called. Each call returns a new delegate.
   */
  @Override
  public GetFiltersDelegate get() {
    return newInstance(getFiltersForPartitionScenarioProvider.get(), filtersScenarioProvider.get(), scopeProviderProvider.get(), screenStyleTypeProvider.get(), remoteConfigInteractorProvider.get());
  }

  /**
   * Passes the providers to the constructor unchanged, adding no checks or caching.
   */
  public static GetFiltersDelegate_Factory create(
      Provider<GetFiltersForPartitionScenario> getFiltersForPartitionScenarioProvider,
      Provider<FiltersScenarioUseCase> filtersScenarioProvider,
      Provider<ScopeProvider> scopeProviderProvider,
      Provider<AggregatorFilterScreenStyleType> screenStyleTypeProvider,
      Provider<GetRemoteConfigUseCase> remoteConfigInteractorProvider) {
    return new GetFiltersDelegate_Factory(getFiltersForPartitionScenarioProvider, filtersScenarioProvider, scopeProviderProvider, screenStyleTypeProvider, remoteConfigInteractorProvider);
  }

  /**
   * Builds the delegate from already resolved values. The argument order matches get and the field
   * order.
   */
  public static GetFiltersDelegate newInstance(
      GetFiltersForPartitionScenario getFiltersForPartitionScenario,
      FiltersScenarioUseCase filtersScenario, ScopeProvider scopeProvider,
      AggregatorFilterScreenStyleType screenStyleType,
      GetRemoteConfigUseCase remoteConfigInteractor) {
    return new GetFiltersDelegate(getFiltersForPartitionScenario, filtersScenario, scopeProvider, screenStyleType, remoteConfigInteractor);
  }
}
