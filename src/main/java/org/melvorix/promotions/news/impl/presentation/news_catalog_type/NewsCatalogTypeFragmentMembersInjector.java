package org.melvorix.promotions.news.impl.presentation.news_catalog_type;

import Cb.b_2;

import androidx.lifecycle.e0_2;

import snackbar.SnackbarManager;

public final class NewsCatalogTypeFragmentMembersInjector implements b_2<NewsCatalogTypeFragment> {
  public static void injectViewModelFactory(NewsCatalogTypeFragment instance,
      e0_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The router field is typed SnackbarManager, so this takes a SnackbarManager rather than a
   * Router.
   */
  public static void injectRouter(NewsCatalogTypeFragment instance, SnackbarManager router) {
    instance.router = router;
  }
}
