package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel

/** Makes a screen's view model of type [VM] from its component's members. */
fun interface ViewModelProvider<VM : ViewModel> {
    fun create(): VM
}
