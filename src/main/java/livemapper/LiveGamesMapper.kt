package livemapper

import gamemapper.toGameModel
import livegame.LiveGameModel
import liveremote.GamesLiveResponse
import org.melvorix.betting.core.zip.domain.model.FeedKind

/** The games of this sport as [feedKind] games, each of its own championship and of this sport when it names none. */
fun GamesLiveResponse.Sport.toGameModels(feedKind: FeedKind): List<LiveGameModel> =
    games.orEmpty().map { game ->
        game.copy(sportId = game.sportId ?: sportId).toGameModel(feedKind, game.champName.orEmpty())
    }
