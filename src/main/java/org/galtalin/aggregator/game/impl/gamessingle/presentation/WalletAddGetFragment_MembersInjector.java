package org.galtalin.aggregator.game.impl.gamessingle.presentation;

import Cb.b_2;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class WalletAddGetFragment_MembersInjector implements b_2<WalletAddGetFragment> {

    /**
     * Plain field write. It has to happen before the fragment reads viewModelFactory.
     */
    public static void injectViewModelFactory(WalletAddGetFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
