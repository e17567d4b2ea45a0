package org.melvorix.promotions.news.impl.presentation.news_catalog;

import Cb.b_2;

import androidx.lifecycle.e0_2;

import snackbar.SnackbarManager;

public final class NewsCatalogFragmentMembersInjector implements b_2<NewsCatalogFragment> {
  public static void injectViewModelFactory(NewsCatalogFragment instance,
      e0_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field named router holds a SnackbarManager, not a Router; pass that type.
   */
  public static void injectRouter(NewsCatalogFragment instance, SnackbarManager router) {
    instance.router = router;
  }
}
