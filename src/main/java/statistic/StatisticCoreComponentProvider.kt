/*
 * Builds a StatisticCoreComponent through a factory lambda that reads only the coroutine lib,
 * header local data source, service generator and request params, and ignores its other arguments.
 * Each factory call makes fresh repositories on the same dispatchers, service generator and
 * request params. The header's short game repository is built once and shared with the statistic
 * repository, so both read the same kept games.
 */
package statistic

import feature.EventFeature
import feature.MatchFeature
import feature.PlayerFeature
import feature.TeamFeature
import header.HeaderFeature
import org.melvorix.statistic.player.impl.player.players_statistic.data.PlayersStatisticRepository
import org.melvorix.statistic.statistic_core.data.ShortGameRepository
import statistic.heatmap.HeatMapRepository

/** Makes the statistic core's component: its features on the back end's services (header games, heat maps, players statistic) and the header's kept games. */
object StatisticCoreComponentProvider {

    fun factory(): StatisticCoreComponent.Factory = StatisticCoreComponent.Factory {
            // Arguments bind by position, and the underscores mark slots this lambda ignores, so a
            // change to the factory's parameter order moves which values these names receive.
            coroutinesLib, headerLocalDataSource, _, _, serviceGenerator, requestParams, _, _, _, _ ->
        val dispatchers = coroutinesLib.coroutineDispatchers
        val header = object : HeaderFeature {
            override val shortGameRepository = ShortGameRepository(dispatchers, serviceGenerator, requestParams, headerLocalDataSource)
        }
        val players = object : PlayerFeature {
            override val playersStatisticRepository = PlayersStatisticRepository(dispatchers, serviceGenerator, requestParams)
        }
        object : StatisticCoreComponent {
            override val headerFeature = header
            override val matchFeature = object : MatchFeature {
                override val heatMapRepository = HeatMapRepository(dispatchers, serviceGenerator, requestParams)
            }
            /**
             * An empty object compiles only because these feature interfaces have nothing abstract
             * to supply.
             */
            override val teamFeature = object : TeamFeature {}
            override val playerFeature = players
            override val eventFeature = object : EventFeature {}
            /**
             * Passes in the header's short game repository instead of creating a second one.
             */
            override val statisticRepository = statisticrepository.StatisticRepository(
                org.melvorix.statistic.main.common.data.MainStatisticRepository(dispatchers, serviceGenerator, requestParams), header.shortGameRepository)
            override val settingsFeature = statisticsettings.SettingsFeature()
        }
    }
}
