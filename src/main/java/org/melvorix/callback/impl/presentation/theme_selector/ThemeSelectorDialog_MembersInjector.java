package org.melvorix.callback.impl.presentation.theme_selector;

import Cb.b_2;

import androidx.lifecycle.e0_2;

/**
 * Stores the given factory in the dialog's field as is, without checks.
 */
public final class ThemeSelectorDialog_MembersInjector implements b_2<ThemeSelectorDialog> {
  public static void injectViewModelFactory(ThemeSelectorDialog instance,
      e0_2.c_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
