/*
 * Writes the given ViewModelFactory straight into MainStatisticComponentFragment's
 * viewModelFactory field, which therefore must be visible to this package; repeat calls overwrite
 * it.
 */
package org.melvorix.statistic.main.common.presentation;

import injector.MembersInjector;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class MainStatisticComponentFragmentMembersInjector implements MembersInjector<MainStatisticComponentFragment> {
  public static void injectViewModelFactory(MainStatisticComponentFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
