package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel

/** A screen that hands its view model to the screens it shows inside it. */
interface ViewModelHolder<VM : ViewModel> {
    fun getViewModel(): VM
}
