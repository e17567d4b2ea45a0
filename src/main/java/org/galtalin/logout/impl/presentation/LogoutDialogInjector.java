/*
 * Static helper that sets the viewModelFactory field of a LogoutDialog to the given factory,
 * replacing any earlier value.
 */
package org.galtalin.logout.impl.presentation;

import dagger.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class LogoutDialogInjector {
    public static void injectViewModelFactory(LogoutDialog logoutDialog, ViewModelFactory viewModelFactory) {
        logoutDialog.viewModelFactory = viewModelFactory;
    }
}
