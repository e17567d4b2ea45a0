/*
 * Sets a LevelTicketsFragment's view model factory by writing the given value straight into the
 * fragment's viewModelFactory field, which must be visible from this package.
 */
package org.melvorix.promotions.news.impl.presentation.level_tickets;

import injector.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

public final class LevelTicketsFragmentMembersInjector implements MembersInjector<LevelTicketsFragment> {
  public static void injectViewModelFactory(LevelTicketsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
