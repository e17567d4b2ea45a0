package org.galtalin.aggregator.daily_tasks.api.domain.model

/** A daily task's status by the [value] the back end sends: not taken, taken, done, or ended undone. */
enum class TaskStatus(val value: Int) {
    NONE(0),
    ACTIVE(1),
    COMPLETED(2),
    EXPIRED(3);

    /** The status's id in requests: its [value]. */
    val id: Int get() = value

    companion object {
        /** The status with [value]; an unknown value reads as [NONE]. */
        fun fromValue(value: Int): TaskStatus = entries.firstOrNull { it.value == value } ?: NONE
    }
}
