/*
 * Picks, in one stateless call, what a game screen shows: sub-games content when showSubGames is
 * true, otherwise a related-games transfer.
 */
package app.renbeno.mapper2

import org.melvorix.related.api.presentation.RelatedParams
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexSubGamesState
import org.melvorix.renbeno.subgames.api.SubGamesParams
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet

/** What a game screen shows below its cards: the game's sub-games, or, while it moves to live, related games. */
object SubGamesStateMapper {
    fun toSubGamesState(
        showSubGames: Boolean,
        gameId: Long,
        live: Boolean,
        mainGameId: Long?,
        componentKey: String,
        sportId: Long,
        subGameId: Long,
    ): EvdeDexSubGamesState =
        if (showSubGames) {
            // A null mainGameId falls back to gameId, so gameId 42 with mainGameId null gives a
            // main id of 42. The arguments are positional and follow SubGamesParams' order, which
            // differs from this function's parameter order.
            EvdeDexSubGamesState.SubGamesContent(
                SubGamesParams(gameId, live, mainGameId ?: gameId, sportId, subGameId, componentKey),
            )
        } else {
            // Only live and gameId reach this branch, and RelatedParams takes them in swapped
            // order; the other three arguments are fixed.
            EvdeDexSubGamesState.RelatedTransfer(
                RelatedParams(live, gameId, -1, RelatedParams.ScreenType.RELATED_GAMES_SCREEN, LottieSet.ERROR),
            )
        }
}
