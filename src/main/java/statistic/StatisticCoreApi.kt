/*
 * Declares the statistic features and the repository the statistic core exposes, each as a
 * read-only property, so an implementation can forward them to a built component.
 */
package statistic

import header.HeaderFeature
import feature.EventFeature
import feature.MatchFeature
import feature.PlayerFeature
import feature.TeamFeature

interface StatisticCoreApi {

    val headerFeature: HeaderFeature

    val matchFeature: MatchFeature

    val teamFeature: TeamFeature

    val playerFeature: PlayerFeature

    val eventFeature: EventFeature

    /** Games' main statistic and their header's short games. */
    val statisticRepository: statisticrepository.StatisticRepository

    val settingsFeature: statisticsettings.SettingsFeature
}
