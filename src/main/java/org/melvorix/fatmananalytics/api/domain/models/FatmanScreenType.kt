package org.melvorix.fatmananalytics.api.domain.models

/** A screen as the fatman event log names it. */
enum class FatmanScreenType(val value: String) {
    MY_AGGREGATOR("my_casino"),
    AGGREGATOR_SEARCH("casino_search"),
}
