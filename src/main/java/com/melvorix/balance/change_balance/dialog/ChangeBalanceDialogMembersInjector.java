/*
 * Writes the change-balance callbacks listener directly into ChangeBalanceDialog's listener field,
 * replacing any earlier value.
 */
package com.melvorix.balance.change_balance.dialog;

import changebalance.ChangeBalanceCallbacks;

import injector.MembersInjector;

public final class ChangeBalanceDialogMembersInjector implements MembersInjector<ChangeBalanceDialog> {
    public static void injectListener(ChangeBalanceDialog instance, ChangeBalanceCallbacks.Listener listener) {
        instance.listener = listener;
    }
}
