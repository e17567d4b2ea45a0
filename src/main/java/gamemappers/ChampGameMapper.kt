package gamemappers

import app.sport.response.TopGamesResponse
import gamemodels.ChampGameModel

/** Turns a sport's games answer into its games; a game without an id is dropped. */
object ChampGameMapper {
    fun map(response: TopGamesResponse): List<ChampGameModel> = response.games.orEmpty().mapNotNull { game ->
        val id = game.id ?: return@mapNotNull null
        ChampGameModel(
            id = id,
            champId = game.champId ?: 0L,
            champName = game.champName.orEmpty(),
            sportId = response.subSport?.id ?: response.sport?.id ?: 0L,
            teamOne = game.team1.orEmpty(),
            teamTwo = game.team2.orEmpty(),
            timeStart = game.timeStart ?: 0L,
            score = game.score.orEmpty(),
        )
    }
}
