/*
 * Static helpers that each write one dependency straight into a field of an OrderCallFragment: the
 * config provider, the resource provider stored as resourceManager, the snackbar manager stored as
 * errorRouter, and the view model factory. Each helper is a plain assignment, so it replaces any
 * value the field already held.
 */
package org.melvorix.callback.impl.presentation.call;

import injector.MembersInjector;

import config.ConfigProvider;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

import snackbar.SnackbarManager;

import uiresources.ResourceProvider;

public final class OrderCallFragment_MembersInjector implements MembersInjector<OrderCallFragment> {
  public static void injectConfigProvider(OrderCallFragment instance, ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  public static void injectResourceManager(OrderCallFragment instance,
      ResourceProvider resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectErrorRouter(OrderCallFragment instance, SnackbarManager errorRouter) {
    instance.errorRouter = errorRouter;
  }

  public static void injectViewModelFactory(OrderCallFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
