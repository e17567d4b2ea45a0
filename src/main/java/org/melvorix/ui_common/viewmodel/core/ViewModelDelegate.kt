package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A part of a screen's logic that a [BaseDelegateViewModel] holds: the view model attaches it to
 * itself when created, so the delegate can run work in the view model's scope and read the saved
 * state, and clears it when the view model is cleared.
 */
abstract class ViewModelDelegate {
    private var attachedViewModel: ViewModel? = null
    private var attachedSavedStateHandle: SavedStateHandle? = null

    /** Called by the holding view model once, when it is created. */
    fun attach(viewModel: ViewModel, savedStateHandle: SavedStateHandle) {
        attachedViewModel = viewModel
        attachedSavedStateHandle = savedStateHandle
    }

    /** The view model that holds this delegate; fails before attach or after onCleared. */
    fun viewModel(): ViewModel = checkNotNull(attachedViewModel) { "${javaClass.name} is not attached to a view model" }

    fun getViewModel(): ViewModel = viewModel()

    /** The saved state of the holding view model; fails before attach or after onCleared. */
    fun savedStateHandle(): SavedStateHandle =
        checkNotNull(attachedSavedStateHandle) { "${javaClass.name} is not attached to a view model" }

    /** Called when the holding view model is cleared; drops the references to it. */
    open fun onCleared() {
        attachedViewModel = null
        attachedSavedStateHandle = null
    }
}
