package binding

import navigation.SmsLimitRepository

/** The wait between two codes: how long is left now, and a new code's wait. */
class SmsLimitUseCase(private val repository: SmsLimitRepository) {
    fun secondsLeft(): Int = repository.secondsLeft(System.currentTimeMillis())

    fun codeSent(timerSeconds: Int) = repository.saveSent(System.currentTimeMillis(), timerSeconds)
}
