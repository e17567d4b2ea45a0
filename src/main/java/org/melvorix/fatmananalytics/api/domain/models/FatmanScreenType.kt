package org.melvorix.fatmananalytics.api.domain.models

/** A screen as the fatman event log names it, by its [value]. */
enum class FatmanScreenType(val value: String) {
    FAVORITE("favorite"),
    MY_AGGREGATOR("my_casino"),
    AGGREGATOR_SEARCH("casino_search"),
}
