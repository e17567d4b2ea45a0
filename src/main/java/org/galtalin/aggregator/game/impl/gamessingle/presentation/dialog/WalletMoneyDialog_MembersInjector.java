/*
 * Offers three static setters, each writing one dependency into a WalletMoneyDialog field: an
 * ActionDialogManager, a config.ConfigProvider and a ScreenDependency. The setters do not depend
 * on each other, so they can run in any order. Each replaces whatever its field held before.
 */
package org.galtalin.aggregator.game.impl.gamessingle.presentation.dialog;

import dagger.MembersInjector;

import dialogs.ActionDialogManager;

import screens.ScreenDependency;

public final class WalletMoneyDialog_MembersInjector {

    public static void injectFirstDependency(WalletMoneyDialog instance, ActionDialogManager actionDialogManager) {
        instance.actionDialogManager = actionDialogManager;
    }

    public static void injectSecondDependency(WalletMoneyDialog instance, config.ConfigProvider configProvider) {
        instance.configProvider = configProvider;
    }

    public static void injectThirdDependency(WalletMoneyDialog instance, ScreenDependency screenDependency) {
        instance.screenDependency = screenDependency;
    }
}
