package gameusecases

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timer.TimerModel

/** Runs a game's clock from [count]'s model: each second, played time up for a running live game, time to the start down for a line game. */
class CountTimerUseCase {
    fun count(timerModel: TimerModel): Flow<TimerModel> = flow {
        var model = timerModel
        emit(model)
        while (true) {
            delay(TICK_MILLIS)
            model = when {
                model.isLive && model.isRunning -> model.copy(timerValue = model.timerValue + 1)
                !model.isLive -> model.copy(secondsBeforeStart = model.secondsBeforeStart - 1)
                else -> continue
            }
            emit(model)
        }
    }

    private companion object {
        const val TICK_MILLIS = 1_000L
    }
}
