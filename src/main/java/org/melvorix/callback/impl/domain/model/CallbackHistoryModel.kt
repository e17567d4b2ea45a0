package org.melvorix.callback.impl.domain.model

/** One call back that the user ordered: the [phone] called, its topic, when it was asked for and how it ended. */
data class CallbackHistoryModel(
    val id: Long,
    val phone: String,
    val theme: String,
    val date: Long,
    val status: CallbackStatus,
)

/** The states of an ordered call back; [id] is the back end's code. */
enum class CallbackStatus(val id: Int) {
    WAITING(0),
    DONE(1),
    CANCELLED(2);

    companion object {
        fun of(id: Int): CallbackStatus = entries.firstOrNull { it.id == id } ?: WAITING
    }
}

/** Which calls back the history shows: all, or those in one [status]. */
enum class CallbackHistoryFilter(val status: CallbackStatus?) {
    ALL(null),
    WAITING(CallbackStatus.WAITING),
    DONE(CallbackStatus.DONE),
    CANCELLED(CallbackStatus.CANCELLED),
}
