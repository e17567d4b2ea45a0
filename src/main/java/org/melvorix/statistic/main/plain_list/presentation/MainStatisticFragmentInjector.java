package org.melvorix.statistic.main.plain_list.presentation;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

/** Sets the plain-list statistic screen's view-model factory before the screen first reads it. */
public final class MainStatisticFragmentInjector {
  private MainStatisticFragmentInjector() {
  }

  public static void injectViewModelFactory(MainStatisticFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
