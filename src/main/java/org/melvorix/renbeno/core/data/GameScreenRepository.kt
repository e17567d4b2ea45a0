/*
 * Loads one game from the line or live feed and spreads the response over the screen's local
 * flows. load adds the common request params and the user's country and subscription, runs the
 * call on the io dispatcher, and returns null without writing anything when the line feed reports
 * a transfer. store checks the required fields first, then builds the sub-game list, markets,
 * clock, card, score, broadcast, events, stadium and result, and writes details last. The zone
 * config is cached in the zone data source. It must be loaded before store for zoneAvailable to be
 * true.
 */
package org.melvorix.renbeno.core.data

import app.matchinfo.MatchInfoConsumer
import app.renbeno.model.MatchInfoModel
import broadcast.GameBroadcastModel
import cards.CommonCardModel
import cards.ScoreCardModel
import cardsection.CardSectionModel
import com.melvorix.onexcore.BadDataResponseException
import coroutines.CoroutineDispatchers
import dates.DateFormatter
import gameinfo.GameTeams
import gamemodels.GameDetailsModel
import gamemodels.GameEvent
import gamemodels.Market
import gamemodels.SubGame
import gamemodels.ZoneConfig
import app.renbeno.mapper.buildSubGames
import app.renbeno.mapper.mapResult
import dto.MarketItem
import entity.GameDetails
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import launchgame.GameConfig
import network.ServiceGenerator
import org.melvorix.renbeno.core.data.datasource.local.CacheScoreLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.CardInfoContentLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.GameDetailsLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.GameScreenCommonStateLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.LaunchGameLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.MarketsStateLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.MatchReviewLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.SportLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.StadiumInfoLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.SubGamesLocalDataSource
import org.melvorix.renbeno.core.data.datasource.local.ZoneLocalDataSource
import org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium.StadiumInfoItem
import requestparams.RequestParamsDataSource
import scores.MatchCacheScoreModel
import scores.Score
import timer.TimerModel

/**
 * One game screen's game: what its feeds last gave (details, sub-games, markets, score, clock,
 * card, broadcast) kept as flows in the screen's [local] data sources, and the calls that load it
 * from the back end.
 */
