/*
 * Writes two dependencies into a NewsCatalogTypeFragment: the ViewModelProvider.Factory and a
 * SnackbarManager. Both methods assign the fragment's fields directly, so those fields must be
 * visible from this package, and a later call replaces an earlier value.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog_type;

import injector.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

import snackbar.SnackbarManager;

public final class NewsCatalogTypeFragmentMembersInjector implements MembersInjector<NewsCatalogTypeFragment> {
  public static void injectViewModelFactory(NewsCatalogTypeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The SnackbarManager goes into the fragment's field named router; the value is stored as given,
   * null included.
   */
  public static void injectRouter(NewsCatalogTypeFragment instance, SnackbarManager router) {
    instance.router = router;
  }
}
