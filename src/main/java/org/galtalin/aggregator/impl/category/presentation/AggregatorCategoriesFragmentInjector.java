/*
 * Static setters that each copy one dependency, an ImageLoader, an AnalyticsTracker or a
 * ViewModelFactory, into the matching field of an AggregatorCategoriesFragment. They only assign,
 * with no null check and no order among themselves, so all three must run before the fragment
 * first reads those fields.
 */
package org.galtalin.aggregator.impl.category.presentation;

import injector.MembersInjector;

import org.melvorix.analytics.domain.AnalyticsTracker;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;
import images.ImageLoader;

public final class AggregatorCategoriesFragmentInjector implements MembersInjector<AggregatorCategoriesFragment> {
  public static void injectImageLoader(AggregatorCategoriesFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalyticsTracker(AggregatorCategoriesFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectViewModelFactory(AggregatorCategoriesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
