package org.melvorix.popular_classic.impl.presentation.greeting_dialog

import org.melvorix.ui_common.viewmodel.core.ViewModelFactory

/** Hands the greeting dialog its view-model factory. */
object GreetingKzDialogInjector {
    @JvmStatic
    fun inject(dialog: GreetingKzDialog, viewModelFactory: ViewModelFactory) {
        dialog.viewModelFactory = viewModelFactory
    }
}
