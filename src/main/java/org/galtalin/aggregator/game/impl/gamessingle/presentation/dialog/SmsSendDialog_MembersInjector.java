/*
 * Offers two static setters that write a ConfigProvider and a ViewModelFactory into the matching
 * fields of a given SmsSendDialog.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog;

import dagger.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class SmsSendDialog_MembersInjector {

    /**
     * Stores the given config.ConfigProvider in the dialog's configProvider field.
     */
    public static void injectRouter(SmsSendDialog instance, config.ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectViewModelFactory(SmsSendDialog instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
