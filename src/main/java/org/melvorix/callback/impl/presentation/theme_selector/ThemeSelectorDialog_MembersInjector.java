/*
 * One static helper that stores an androidx ViewModelProvider.Factory in the viewModelFactory
 * field of a ThemeSelectorDialog, replacing any value that field held.
 */
package org.melvorix.callback.impl.presentation.theme_selector;

import injector.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

public final class ThemeSelectorDialog_MembersInjector implements MembersInjector<ThemeSelectorDialog> {
  public static void injectViewModelFactory(ThemeSelectorDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
