/*
 * Sets three dependencies on a ChangePhoneNumberFragment by assigning each one straight to one of
 * its fields. Unlike the bind-screen injector, it sets no CacheClearer.
 */
package com.melvorix.security.impl.presentation.phone.change;

import injector.MembersInjector;

import dialogs.ActionDialogManager;

import config.ConfigProvider;

import snackbar.SnackbarManager;

public final class ChangePhoneNumberFragment_MembersInjector implements MembersInjector<ChangePhoneNumberFragment> {

    /**
     * No checks are made, so a null is stored as given and a repeat call overwrites the field.
     */
    public static void injectNavigator(ChangePhoneNumberFragment instance, ActionDialogManager navigator) {
        instance.actionDialogManager = navigator;
    }

    public static void injectImageLoader(ChangePhoneNumberFragment instance, ConfigProvider imageLoader) {
        instance.configProvider = imageLoader;
    }

    public static void injectDialogManager(ChangePhoneNumberFragment instance, SnackbarManager dialogManager) {
        instance.snackbarManager = dialogManager;
    }
}
