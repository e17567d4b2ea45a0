/*
 * Sets four dependencies on a BindPhoneNumberFragment by assigning each one straight to one of its
 * fields, with one static method per field.
 */
package com.melvorix.security.impl.presentation.phone.bind;

import injector.MembersInjector;

import dialogs.ActionDialogManager;

import cache.CacheClearer;

import config.ConfigProvider;

import snackbar.SnackbarManager;

public final class BindPhoneNumberFragment_MembersInjector implements MembersInjector<BindPhoneNumberFragment> {

    /**
     * Assigns with no checks, so a null argument is stored as given and a later call replaces the
     * earlier value.
     */
    public static void injectNavigator(BindPhoneNumberFragment instance, ActionDialogManager navigator) {
        instance.actionDialogManager = navigator;
    }

    /**
     * The ConfigProvider is stored in configProvider, whatever the parameter is called.
     */
    public static void injectImageLoader(BindPhoneNumberFragment instance, ConfigProvider imageLoader) {
        instance.configProvider = imageLoader;
    }

    public static void injectSettings(BindPhoneNumberFragment instance, CacheClearer settings) {
        instance.cacheClearer = settings;
    }

    public static void injectDialogManager(BindPhoneNumberFragment instance, SnackbarManager dialogManager) {
        instance.snackbarManager = dialogManager;
    }
}