class GameScreenRepository(
    private val serviceGenerator: ServiceGenerator,
    private val requestParams: RequestParamsDataSource,
    private val dispatchers: CoroutineDispatchers,
    private val is24HourFormat: () -> Boolean,
    private val matchInfo: MatchInfoConsumer,
    private val local: GameScreenLocalDataSources,
) {
    /**
     * The service is fetched from the generator on every access.
     */
    private val api get() = serviceGenerator.getService(SportsGameApi::class)

    /**
     * Each getter forwards to a flow in the screen's local data sources, and store assigns their
     * values.
     */
    val details get() = local.details.details
    val subGames get() = local.subGames.subGames
    val currentSubGameId get() = local.subGames.currentSubGameId
    /** The markets of every sub-game; null until loaded. */
    val markets get() = local.markets.markets
    val score get() = local.cacheScore.score
    val penalty get() = local.cacheScore.penalty
    val timer get() = local.cacheScore.timer
    /** A finished game's result; null while the game runs. */
    val result get() = local.cacheScore.result
    val broadcast get() = local.zone.broadcast
    val cardSection get() = local.cardInfo.cardSection
    val commonState get() = local.commonState.commonState
    /** The stadium card's info; null when the game has none. */
    val stadiumInfo get() = local.stadiumInfo.stadiumInfo
    val progress get() = local.launchGame.progress
    /** A live game's events so far, in the feed's order. */
    val events get() = local.matchReview.events
    /**
     * Lives in the zone data source, so a config loaded once is seen by store and by any later
     * zoneConfig() call.
     */
    private var zoneConfig: ZoneConfig?
        get() = local.zone.zoneConfig
        set(value) { local.zone.zoneConfig = value }

    /** The line feed's game (its insights page among its sub-games when [insightsEnabled]); null when the line feed no longer has it (it is moving to live). */
    suspend fun loadLineGame(gameId: Long, config: GameConfig, insightsEnabled: Boolean): GameDetailsModel? =
        load(config, insightsEnabled) { params -> api.getLineGame(gameId, params).extractValue() }

    /** The live feed's game (its insights page among its sub-games when [insightsEnabled]). */
    suspend fun loadLiveGame(gameId: Long, config: GameConfig, insightsEnabled: Boolean): GameDetailsModel? =
        load(config, insightsEnabled) { params -> api.getLiveGame(gameId, params).extractValue() }

    /** The zone's config, loaded once. */
    suspend fun zoneConfig(): ZoneConfig = zoneConfig ?: withContext(dispatchers.io()) {
        // A null url becomes empty, and the sport ids become a set, so duplicates collapse.
        val response = api.getZoneConfig().extractValue()
        ZoneConfig(response.url.orEmpty(), response.sportIds.orEmpty().toSet())
    }.also { zoneConfig = it }

    /**
     * The country and subscribed entries come last in the map sum, so they override same-named
     * keys from the common request params.
     */
    private suspend fun load(config: GameConfig, insightsEnabled: Boolean, call: suspend (Map<String, Any>) -> GameResponse): GameDetailsModel? {
        val response = withContext(dispatchers.io()) {
            call(requestParams.getRequestParams() + mapOf("country" to config.countryId, "subscribed" to config.isSubscribed))
        }
        // A transferred game leaves every flow at its previous value.
        if (response.transfer == true) return null
        return store(response, insightsEnabled)
    }

    /**
     * A missing team or id throws before any flow is written. A missing sport becomes 0 and a
     * missing championship becomes -1.
     */
    private fun store(game: GameResponse, insightsEnabled: Boolean): GameDetailsModel {
        val one = game.teamOne ?: throw BadDataResponseException()
        val two = game.teamTwo ?: throw BadDataResponseException()
        val live = game.live ?: false
        val details = GameDetailsModel(
            gameId = game.id ?: throw BadDataResponseException(),
            statGameId = game.statGameId.orEmpty(),
            constId = game.constId,
            sportId = game.sportId ?: 0L,
            champId = game.champId ?: -1L,
            champName = game.champName.orEmpty(),
            live = live,
            finished = game.finished ?: false,
            teamOneId = one.id ?: 0L, teamOneName = one.name.orEmpty(), teamOneImage = one.image.orEmpty(),
            teamTwoId = two.id ?: 0L, teamTwoName = two.name.orEmpty(), teamTwoImage = two.image.orEmpty(),
            startTime = game.start ?: 0L,
            periodName = game.period.orEmpty(),
            marketsAvailable = !game.markets.isNullOrEmpty(),
            statisticAvailable = game.statistic ?: false,
            subscriptionAvailable = live,
        )
        // the main game first, then its parts (and the insights page second); the duels after them
        val (duels, items) = game.subGames.orEmpty().filter { it.id != null }.partition { it.duel == true }
        // Sorting on a boolean, descending, moves the entry with the main game's id to the front
        // and keeps the rest in order. For example, ids 7, 5, 9 with game 5 become 5, 7, 9.
        val entries = items.sortedByDescending { it.id == details.gameId }
        // The first entry's title is used as the game's title. Duels go after the built list, and
        // entries without an id were dropped earlier.
        subGames.value = GameDetails(details.gameId, entries.firstOrNull()?.title, game.gameType, game.mainGameType,
            game.insights, entries.map { MarketItem(it.id, it.title, it.main) }).buildSubGames(insightsEnabled) +
            duels.map { SubGame.Duel(it.id ?: 0L, it.title.orEmpty(), details.gameId) }
        // A market without an id or a coefficient is dropped. One without a sub-game is given to
        // the main game.
        markets.value = game.markets.orEmpty().mapNotNull { market ->
            Market(market.id ?: return@mapNotNull null, market.subGameId ?: details.gameId, market.name.orEmpty(),
                market.coef ?: return@mapNotNull null)
        }
        // The start time is used as epoch seconds. A start 600 s ahead gives secondsBeforeStart
        // 600, and the value turns negative once the start has passed.
        val now = System.currentTimeMillis() / 1000
        // The clock is hidden only for a live game that came without a timer.
        timer.value = TimerModel(
            isLive = live,
            timerValue = game.timer?.seconds ?: 0L,
            secondsBeforeStart = details.startTime - now,
            isTimeBackward = false,
            isTimeHidden = live && game.timer == null,
            additionalTime = "",
            isRunning = game.timer?.running ?: false,
            timestamp = DateFormatter.Time.GameIdConverter(details.startTime),
        )
        val teams = GameTeams(details.teamOneId, details.teamOneName, details.teamTwoId, details.teamTwoName)
        val common = CommonCardModel(teams, listOf(details.teamOneImage), listOf(details.teamTwoImage),
            details.periodName, "", "", details.champName, "")
        // Only a live game writes the score flow and gets a score card. A line game keeps the
        // plain common card, and its score flow is left as it was.
        val card = if (live) {
            // A side is flagged as changed when its previous value is known and differs. For
            // example, 2-1 after 1-1 flags team one only. The previous score has no previous
            // values, so it is never flagged.
            val current = game.score?.let { scoreOf(it.teamOne, it.teamTwo, it.previousTeamOne, it.previousTeamTwo) }
            val previous = game.score?.let { scoreOf(it.previousTeamOne, it.previousTeamTwo, null, null) }
            score.value = MatchCacheScoreModel(current, previous)
            ScoreCardModel(common, true, "", "", one.redCards ?: 0, two.redCards ?: 0)
        } else {
            common
        }
        cardSection.value = CardSectionModel.GameCards(card, is24HourFormat())
        // Video needs a live game with a video id. The zone needs a live game and a loaded config
        // that covers the sport. The sub-game falls back to the game's id.
        broadcast.value = GameBroadcastModel(
            GameBroadcastModel.BroadcastInfo(details.gameId, live, details.finished, details.sportId, VIDEO_TYPE,
                game.videoId.orEmpty(), currentSubGameId.value ?: details.gameId),
            videoAvailable = live && !game.videoId.isNullOrEmpty(),
            zoneAvailable = live && zoneConfig?.zoneAvailable(details.sportId) == true,
            autoSwitchEnabled = false,
        )
        // Events without a minute are dropped. Any team value other than "teamOne", null included,
        // counts for team two.
        events.value = game.events.orEmpty().mapNotNull { event ->
            GameEvent(event.team == TEAM_ONE, event.minute ?: return@mapNotNull null, event.player.orEmpty(), event.playerId.orEmpty())
        }
        // Adds or replaces this sport's name in the shared sport names map. A blank name is
        // ignored.
        game.sportName?.takeIf { it.isNotBlank() }?.let { name -> local.sports.names.update { it + (details.sportId to name) } }
        stadiumInfo.value = game.stadium?.takeIf { it.isNotBlank() }?.let(::StadiumInfoItem)
        matchInfo.update(MatchInfoModel(details.gameId, live, details.periodName, details.champName, details.startTime))
        result.value = game.result.mapResult(details.sportId)
        // Details are written last, so anything reacting to them finds the other flows already
        // updated.
        this.details.value = details
        return details
    }

    /**
     * Returns null when either side's score is missing.
     */
    private fun scoreOf(one: Int?, two: Int?, previousOne: Int?, previousTwo: Int?): Score? {
        if (one == null || two == null) return null
        return Score(one.toString(), two.toString(), previousOne != null && previousOne != one,
            previousTwo != null && previousTwo != two, "")
    }

    private companion object {
        const val VIDEO_TYPE = 1
        const val TEAM_ONE = "teamOne"
    }
}

/** One game screen's local data sources, which its repository keeps the game in. */
class GameScreenLocalDataSources(
    val details: GameDetailsLocalDataSource,
    val subGames: SubGamesLocalDataSource,
    val markets: MarketsStateLocalDataSource,
    val cacheScore: CacheScoreLocalDataSource,
    val zone: ZoneLocalDataSource,
    val cardInfo: CardInfoContentLocalDataSource,
    val commonState: GameScreenCommonStateLocalDataSource,
    val stadiumInfo: StadiumInfoLocalDataSource,
    val launchGame: LaunchGameLocalDataSource,
    val matchReview: MatchReviewLocalDataSource,
    val sports: SportLocalDataSource,
)
