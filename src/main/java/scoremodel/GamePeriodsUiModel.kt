package scoremodel

import collections.EventList
import prematchmodel.PeriodUiModel

/** A game's score table: both teams and each period's score. */
data class GamePeriodsUiModel(val teamOne: String, val teamTwo: String, val periods: EventList<PeriodUiModel>)
