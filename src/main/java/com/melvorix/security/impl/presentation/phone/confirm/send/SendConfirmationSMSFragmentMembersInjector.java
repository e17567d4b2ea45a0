/*
 * Four static setters write collaborators straight into SendConfirmationSMSFragment's fields, so
 * injection code can fill the fragment after it exists. Identify each setter by its parameter
 * type, because the method names do not match the fields (injectImageLoader sets configProvider).
 */
package com.melvorix.security.impl.presentation.phone.confirm.send;

import injector.MembersInjector;

import dialogs.ActionDialogManager;

import snackbar.SnackbarManager;

public final class SendConfirmationSMSFragmentMembersInjector implements MembersInjector<SendConfirmationSMSFragment> {
    /**
     * Stores whatever is passed, including null, with no check.
     */
    public static void injectRouter(SendConfirmationSMSFragment sendConfirmationSMSFragment, ActionDialogManager actionDialogManager) {
        sendConfirmationSMSFragment.actionDialogManager = actionDialogManager;
    }

    public static void injectImageLoader(SendConfirmationSMSFragment sendConfirmationSMSFragment, config.ConfigProvider configProvider) {
        sendConfirmationSMSFragment.configProvider = configProvider;
    }

    public static void injectNotifications(SendConfirmationSMSFragment sendConfirmationSMSFragment, cleaner.CacheClearer cacheClearer) {
        sendConfirmationSMSFragment.cacheClearer = cacheClearer;
    }

    public static void injectSnackbar(SendConfirmationSMSFragment sendConfirmationSMSFragment, SnackbarManager snackbarManager) {
        sendConfirmationSMSFragment.snackbarManager = snackbarManager;
    }
}
