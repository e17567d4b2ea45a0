package org.melvorix.auth.impl.presentation

import androidx.lifecycle.ViewModel

/** The sign-in screen's view model, as AuthViewModelProvider hands it out; its callers call none of its members yet. */
class AuthViewModel : ViewModel()
