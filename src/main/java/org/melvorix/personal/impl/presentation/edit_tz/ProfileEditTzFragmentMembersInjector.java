/*
 * Sets five dependencies on an existing ProfileEditTzFragment by writing its fields directly, one
 * static method per field. This only compiles because those fields are visible to this package.
 */
package org.melvorix.personal.impl.presentation.edit_tz;

import config.ConfigProvider;

import dialogs.ActionDialogManager;

import images.ImageLoader;

import lottie.LottieConfigurator;

import snackbar.SnackbarManager;

public final class ProfileEditTzFragmentMembersInjector implements injector.MembersInjector<ProfileEditTzFragment> {
    /**
     * Plain field assignment: a null fragment throws NullPointerException, a null value is stored
     * as is, and a second call overwrites the earlier value. The other inject methods behave the
     * same way.
     */
    public static void injectActionDialogManager(ProfileEditTzFragment instance, ActionDialogManager actionDialogManager) {
        instance.actionDialogManager = actionDialogManager;
    }

    public static void injectConfigProvider(ProfileEditTzFragment instance,
            ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectImageLoader(ProfileEditTzFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectLottieConfigurator(ProfileEditTzFragment instance,
            LottieConfigurator lottieConfigurator) {
        instance.lottieConfigurator = lottieConfigurator;
    }

    public static void injectSnackbarManager(ProfileEditTzFragment instance,
            SnackbarManager snackbarManager) {
        instance.snackbarManager = snackbarManager;
    }
}
