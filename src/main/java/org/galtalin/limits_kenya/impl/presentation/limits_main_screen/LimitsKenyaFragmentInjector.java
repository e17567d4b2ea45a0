/*
 * Static helpers that write dependencies straight into the fields of a LimitsKenyaFragment that
 * already exists, so those fields must be visible from this package and not final.
 */
package org.galtalin.limits_kenya.impl.presentation.limits_main_screen;

import dagger.MembersInjector;

import dialogs.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class LimitsKenyaFragmentInjector {
    public static void injectActionDialogManager(LimitsKenyaFragment limitsKenyaFragment, ActionDialogManager actionDialogManager) {
        limitsKenyaFragment.actionDialogManager = actionDialogManager;
    }

    public static void injectViewModelFactory(LimitsKenyaFragment limitsKenyaFragment, ViewModelFactory viewModelFactory) {
        limitsKenyaFragment.viewModelFactory = viewModelFactory;
    }
}
