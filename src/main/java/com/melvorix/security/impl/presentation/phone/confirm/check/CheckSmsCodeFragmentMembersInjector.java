/*
 * Stores six collaborators straight into package-visible fields of CheckSmsCodeFragment, with one
 * static setter per field, so injection code can fill the fragment after it has been created. The
 * setter names do not match the fields they write (injectRouter sets actionDialogManager), so pick
 * a setter by its parameter type.
 */
package com.melvorix.security.impl.presentation.phone.confirm.check;

import injector.MembersInjector;

import autobet.CancelAutoBetUseCase;

import snackbar.SnackbarManager;

public final class CheckSmsCodeFragmentMembersInjector implements MembersInjector<CheckSmsCodeFragment> {
    /**
     * Assigns with no null check, so passing null leaves the field null.
     */
    public static void injectRouter(CheckSmsCodeFragment checkSmsCodeFragment, dialogs.ActionDialogManager actionDialogManager) {
        checkSmsCodeFragment.actionDialogManager = actionDialogManager;
    }

    public static void injectImageLoader(CheckSmsCodeFragment checkSmsCodeFragment, config.ConfigProvider configProvider) {
        checkSmsCodeFragment.configProvider = configProvider;
    }

    public static void injectNotifications(CheckSmsCodeFragment checkSmsCodeFragment, cleaner.CacheClearer cacheClearer) {
        checkSmsCodeFragment.cacheClearer = cacheClearer;
    }

    public static void injectUserManager(CheckSmsCodeFragment checkSmsCodeFragment, captcha.CaptchaHandler captchaHandler) {
        checkSmsCodeFragment.captchaHandler = captchaHandler;
    }

    /**
     * Takes the autobet package's CancelAutoBetUseCase, which is a different type from
     * sms.CancelAutoBetUseCase.
     */
    public static void injectSmsRepository(CheckSmsCodeFragment checkSmsCodeFragment, CancelAutoBetUseCase cancelAutoBetUseCase) {
        checkSmsCodeFragment.cancelAutoBetUseCase = cancelAutoBetUseCase;
    }

    public static void injectSnackbar(CheckSmsCodeFragment checkSmsCodeFragment, SnackbarManager snackbarManager) {
        checkSmsCodeFragment.snackbarManager = snackbarManager;
    }
}
