package org.galtalin.aggregator.game.impl.gamessingle.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * A game wallet's add/get-money screen: it reads the user's profile, since the codes that confirm
 * a top-up or withdrawal go by SMS to the profile's phone; with a phone the user chooses to add
 * money to the game's wallet or get it back, without one the screen asks to bind a phone.
 */
class WalletAddGetMoneyViewModel(
    private val profileInteractor: ProfileInteractor,
    private val resourceManager: ErrorHandler,
) : ViewModel() {
    private val state = MutableStateFlow<State>(State.Loading)
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = 1)

    fun getState(): StateFlow<State> = state

    fun getEvents(): SharedFlow<Event> = events

    init {
        viewModelScope.launch {
            try {
                val phone = profileInteractor.getProfileInfoSuspend(true).phone
                state.value = if (phone.isBlank()) State.NoPhone else State.Ready(maskPhone(phone))
            } catch (error: kotlinx.coroutines.CancellationException) {
                throw error
            } catch (error: Throwable) {
                resourceManager.handleError(error) { _, message -> state.value = State.Failed(message) }
            }
        }
    }

    /** Opens the wallet's top-up ([payIn]) or withdrawal, once the profile has a phone for its code. */
    fun onMoneyClicked(payIn: Boolean) {
        if (state.value is State.Ready) events.tryEmit(Event.OpenWallet(payIn))
    }

    /** The phone with all but its last [SHOWN_DIGITS] digits hidden. */
    private fun maskPhone(phone: String): String =
        phone.mapIndexed { index, char -> if (char.isDigit() && index < phone.length - SHOWN_DIGITS) '*' else char }.joinToString("")

    /** What the screen shows. */
    sealed interface State {
        data object Loading : State
        data object NoPhone : State
        data class Ready(val maskedPhone: String) : State
        data class Failed(val message: String) : State
    }

    /** What the screen is asked to do once. */
    sealed interface Event {
        /** Open the wallet's dialog: a top-up when [payIn], else a withdrawal. */
        data class OpenWallet(val payIn: Boolean) : Event
    }

    private companion object {
        const val SHOWN_DIGITS = 4
    }
}
