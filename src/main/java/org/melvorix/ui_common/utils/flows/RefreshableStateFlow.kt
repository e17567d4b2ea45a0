package org.melvorix.ui_common.utils.flows

import kotlinx.coroutines.flow.StateFlow

/** A state flow whose source can be run again: [refresh] restarts it from the state's initial value. */
interface RefreshableStateFlow<T> : StateFlow<T> {
    fun refresh()
}
