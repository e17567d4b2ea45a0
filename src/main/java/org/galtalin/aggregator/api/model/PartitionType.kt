package org.galtalin.aggregator.api.model

/** A partition of the casino aggregator; [id] is the partition's id in requests and links. */
enum class PartitionType(val id: Long) {
    NOT_SET(0L),
    SLOTS(1L),
    LIVE_AGGREGATOR(2L),
    MY_AGGREGATOR(3L),
}
