package states

import cardsection.CardSectionModel
import favorites.FavoriteTeamModel
import matchcache.CachePenaltyModel
import org.melvorix.renbeno.classic.impl.presentation.models.CardIdentity
import org.melvorix.renbeno.classic.impl.presentation.models.GameScreenCardTabsType
import org.melvorix.renbeno.classic.impl.presentation.views.matchinfo.MatchInfoContainerState
import scores.MatchCacheScoreModel
import timer.TimerModel
import timeunits.TimeValue

/** The game card's chosen tab, broadcast page and information card. */
data class CardTabsState(val tabType: GameScreenCardTabsType, val broadcastPosition: Int, val identity: CardIdentity)

/** What the match info shows: score, clock, card, penalties, its block's state and the followed teams. */
data class GameInfoState(
    val matchScore: MatchCacheScoreModel?,
    val timer: TimerModel?,
    val cardSection: CardSectionModel?,
    val penalty: CachePenaltyModel?,
    val matchInfoState: MatchInfoContainerState,
    val favoriteTeamIds: List<FavoriteTeamModel>,
)

/**
 * The game the screen shows and how: its markets ([showBetting]) or its related games, and the
 * notice shown while it moves to live ([showStub], [stubLoading] until the wait is known, then
 * [startTime] left).
 */
data class GameContentState(
    val showBetting: Boolean,
    val gameId: Long,
    val sportId: Long,
    val champId: Long,
    val subGameId: Long,
    val live: Boolean,
    val showStub: Boolean,
    val stubLoading: Boolean,
    val startTime: TimeValue,
    /** The game's id in the statistic service, once its feed gave it. */
    val statGameId: String = "",
)

/** The screen's background: by the sport or a special event, in the night or day look, at the measured size. */
data class BackgroundState(
    val isNightMode: Boolean,
    val sportId: Long,
    val specialEventId: Long?,
    val height: Int?,
    val width: Int?,
)
