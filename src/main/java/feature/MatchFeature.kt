package feature

import statistic.heatmap.HeatMapRepository

/** The match side of the statistic: a game's teams' heat maps from the back end. */
interface MatchFeature {
    val heatMapRepository: HeatMapRepository
}
