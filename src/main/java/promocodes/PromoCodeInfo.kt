package promocodes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.melvorix.more_less.data.MoreLessChoice
import org.melvorix.more_less.data.MoreLessRepository
import org.melvorix.more_less.data.MoreLessRound
import org.melvorix.more_less.data.MoreLessTable
import org.melvorix.ui_common.utils.ErrorHandler

/**
 * The More/Less game's view model: it loads the number shown with the choices' coefficients, and
 * plays a round on a choice, refusing a stake that isn't above 0, is above the balance, or goes
 * on a choice that can't win; the round's outcome and the next number follow.
 */
class PromoCodeInfo(
    private val repository: MoreLessRepository,
    private val dispatchers: CoroutineDispatchers,
    private val errorHandler: ErrorHandler,
) : ViewModel() {

    /** What the screen shows: the table (null while loading), the last round and the last refusal. */
    data class State(val table: MoreLessTable? = null, val lastRound: MoreLessRound? = null, val error: String? = null, val playing: Boolean = false)

    private val state = MutableStateFlow(State())

    init {
        viewModelScope.launch { attempt { state.value = State(table = repository.getTable()) } }
    }

    fun getState(): StateFlow<State> = state

    /** Plays a round of [betSum] on [choice]. */
    fun play(choice: MoreLessChoice, betSum: Double) {
        val current = state.value
        val table = current.table ?: return
        val refusal = when {
            current.playing -> return
            betSum <= 0.0 -> "A stake must be above 0"
            betSum > table.balance -> "Insufficient funds"
            (table.coefficients[choice] ?: 0.0) == 0.0 -> "Nothing is ${choice.name.lowercase()} than ${table.number}"
            else -> null
        }
        if (refusal != null) {
            state.value = current.copy(error = refusal)
            return
        }
        state.value = current.copy(error = null, playing = true)
        viewModelScope.launch {
            attempt {
                val round = repository.play(choice, betSum)
                state.value = State(table = round.next, lastRound = round)
            }
            state.value = state.value.copy(playing = false)
        }
    }

    private suspend fun attempt(block: suspend () -> Unit) {
        try {
            withContext(dispatchers.io()) { block() }
        } catch (failure: Exception) {
            state.value = state.value.copy(error = failure.message)
            errorHandler.handleError(failure)
        }
    }

    /** Makes the game's view model from the game's graph. */
    class Factory(
        private val repository: MoreLessRepository,
        private val dispatchers: CoroutineDispatchers,
        private val errorHandler: ErrorHandler,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PromoCodeInfo(repository, dispatchers, errorHandler) as T
    }
}
