/*
 * Provides one static helper that writes a ViewModelFactory into the viewModelFactory field of the
 * given WalletAddGetMoneyActivity, replacing any earlier value.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation;

import dagger.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class WalletAddGetMoneyActivity_MembersInjector {

    public static void injectViewModelFactory(WalletAddGetMoneyActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
