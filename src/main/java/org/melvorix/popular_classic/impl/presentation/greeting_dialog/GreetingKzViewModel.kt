package org.melvorix.popular_classic.impl.presentation.greeting_dialog

import androidx.lifecycle.ViewModel
import greeting.dagger.GreetingInteractor

/** The greeting's state: the picture drawn for the theme in force. */
class GreetingKzViewModel(private val interactor: GreetingInteractor) : ViewModel() {
    /** True when the dark variant of the greeting picture is shown. */
    val darkPicture: Boolean = interactor.isDarkTheme()
}
