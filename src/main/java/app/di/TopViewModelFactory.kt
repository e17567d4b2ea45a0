package app.di

import androidx.lifecycle.SavedStateHandle
import org.melvorix.top.impl.presentation.TopViewModel

/** Makes the top screen's view model for the screen's saved state. */
interface TopViewModelFactory {
    fun createViewModel(viewModelStoreOwner: SavedStateHandle): TopViewModel
}
