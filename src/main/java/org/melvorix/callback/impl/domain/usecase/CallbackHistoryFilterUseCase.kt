package org.melvorix.callback.impl.domain.usecase

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.melvorix.callback.impl.domain.model.CallbackHistoryFilter

/** The history's chosen filter, kept in [preferences] so the screen opens with the last one. */
class CallbackHistoryFilterUseCase(private val preferences: SharedPreferences) {
    private val filter = MutableStateFlow(
        preferences.getString(KEY_FILTER, null)?.let { saved -> CallbackHistoryFilter.entries.firstOrNull { it.name == saved } }
            ?: CallbackHistoryFilter.ALL,
    )

    /** The filter in force and its changes. */
    fun filter(): StateFlow<CallbackHistoryFilter> = filter.asStateFlow()

    /** Chooses [value] and keeps it. */
    fun setFilter(value: CallbackHistoryFilter) {
        preferences.edit().putString(KEY_FILTER, value.name).apply()
        filter.value = value
    }

    companion object {
        const val PREFERENCES = "callback_history"
        private const val KEY_FILTER = "filter"
    }
}
