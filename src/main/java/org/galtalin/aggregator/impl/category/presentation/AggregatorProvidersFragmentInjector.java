/*
 * Static setters that store a Navigator and a SnackbarManager directly in an
 * AggregatorProvidersFragment's fields, without null checks; both must run before the fragment
 * uses them.
 */
package org.galtalin.aggregator.impl.category.presentation;

import injector.MembersInjector;

import navigation.Navigator;

import snackbar.SnackbarManager;

public final class AggregatorProvidersFragmentInjector implements MembersInjector<AggregatorProvidersFragment> {
  public static void injectNavigator(AggregatorProvidersFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectHandler(AggregatorProvidersFragment instance,
      SnackbarManager handler) {
    instance.handler = handler;
  }
}
