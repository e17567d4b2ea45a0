package org.galtalin.limits_kenya.impl.presentation.self_exclude

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.galtalin.limits_kenya.impl.domain.usecases.LimitUseCase
import org.galtalin.limits_kenya.impl.domain.usecases.SelfExcludeUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.launchCatching
import router.Router
import sideeffect.SideEffectOwner

/** The self-exclusion screen: the user picks a period and excludes themselves from play for it. */
class LimitSelfExcludeKenyaViewModel(
    private val selfExcludeUseCase: SelfExcludeUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val router: Router,
    private val errorHandler: ErrorHandler,
    private val limitUseCase: LimitUseCase,
) : ViewModel(), SideEffectOwner {
    private val state = MutableStateFlow(State(days = PERIODS.first(), excludedUntil = 0L))
    private val sideEffects = MutableSharedFlow<Any>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    init {
        viewModelScope.launchCatching({ errorHandler.handleError(it) }, dispatchers.io) {
            val until = limitUseCase.excludedUntil()
            state.update { if (it.excludedUntil == 0L) it.copy(excludedUntil = until) else it }
        }
    }

    fun getState(): StateFlow<State> = state

    override fun sideEffects(): Flow<Any> = sideEffects

    fun onPeriodSelected(days: Int) {
        require(days in PERIODS) { "No self-exclusion of $days days" }
        state.value = state.value.copy(days = days)
    }

    /** Excludes the user for the chosen period, then tells the screen until when. */
    fun onConfirm() {
        viewModelScope.launchCatching({ errorHandler.handleError(it) }, dispatchers.io) {
            val until = selfExcludeUseCase(state.value.days)
            state.update { it.copy(excludedUntil = until) }
            sideEffects.emit(SideEffect.Excluded(until))
        }
    }

    fun onBackPressed() = router.exit()

    /** The chosen [days], and until when the user is excluded (s; 0: not excluded). */
    data class State(val days: Int, val excludedUntil: Long)

    sealed interface SideEffect {
        data class Excluded(val until: Long) : SideEffect
    }

    companion object {
        /** The periods, in days, a user may exclude themselves for. */
        val PERIODS = listOf(1, 7, 30, 180)
    }
}
