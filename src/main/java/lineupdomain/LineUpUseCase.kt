package lineupdomain

import lineupmodel.LineUpItem
import org.melvorix.statistic.lineup.data.StatisticLineUpRepositoryImpl
import promo.PromoCodeInfo

/**
 * Gets a game's line-ups from the repository; the starting players of each team come before its
 * substitutes, each group in shirt-number order.
 */
class LineUpUseCase(private val repository: StatisticLineUpRepositoryImpl) : PromoCodeInfo {
    override suspend fun invoke(gameId: String, teamId: Long): List<LineUpItem> =
        repository.getLineUps(gameId, teamId).map { team ->
            team.copy(players = team.players.sortedWith(compareBy({ it.substitute }, { it.number })))
        }
}
