/*
 * Sets the three injected members of AuthHistoryFragment by plain field assignment. Each static
 * method writes one field, overwrites any earlier value and does no null check, so a field keeps
 * its old value until its method is called.
 */
package com.melvorix.auth_history.impl.presentation.fragments;

import injector.MembersInjector;

import dialogs.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

import snackbar.SnackbarManager;

public final class AuthHistoryFragmentMembersInjector implements MembersInjector<AuthHistoryFragment> {
    public static void injectRouter(AuthHistoryFragment instance, ActionDialogManager router) {
        instance.actionDialogManager = router;
    }

    public static void injectImageLoader(AuthHistoryFragment instance, SnackbarManager imageLoader) {
        instance.snackbarManager = imageLoader;
    }

    public static void injectViewModelFactory(AuthHistoryFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
