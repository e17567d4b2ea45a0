/*
 * Builds GetCategoriesFiltersScenario, the type AggregatorCategoryItemViewModelFactory requests at
 * its fourth position, from three providers: a GetFiltersDelegate, a
 * GetPromotedCategoriesDelegate, which is the type GetPromotedCategoriesDelegateFactory builds,
 * and a GetCategoriesScenario. get() resolves them in that order and hands them to newInstance,
 * which calls the constructor in the same order.
 */
package org.galtalin.aggregator.impl.category.presentation;

import dagger.internal.Factory;

import org.galtalin.aggregator.impl.category.domain.usecases.GetCategoriesScenario;
import org.galtalin.aggregator.impl.category.presentation.filters.GetFiltersDelegate;

import javax.inject.Provider;

public final class GetCategoriesFiltersScenarioFactory implements Factory<GetCategoriesFiltersScenario> {
  public final Provider<GetFiltersDelegate> filtersDelegate;

  public final Provider<GetPromotedCategoriesDelegate> promotedCategoriesDelegate;

  public final Provider<GetCategoriesScenario> getCategoriesScenario;

  public GetCategoriesFiltersScenarioFactory(Provider<GetFiltersDelegate> filtersDelegate,
      Provider<GetPromotedCategoriesDelegate> promotedCategoriesDelegate,
      Provider<GetCategoriesScenario> getCategoriesScenario) {
    this.filtersDelegate = filtersDelegate;
    this.promotedCategoriesDelegate = promotedCategoriesDelegate;
    this.getCategoriesScenario = getCategoriesScenario;
  }

  /**
   * No caching: each call resolves all three providers again and returns a new scenario.
   */
  @Override
  public GetCategoriesFiltersScenario get() {
    return newInstance(filtersDelegate.get(), promotedCategoriesDelegate.get(), getCategoriesScenario.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving or
   * null-checking them.
   */
  public static GetCategoriesFiltersScenarioFactory create(
      Provider<GetFiltersDelegate> filtersDelegate,
      Provider<GetPromotedCategoriesDelegate> promotedCategoriesDelegate,
      Provider<GetCategoriesScenario> getCategoriesScenario) {
    return new GetCategoriesFiltersScenarioFactory(filtersDelegate, promotedCategoriesDelegate, getCategoriesScenario);
  }

  /**
   * Constructs the scenario from ready values, skipping the providers, with the arguments in
   * constructor order.
   */
  public static GetCategoriesFiltersScenario newInstance(GetFiltersDelegate filtersDelegate,
      GetPromotedCategoriesDelegate promotedCategoriesDelegate,
      GetCategoriesScenario getCategoriesScenario) {
    return new GetCategoriesFiltersScenario(filtersDelegate, promotedCategoriesDelegate, getCategoriesScenario);
  }
}
