/*
 * Each method writes one of EditEventFragment's four lateinit fields with the given value and does
 * nothing else. A field that is never assigned throws on its first read in the fragment.
 * @JvmStatic lets Java code call the setters on the object directly.
 */
package org.melvorix.dravenor.edit_event.presentation.edit_event

import dialogs.ActionDialogManager
import dravenor.editevent.dagger.ViewModelCreator
import snackbar.SnackbarManager
import wrapper.ResourceWrapper

/** Sets the edit-event fragment's injected fields. */
object EditEventFragmentInjector {
    @JvmStatic
    fun injectViewModelFactory(fragment: EditEventFragment, viewModelFactory: ViewModelCreator) {
        fragment.viewModelFactory = viewModelFactory
    }

    @JvmStatic
    fun injectResourceWrapper(fragment: EditEventFragment, resourceWrapper: ResourceWrapper) {
        fragment.resourceWrapper = resourceWrapper
    }

    @JvmStatic
    fun injectActionDialogManager(fragment: EditEventFragment, actionDialogManager: ActionDialogManager) {
        fragment.actionDialogManager = actionDialogManager
    }

    @JvmStatic
    fun injectSnackbarManager(fragment: EditEventFragment, snackbarManager: SnackbarManager) {
        fragment.snackbarManager = snackbarManager
    }
}
