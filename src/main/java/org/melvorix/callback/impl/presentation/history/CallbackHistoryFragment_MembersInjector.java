/*
 * Static helpers that assign dependencies into CallbackHistoryFragment fields:
 * injectConfigProvider stores an ActionDialogManager in actionDialogManager, injectErrorRouter
 * stores the SnackbarManager, and injectViewModelFactory stores the ViewModelFactory. Each helper
 * is a plain assignment that replaces the previous field value.
 */
package org.melvorix.callback.impl.presentation.history;

import injector.MembersInjector;

import dialogs.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

import snackbar.SnackbarManager;

public final class CallbackHistoryFragment_MembersInjector implements MembersInjector<CallbackHistoryFragment> {
  public static void injectConfigProvider(CallbackHistoryFragment instance,
      ActionDialogManager actionDialogManager) {
    instance.actionDialogManager = actionDialogManager;
  }

  public static void injectErrorRouter(CallbackHistoryFragment instance,
      SnackbarManager errorRouter) {
    instance.errorRouter = errorRouter;
  }

  public static void injectViewModelFactory(CallbackHistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
