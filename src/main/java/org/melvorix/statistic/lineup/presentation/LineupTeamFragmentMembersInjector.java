/*
 * Assigns LineupTeamFragment's viewModelFactory field directly, so that field must stay visible to
 * this package, and every call overwrites it.
 */
package org.melvorix.statistic.lineup.presentation;

import injector.MembersInjector;
import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class LineupTeamFragmentMembersInjector implements MembersInjector<LineupTeamFragment> {
  public static void injectViewModelFactory(LineupTeamFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
