package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel

/** A screen that holds a view model of type [VM]. */
interface ViewModelOwner<VM : ViewModel> {
    val viewModel: VM
}
