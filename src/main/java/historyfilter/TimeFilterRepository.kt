package historyfilter

import java.util.concurrent.TimeUnit

/** The bet history's time range, kept in seconds; none until one is set. */
class TimeFilterRepository {
    @Volatile
    private var range: LongRange? = null

    fun setTimeFilter(from: Long, to: Long, timeUnit: TimeUnit) {
        range = timeUnit.toSeconds(from)..timeUnit.toSeconds(to)
    }

    /** The range in seconds, or null when the history isn't limited in time. */
    fun getTimeFilter(): LongRange? = range

    fun clear() {
        range = null
    }
}
