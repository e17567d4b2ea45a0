package org.galtalin.aggregator.api.model

/** The casino's partitions by the [id] the back end knows them by; [NOT_SET] asks for none. */
enum class PartitionType(val id: Long) {
    NOT_SET(0),
    SLOTS(1),
    LIVE_AGGREGATOR(2),
    MY_AGGREGATOR(3);

    companion object {
        /** The partition with [id], or [NOT_SET]. */
        fun fromId(id: Long): PartitionType = entries.firstOrNull { it.id == id } ?: NOT_SET
    }
}
