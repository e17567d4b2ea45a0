package org.melvorix.promotions.news.impl.presentation.level_tickets;

import Cb.b_2;

import androidx.lifecycle.e0_2;

public final class LevelTicketsFragmentMembersInjector implements b_2<LevelTicketsFragment> {
  /**
   * Assigns directly to the field, so any earlier factory is replaced.
   */
  public static void injectViewModelFactory(LevelTicketsFragment instance,
      e0_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
