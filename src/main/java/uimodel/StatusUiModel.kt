package uimodel

/** The line under a statistic header's score: a text, a start time, or a time with a text after it. */
sealed interface StatusUiModel {
    data class Text(val value: String) : StatusUiModel
    data class Time(val timestamp: Long) : StatusUiModel
    data class TimestampWithSuffix(val timestamp: Long, val suffix: String) : StatusUiModel
}
