package phone

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Counts the seconds down to the moment a new code may be asked, one a second, ending with 0. */
class SmsTimerUseCase {
    operator fun invoke(seconds: Int): Flow<Int> = flow {
        for (left in seconds downTo 1) {
            emit(left)
            delay(1000)
        }
        emit(0)
    }
}
