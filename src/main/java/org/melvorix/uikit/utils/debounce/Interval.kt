package org.melvorix.uikit.utils.debounce

/** The pauses that clicks and loading states are held for, in milliseconds ([delay]). */
enum class Interval(val delay: Long) {
    INTERVAL_600(600L),
    INTERVAL_1000(1000L),
}
