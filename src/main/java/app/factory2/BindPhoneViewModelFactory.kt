package app.factory2

import androidx.lifecycle.SavedStateHandle
import com.melvorix.security.impl.presentation.phone.bind.BindPhoneNumberViewModel

/** Makes the phone binding screen's view model for the screen's saved state. */
fun interface BindPhoneViewModelFactory {
    fun createViewModel(savedStateHandle: SavedStateHandle): BindPhoneNumberViewModel
}
