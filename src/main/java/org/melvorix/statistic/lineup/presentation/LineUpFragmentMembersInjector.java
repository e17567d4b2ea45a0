/*
 * Assigns LineUpFragment's viewModelFactory field directly, so the field must stay visible to this
 * package, and each call overwrites it.
 */
package org.melvorix.statistic.lineup.presentation;

import injector.MembersInjector;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class LineUpFragmentMembersInjector implements MembersInjector<LineUpFragment> {
  public static void injectViewModelFactory(LineUpFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
