package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * A view model made of delegates: each is attached to it (with its saved state) when it is
 * created, and cleared when it is cleared.
 */
abstract class BaseDelegateViewModel(
    savedStateHandle: SavedStateHandle,
    private val delegates: List<ViewModelDelegate>,
) : ViewModel() {

    init {
        delegates.forEach { it.attach(this, savedStateHandle) }
    }

    override fun onCleared() {
        onViewModelCleared()
        super.onCleared()
    }

    /** Clears the delegates; subclasses release their own things first, then call super. */
    protected open fun onViewModelCleared() {
        delegates.forEach { it.onCleared() }
    }
}
