package feature

import org.melvorix.statistic.player.impl.player.players_statistic.data.PlayersStatisticRepository

/** The players' side of the statistic: each game's players statistic from the back end. */
interface PlayerFeature {
    val playersStatisticRepository: PlayersStatisticRepository
}
