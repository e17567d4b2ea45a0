/*
 * One static helper that assigns a ViewModelFactory into the viewModelFactory field of a
 * MainCallbackFragment, overwriting any earlier value.
 */
package org.melvorix.callback.impl.presentation.main;

import injector.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class MainCallbackFragment_MembersInjector implements MembersInjector<MainCallbackFragment> {
  public static void injectViewModelFactory(MainCallbackFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
