/*
 * Static helpers that assign an ActionDialogManager and a ViewModelFactory directly to the
 * matching fields of a given LimitsKenyaLockScreenFragment. Each call sets only one field, and
 * nothing here checks for null.
 */
package org.galtalin.limits_kenya.impl.presentation.lock_screens;

import dagger.MembersInjector;

import dialogs.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class LimitsKenyaLockScreenFragmentInjector {
    public static void injectActionDialogManager(LimitsKenyaLockScreenFragment limitsKenyaLockScreenFragment, ActionDialogManager actionDialogManager) {
        limitsKenyaLockScreenFragment.actionDialogManager = actionDialogManager;
    }

    public static void injectViewModelFactory(LimitsKenyaLockScreenFragment limitsKenyaLockScreenFragment, ViewModelFactory viewModelFactory) {
        limitsKenyaLockScreenFragment.viewModelFactory = viewModelFactory;
    }
}
