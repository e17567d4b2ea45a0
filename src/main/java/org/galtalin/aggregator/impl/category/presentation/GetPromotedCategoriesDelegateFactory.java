/*
 * Builds GetPromotedCategoriesDelegate from a GetPromotedCategoriesScenario provider and a
 * PromotedCategoriesRepository provider; get() resolves both, scenario first, and passes them to
 * newInstance, which calls the delegate's constructor in that order. The delegate it yields is one
 * of the inputs GetCategoriesFiltersScenarioFactory needs.
 */
package org.galtalin.aggregator.impl.category.presentation;

import dagger.internal.Factory;

import org.galtalin.aggregator.impl.category.domain.usecases.GetPromotedCategoriesScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesRepository;

import javax.inject.Provider;

public final class GetPromotedCategoriesDelegateFactory implements Factory<GetPromotedCategoriesDelegate> {
  public final Provider<GetPromotedCategoriesScenario> getPromotedCategoriesScenario;

  public final Provider<PromotedCategoriesRepository> promotedCategoriesRepository;

  public GetPromotedCategoriesDelegateFactory(
      Provider<GetPromotedCategoriesScenario> getPromotedCategoriesScenario,
      Provider<PromotedCategoriesRepository> promotedCategoriesRepository) {
    this.getPromotedCategoriesScenario = getPromotedCategoriesScenario;
    this.promotedCategoriesRepository = promotedCategoriesRepository;
  }

  /**
   * Returns a new delegate on every call, resolving both providers again each time.
   */
  @Override
  public GetPromotedCategoriesDelegate get() {
    return newInstance(getPromotedCategoriesScenario.get(), promotedCategoriesRepository.get());
  }

  /**
   * Static equivalent of the constructor; the providers are stored without being resolved or
   * checked.
   */
  public static GetPromotedCategoriesDelegateFactory create(
      Provider<GetPromotedCategoriesScenario> getPromotedCategoriesScenario,
      Provider<PromotedCategoriesRepository> promotedCategoriesRepository) {
    return new GetPromotedCategoriesDelegateFactory(getPromotedCategoriesScenario, promotedCategoriesRepository);
  }

  /**
   * Takes the two values already resolved, so the delegate can be built without providers.
   */
  public static GetPromotedCategoriesDelegate newInstance(
      GetPromotedCategoriesScenario getPromotedCategoriesScenario,
      PromotedCategoriesRepository promotedCategoriesRepository) {
    return new GetPromotedCategoriesDelegate(getPromotedCategoriesScenario, promotedCategoriesRepository);
  }
}
