/*
 * Static helpers that store an ActionDialogManager and a ViewModelFactory in the fields of a
 * LimitSelfExcludeKenyaFragment. They overwrite any value already set and can be called in either
 * order.
 */
package org.galtalin.limits_kenya.impl.presentation.self_exclude;

import dagger.MembersInjector;

import dialogs.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class LimitSelfExcludeKenyaFragmentInjector {
    public static void injectActionDialogManager(LimitSelfExcludeKenyaFragment limitSelfExcludeKenyaFragment, ActionDialogManager actionDialogManager) {
        limitSelfExcludeKenyaFragment.actionDialogManager = actionDialogManager;
    }

    public static void injectViewModelFactory(LimitSelfExcludeKenyaFragment limitSelfExcludeKenyaFragment, ViewModelFactory viewModelFactory) {
        limitSelfExcludeKenyaFragment.viewModelFactory = viewModelFactory;
    }
}
