package org.galtalin.aggregator.impl.category.presentation;

import dagger.internal.Factory;

import org.galtalin.aggregator.impl.category.domain.usecases.GetPromotedCategoriesScenario;
import org.galtalin.aggregator.impl.category.domain.usecases.PromotedCategoriesRepository;

import zc.a_2;

/**
 * Builds a new GetPromotedCategoriesDelegate on each get(), passing the scenario first and the
 * repository second. Whether the repository is shared between delegates depends on what its
 * provider returns.
 */
public final class GetPromotedCategoriesDelegateFactory implements Factory<GetPromotedCategoriesDelegate> {
  public final a_2<GetPromotedCategoriesScenario> getPromotedCategoriesScenario;

  public final a_2<PromotedCategoriesRepository> promotedCategoriesRepository;

  public GetPromotedCategoriesDelegateFactory(
      a_2<GetPromotedCategoriesScenario> getPromotedCategoriesScenario,
      a_2<PromotedCategoriesRepository> promotedCategoriesRepository) {
    this.getPromotedCategoriesScenario = getPromotedCategoriesScenario;
    this.promotedCategoriesRepository = promotedCategoriesRepository;
  }

  @Override
  public GetPromotedCategoriesDelegate get() {
    return newInstance(getPromotedCategoriesScenario.get(), promotedCategoriesRepository.get());
  }

  public static GetPromotedCategoriesDelegateFactory create(
      a_2<GetPromotedCategoriesScenario> getPromotedCategoriesScenario,
      a_2<PromotedCategoriesRepository> promotedCategoriesRepository) {
    return new GetPromotedCategoriesDelegateFactory(getPromotedCategoriesScenario, promotedCategoriesRepository);
  }

  public static GetPromotedCategoriesDelegate newInstance(
      GetPromotedCategoriesScenario getPromotedCategoriesScenario,
      PromotedCategoriesRepository promotedCategoriesRepository) {
    return new GetPromotedCategoriesDelegate(getPromotedCategoriesScenario, promotedCategoriesRepository);
  }
}
