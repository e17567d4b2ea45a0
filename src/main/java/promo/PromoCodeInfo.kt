package promo

import lineupmodel.LineUpItem

/** Gets the line-ups of a game, all teams' or, with [teamId] above 0, that team's only. */
fun interface PromoCodeInfo {
    suspend operator fun invoke(gameId: String, teamId: Long): List<LineUpItem>
}
