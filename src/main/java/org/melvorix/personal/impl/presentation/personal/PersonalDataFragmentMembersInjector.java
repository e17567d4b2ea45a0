/*
 * Assigns an ActionDialogManager and a ViewModelFactory directly to fields of a given
 * PersonalDataFragment, so those fields must be visible to this package. Repeated calls overwrite
 * the values, and a null fragment throws NullPointerException.
 */
package org.melvorix.personal.impl.presentation.personal;

import dialogs.ActionDialogManager;

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory;

public final class PersonalDataFragmentMembersInjector implements injector.MembersInjector<PersonalDataFragment> {
    public static void injectActionDialogManager(PersonalDataFragment instance,
            ActionDialogManager actionDialogManager) {
        instance.actionDialogManager = actionDialogManager;
    }

    public static void injectViewModelFactory(PersonalDataFragment instance,
            ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
