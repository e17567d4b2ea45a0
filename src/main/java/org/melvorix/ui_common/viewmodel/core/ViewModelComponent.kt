package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel

/** A graph that makes one screen's view model [VM]. */
interface ViewModelComponent<VM : ViewModel> {
    fun viewModel(): VM
}
