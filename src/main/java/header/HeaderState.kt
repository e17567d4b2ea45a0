package header

import androidx.compose.runtime.State

/** A game screen's toolbar: whether its menu button can be used. */
data class HeaderState(val menuEnabled: State<Boolean>)
