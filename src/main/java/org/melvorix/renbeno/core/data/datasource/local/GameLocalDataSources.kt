package org.melvorix.renbeno.core.data.datasource.local

import app.renbeno.contract.ModelHolder
import app.renbeno.model.MatchInfoHolder
import app.renbeno.model.MatchInfoModel
import broadcast.GameBroadcastModel
import cardsection.CardSectionModel
import gameevents.ProgressEvents
import gamemodels.GameCommonStateModel
import gamemodels.GameDetailsModel
import gamemodels.GameEvent
import gamemodels.Market
import gamemodels.SubGame
import gamemodels.ZoneConfig
import kotlinx.coroutines.flow.MutableStateFlow
import matchcache.CachePenaltyModel
import org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium.StadiumInfoItem
import result.ResultModel
import scores.MatchCacheScoreModel
import timer.TimerModel

// One open game screen's memory, one source per part of the game; the game core's graph makes each once per screen.

/** The game as its feed last gave it. */
class GameDetailsLocalDataSource {
    val details = MutableStateFlow<GameDetailsModel?>(null)
}

/** A game's match cache: its score (now and before its last change), its penalty shoot-out and its clock. */
class CacheScoreLocalDataSource {
    val score = MutableStateFlow<MatchCacheScoreModel?>(null)
    val penalty = MutableStateFlow<CachePenaltyModel?>(null)
    val timer = MutableStateFlow<TimerModel?>(null)
    /** A finished game's result; null until the game has one. */
    val result = MutableStateFlow<ResultModel?>(null)
}

/** The game's info card. */
class CardInfoContentLocalDataSource {
    val cardSection = MutableStateFlow<CardSectionModel?>(null)
}

/** What the last launch tells the screen: a failed one shows its error while it is retried, until a launch gives a result. */
class LaunchGameLocalDataSource {
    val progress = MutableStateFlow(ProgressEvents.HideProgress)
}

/** Where the screen's game stands (line, moving to live, live, over). */
class GameScreenCommonStateLocalDataSource {
    val commonState = MutableStateFlow<GameCommonStateModel?>(null)
}

/** The markets of every sub-game; null until loaded. */
class MarketsStateLocalDataSource {
    val markets = MutableStateFlow<List<Market>?>(null)
}

/** The game's sub-games and the one chosen on the screen (null until one is chosen). */
class SubGamesLocalDataSource {
    val subGames = MutableStateFlow<List<SubGame>>(emptyList())
    val currentSubGameId = MutableStateFlow<Long?>(null)
}

/** What the game offers to watch, and the zone's config once loaded. */
class ZoneLocalDataSource {
    val broadcast = MutableStateFlow<GameBroadcastModel?>(null)
    var zoneConfig: ZoneConfig? = null
}

/** The stadium card's info; null when the game has none. */
class StadiumInfoLocalDataSource {
    val stadiumInfo = MutableStateFlow<StadiumInfoItem?>(null)
}

/** A live game's events so far, in the feed's order. */
class MatchReviewLocalDataSource {
    val events = MutableStateFlow<List<GameEvent>>(emptyList())
}

/** The ids of the markets the user opened; [ExpandedMarketsLocalDataSource] for the sub-games' markets, a second one for the insights page's. */
class ExpandedMarketsLocalDataSource {
    val expandedIds = MutableStateFlow<Set<Long>>(emptySet())
}

/**
 * The screen's match info, which the screen seeds with the game it opened and the game's loads
 * keep up to date.
 */
class RenbeNoLocalDataSource : ModelHolder by MatchInfoHolder(MatchInfoModel(0L, false, "", "", 0L))

/** The game's short statistic; the screens read none of it yet (the statistic screens load their own). */
class ShortStatisticLocalDataSource

/** The sports' names (by sport id) that the game's feeds have named. */
class SportLocalDataSource {
    val names = MutableStateFlow<Map<Long, String>>(emptyMap())
}

/** The game's links; the game screens read none of them yet. */
class LinksLocalDataSource

/** The game's coefficients as last shown; the game screens read none of them yet. */
class CoefsLocalDataSource

/** The exact-total markets of a sub-game; the feature provider holds it, no screen reads it yet. */
class TotalExactLocalDataSource
