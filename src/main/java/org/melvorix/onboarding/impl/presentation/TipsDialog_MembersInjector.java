/*
 * Writes a ViewModelProvider.Factory into a TipsDialog's viewModelFactory field through the static
 * injectViewModelFactory, without any checks.
 */
package org.melvorix.onboarding.impl.presentation;

import injector.MembersInjector;

import androidx.lifecycle.ViewModelProvider;

public final class TipsDialog_MembersInjector implements MembersInjector<TipsDialog> {
  public static void injectViewModelFactory(TipsDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
