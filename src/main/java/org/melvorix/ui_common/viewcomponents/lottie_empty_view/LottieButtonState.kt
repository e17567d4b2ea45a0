package org.melvorix.ui_common.viewcomponents.lottie_empty_view

/**
 * The state of the retry button of an error view: after a timeout the button waits
 * [countdownTime] milliseconds before it can be pressed again, otherwise it can be pressed at once.
 */
enum class LottieButtonState(val countdownTime: Long) {
    DEFAULT_ERROR(0L),

    /** The same ten seconds that the other retry countdowns of the app wait. */
    TIMER_ERROR(10_000L),
}
