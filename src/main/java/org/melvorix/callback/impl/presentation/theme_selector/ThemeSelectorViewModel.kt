package org.melvorix.callback.impl.presentation.theme_selector

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.melvorix.callback.impl.domain.model.CallThemeModel

/** The topic list of the call order: the [callThemes] offered and the one chosen. */
class ThemeSelectorViewModel(private val callThemes: List<CallThemeModel>) : ViewModel() {
    private val chosen = MutableStateFlow<CallThemeModel?>(null)

    fun themes(): List<CallThemeModel> = callThemes

    /** The topic chosen, null until one is. */
    fun chosen(): StateFlow<CallThemeModel?> = chosen.asStateFlow()

    /** Chooses [theme] if it is one of the offered topics. */
    fun onThemeClicked(theme: CallThemeModel) {
        if (theme in callThemes) chosen.value = theme
    }
}
