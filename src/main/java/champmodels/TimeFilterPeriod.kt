package champmodels

/** The picked period of a time filter, in seconds since the epoch (0 where open). */
data class TimeFilterPeriod(val start: Long = 0L, val end: Long = 0L)
