package org.melvorix.feed.popular.data

import com.melvorix.onexcore.BadDataResponseException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.withContext
import models.SportGameItem
import network.ServiceGenerator
import requestparams.RequestParamsDataSource
import yo.LiveGameModel

/** The popular feed's sports and top games, loaded on the io dispatcher with the user's request parameters. */
class PopularFeedRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    private val api get() = serviceGenerator.getService(PopularFeedApi::class)

    /** The sports of the feed's sport row; entries without an id or a name are left out. */
    suspend fun getSports(): List<SportGameItem.Sport> = withContext(dispatchers.io()) {
        val sports = api.getSports(requestParams.getRequestParams()).sports ?: throw BadDataResponseException()
        sports.mapNotNull { sport ->
            val id = sport.id ?: return@mapNotNull null
            SportGameItem.Sport(id, sport.name?.takeIf { it.isNotBlank() } ?: return@mapNotNull null)
        }
    }

    /** Up to [count] top games of sport [sportId] (all sports when null); games without an id are left out. */
    suspend fun getTopGames(sportId: Long?, count: Int): List<LiveGameModel> = withContext(dispatchers.io()) {
        val games = api.getTopGames(sportId, count, requestParams.getRequestParams()).games ?: throw BadDataResponseException()
        games.mapNotNull { game ->
            LiveGameModel(
                id = game.id ?: return@mapNotNull null,
                sportId = game.sportId ?: 0L,
                champName = game.champName.orEmpty(),
                teamOne = game.teamOne.orEmpty(),
                teamTwo = game.teamTwo.orEmpty(),
                startTime = game.start ?: 0L,
                live = game.live ?: false,
            )
        }
    }
}
