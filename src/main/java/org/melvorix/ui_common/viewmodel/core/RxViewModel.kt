package org.melvorix.ui_common.viewmodel.core

import androidx.lifecycle.ViewModel

/**
 * The base class of the app's older screen view models. Its subclasses use none of its own
 * members, only ViewModel's (viewModelScope, onCleared), so it adds none.
 */
abstract class RxViewModel : ViewModel()
