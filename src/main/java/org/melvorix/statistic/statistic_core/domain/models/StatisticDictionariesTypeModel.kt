package org.melvorix.statistic.statistic_core.domain.models

/** The statistic back end's dictionaries, by the type name it takes. */
enum class StatisticDictionariesTypeModel(val type: String) {
    GAME_SUB_STATUS("gameSubStatus"),
}

/** One entry of a statistic dictionary. */
data class StatisticDictionaryItem(val id: Int, val title: String)

/** A sport as the statistic header names it. */
data class SportDetails(val name: String)

/** A sport of the feed: its id and details. */
data class StatisticSportModel(val id: Long, val details: SportDetails)
