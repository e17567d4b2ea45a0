package org.melvorix.statistic.lineup.data

import com.melvorix.onexcore.BadDataResponseException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import lineupmodel.LineUpItem
import lineupmodel.LineUpPlayer
import requestparams.RequestParamsDataSource

/**
 * Line-ups of a game, loaded on the io dispatcher with the user's request parameters (language,
 * partner, country). Teams without players are left out; an answer without its team list is bad data.
 */
class StatisticLineUpRepositoryImpl(
    private val dispatchers: CoroutineDispatchers,
    private val dataSource: StatisticLineUpDataSource,
    private val requestParams: RequestParamsDataSource,
) {
    suspend fun getLineUps(gameId: String, teamId: Long): List<LineUpItem> = withContext(dispatchers.io()) {
        val response = dataSource.getLineUps(gameId, teamId, requestParams.getRequestParams())
        val teams = response.teams ?: throw BadDataResponseException()
        teams.mapNotNull { it.toLineUpItem() }
    }

    private fun TeamLineUpResponse.toLineUpItem(): LineUpItem? {
        val players = players.orEmpty().mapNotNull { player ->
            val name = player.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            LineUpPlayer(name, player.number ?: 0, player.position.orEmpty(), player.substitute ?: false)
        }
        if (players.isEmpty()) return null
        return LineUpItem(teamId ?: 0L, teamName.orEmpty(), formation.orEmpty(), players)
    }
}
