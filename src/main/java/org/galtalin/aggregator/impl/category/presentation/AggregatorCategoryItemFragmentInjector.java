/*
 * One static setter stores the given ViewModelFactory, null included, in the fragment's
 * viewModelFactory field; it must run before the fragment first uses that field.
 */
package org.galtalin.aggregator.impl.category.presentation;

import injector.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class AggregatorCategoryItemFragmentInjector implements MembersInjector<AggregatorCategoryItemFragment> {
  public static void injectViewModelFactory(AggregatorCategoryItemFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
