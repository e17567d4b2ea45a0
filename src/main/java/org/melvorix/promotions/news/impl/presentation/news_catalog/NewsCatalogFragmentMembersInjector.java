/*
 * Writes two dependencies into a NewsCatalogFragment's fields: the ViewModelProvider.Factory and a
 * SnackbarManager. Each method is independent, overwrites the field directly and stores whatever
 * it is given, including null.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog;

import injector.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

import snackbar.SnackbarManager;

public final class NewsCatalogFragmentMembersInjector implements MembersInjector<NewsCatalogFragment> {
  public static void injectViewModelFactory(NewsCatalogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the SnackbarManager in the fragment's field named router.
   */
  public static void injectRouter(NewsCatalogFragment instance, SnackbarManager router) {
    instance.router = router;
  }
}
