/*
 * Sets the ViewModelFactory on ChangeBalanceDialogCompose by direct assignment to its
 * viewModelFactory field, overwriting whatever the field held before.
 */
package com.melvorix.balance.change_balance.dialog.compose;

import injector.MembersInjector;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class ChangeBalanceDialogComposeMembersInjector implements MembersInjector<ChangeBalanceDialogCompose> {
    public static void injectViewModelFactory(ChangeBalanceDialogCompose instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
