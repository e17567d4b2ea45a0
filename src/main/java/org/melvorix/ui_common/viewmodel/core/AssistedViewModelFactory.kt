package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/** Makes a screen's view model through [creator], handing it the screen's saved state from [owner]. */
class AssistedViewModelFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    private val creator: Creator<VM>,
) : AbstractSavedStateViewModelFactory(owner, null) {

    /** Makes the view model with the screen's saved state. */
    fun interface Creator<VM : ViewModel> {
        fun create(savedStateHandle: SavedStateHandle): VM
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        creator.create(handle) as T
}
