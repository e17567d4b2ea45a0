package core.time.models

/** Time left until something happens, in milliseconds. */
interface TimeLeft {
    val millis: Long
}
