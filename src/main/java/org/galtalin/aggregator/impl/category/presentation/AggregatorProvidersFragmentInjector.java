package org.galtalin.aggregator.impl.category.presentation;

import Cb.b_2;

import routing.Navigator;

import snackbar.SnackbarManager;

/**
 * Writes the fields directly, so navigator and handler must stay visible within this package.
 */
public final class AggregatorProvidersFragmentInjector implements b_2<AggregatorProvidersFragment> {
  public static void injectNavigator(AggregatorProvidersFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandler(AggregatorProvidersFragment instance,
      SnackbarManager handler) {
    instance.handler = handler;
  }
}
