package livegame

import org.melvorix.betting.core.zip.domain.model.FeedKind

/** A game of a special event's live feed: its teams and score, with the championship it is played in. */
data class LiveGameModel(
    val id: Long,
    val sportId: Long,
    val champName: String,
    val team1: String,
    val team2: String,
    val score: String,
    val feedKind: FeedKind,
)
