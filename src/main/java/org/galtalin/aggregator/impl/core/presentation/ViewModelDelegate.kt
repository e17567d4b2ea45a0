package org.galtalin.aggregator.impl.core.presentation

import androidx.lifecycle.ViewModel

/** A part of a view model's work kept in its own class: it runs in the view model's scope while attached. */
interface ViewModelDelegate {
    fun attach(viewModel: ViewModel)
    fun onCleared()
}
