package gamemapper

import livegame.LiveGameModel
import liveremote.GameResponse
import org.melvorix.betting.core.zip.domain.model.FeedKind

/** This game as a [feedKind] game of championship [champName]; missing names and score are empty, a missing id 0. */
fun GameResponse.toGameModel(feedKind: FeedKind, champName: String): LiveGameModel = LiveGameModel(
    id = id ?: 0L, sportId = sportId ?: 0L, champName = champName, team1 = team1.orEmpty(), team2 = team2.orEmpty(),
    score = score.orEmpty(), feedKind = feedKind,
)
