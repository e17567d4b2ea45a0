package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates a screen's view models from the providers that its component holds, one per view model
 * class; each call asks the provider for a new instance.
 */
class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: providers.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("No view model provider for ${modelClass.name}")
        return modelClass.cast(provider.get())!!
    }
}
