/*
 * Writes the view model factory and the filter screen style type straight into an
 * AggregatorFiltersFragment's fields. Each static method sets one field and overwrites any earlier
 * value.
 */
package org.galtalin.aggregator.impl.category.presentation.filters;

import injector.MembersInjector;

import org.melvorix.remoteconfig.domain.models.AggregatorFilterScreenStyleType;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class AggregatorFiltersFragment_MembersInjector implements MembersInjector<AggregatorFiltersFragment> {
  public static void injectFactory(AggregatorFiltersFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static void injectStyleType(AggregatorFiltersFragment instance,
      AggregatorFilterScreenStyleType styleType) {
    instance.styleType = styleType;
  }
}
