/*
 * Implements the games repository on top of three kinds of storage. Per-session game state lives
 * in the in-memory core data source. Balances, balance diffs, local balances and the auto-spin
 * amount are also persisted to preferences. Catalog, bonuses, actions, work statuses and favorites
 * come from remote APIs, and calls that need a user token are wrapped in the token refresher.
 * Catalog reads try the combined games cache first and fall back to a remote preview that refills
 * it. Balance getters treat 0.0 in memory as not yet loaded and restore the value from
 * preferences.
 */
package org.melvorix.core.data

import com.melvorix.onexuser.domain.entity.onexgame.BonusGamePreviewResult
import com.melvorix.onexuser.domain.entity.onexgame.GpResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesActionResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesPreviewResponse
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import com.melvorix.onexuser.domain.exceptions.EmptyDataException
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutineDispatchers
import game.GameCommand
import game.GameConfig
import gamemappers.mapToGameItem
import gamemodels.FavoriteGame
import gamemodels.GameItem
import gamemodels.GameWorkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import mappers.mapToBonusId
import mappers.mapToCombinedGameResult
import mappers.mapToGameBonuses
import mappers.mapToGameWorkStatus
import mappers.mapToGamesActions
import mappers.mapToOneXGamesPreviewResult
import network.ServiceGenerator
import org.melvorix.balance.model.BalanceModel
import org.melvorix.core.data.data_source.CombinedGamesDataSource
import org.melvorix.core.data.data_source.CoreDataSource
import org.melvorix.core.data.data_source.OneXGamesRemoteDataSource
import org.melvorix.core.domain.AutoSpinAmount
import org.melvorix.core.domain.GameState
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.api.models.GameBonusType
import repository.GamesRepository
import requestparams.RequestParamsDataSource
import requests.ClearFavoritesRequest
import requests.FavoriteGameRequest
import requests.GamesByIdsRequest
import urls.UrlDataSource

/**
 * Constructor properties are assigned before the init block runs, so gamesDataSource and
 * gamesPreferences are ready when the saved auto-spin amount is restored.
 */
class GamesRepositoryImpl(
    internal val gamesDataSource: CoreDataSource,
    private val gamesPreferences: GamesPreferences,
    private val combinedGamesDataSource: CombinedGamesDataSource,
    private val urlDataSource: UrlDataSource,
    private val oneXGamesRemoteDataSource: OneXGamesRemoteDataSource,
    internal val requestParamsDataSource: RequestParamsDataSource,
    internal val tokenRefresher: TokenRefresher,
    private val userInteractor: UserInteractor,
    private val coroutineDispatchers: CoroutineDispatchers,
    serviceGenerator: ServiceGenerator
) : GamesRepository {

    /**
     * Each invocation of these lambdas asks the service generator for the API. Nothing is obtained
     * once at construction, so every request goes through getService.
     */
    internal val gamesApiProvider: () -> GamesApi = { serviceGenerator.getService(GamesApi::class) }
    internal val favoritesApiProvider: () -> FavoritesApi = { serviceGenerator.getService(FavoritesApi::class) }

    init {
        // Restore the saved auto-spin amount into the in-memory data source
        setAutoSpinAmount(getAutoSpinAmount())
    }

    override fun setBetSum(betSum: Double) {
        gamesDataSource.setBetSum(betSum)
    }

    /**
     * Writes preferences and memory together, so getBalance can restore this amount from
     * preferences when the in-memory value reads 0.0.
     */
    override fun setBalanceAmount(amount: Double, balanceId: Long) {
        gamesPreferences.saveBalanceAmount(balanceId, amount)
        gamesDataSource.setBalanceAmount(balanceId, amount)
    }

    override fun resetGame() {
        gamesDataSource.resetGame()
    }

    override fun getConfig(): GameConfig = gamesDataSource.getConfig()

    /**
     * Overwrites, rather than adds to, the stored diff for this balance id, in both preferences
     * and memory.
     */
    override fun addBalanceDiff(amount: Double, balanceId: Long) {
        gamesPreferences.saveBalanceDiff(balanceId, amount)
        gamesDataSource.setBalanceDiff(balanceId, amount)
    }

    /**
     * Always goes to the server through getBonusesAndSave, which also stores the result in memory
     * as the current game's bonuses.
     */
    override suspend fun getBonusesByGameId(gameId: Long, remote: Boolean): List<GameBonus> =
        withContext(coroutineDispatchers.io()) {
            tokenRefresher.withValidToken { token ->
                getBonusesAndSave(token, gameId)
            }
        }

    /** Asked in one request and not kept: the kept bonuses are those of the game played. */
    override suspend fun getBonuses(gameIds: List<Long>): List<GameBonus> =
        withContext(coroutineDispatchers.io()) {
            tokenRefresher.withValidToken { token -> mapToGameBonuses(gamesApiProvider().getBonuses(token, gameIds).extractValue()) }
        }

    override suspend fun getGamesInfo(
        isForce: Boolean,
        service: String,
    ): OneXGamesPreviewResult {
        // A forced request skips the cache check; the remote path overwrites the combined cache as
        // well. Either branch yields a CombinedGameResult, and only its oneXGames part is
        // returned.
        val cached = if (isForce) {
            getCombinedGamesPreviewRemote(requestParamsDataSource.getCountryIdBlocking(), service)
        } else {
            cachedGamesInfo(requestParamsDataSource.getCountryIdBlocking(), service)
        }
        return cached.oneXGames
    }

    /**
     * Unlike the two-argument overload, this passes the free bet sum to the server. The response
     * is unwrapped with extractValue and mapped to a numeric id.
     */
    override suspend fun getBonusId(gameId: Long, bonusType: GameBonusType, freeBetSum: Int): Long =
        withContext(coroutineDispatchers.io()) {
            val result = tokenRefresher.withValidToken { token ->
                gamesApiProvider().getBonusId(token, gameId, bonusType.toInt(), freeBetSum)
            }
            val bonusId = mapToBonusId(result.extractValue())
            bonusId
        }

    override fun setAllowed(allowed: Boolean) {
        gamesDataSource.setAllowed(allowed)
    }

    override suspend fun executeCommand(command: GameCommand) {
        gamesDataSource.executeCommand(command)
    }

    override fun isGameActive(): Boolean = gamesDataSource.isGameActive()

    override fun setGameId(gameId: Long) {
        gamesDataSource.setGameId(gameId)
    }

    override fun setGameState(gameState: GameState) {
        gamesDataSource.setGameState(gameState)
    }

    override suspend fun getActionResults(): List<OneXGamesActionResult> {
        val cached = combinedGamesDataSource.getGameActions()
        // An empty cached list triggers the remote request, which saves the actions it gets. If
        // the server also returns none, every later call goes remote again.
        return cached.ifEmpty { getGamesActionsRemote() }
    }

    override fun getLocalBalance(balanceId: Long): Double {
        // 0.0 doubles as "not loaded yet". For example, memory 0.0 and preferences 12.5 gives 12.5
        // in memory and as the result. A true zero balance is re-read from preferences on every
        // call.
        if (gamesDataSource.getLocalBalance(balanceId) == 0.0) {
            gamesDataSource.setLocalBalance(balanceId, gamesPreferences.getLocalBalance(balanceId))
        }
        return gamesDataSource.getLocalBalance(balanceId)
    }

    override fun setFastAllowed(allowed: Boolean) {
        gamesDataSource.setFastAllowed(allowed)
    }

    override fun getCurrentBet(): Double = gamesDataSource.getCurrentBet()

    override fun resetAutoSpin() {
        gamesDataSource.resetAutoSpin()
    }

    override fun setBonusAvailable(available: Boolean) {
        gamesDataSource.setBonusAvailable(available)
    }

    /**
     * Changes only the in-memory local balance; updateBalanceAmount is the path that also persists
     * it.
     */
    override fun updateLocalBalance(localBalanceDiff: Double) {
        gamesDataSource.updateLocalBalance(localBalanceDiff)
    }

    override fun isInGame(): Boolean = gamesDataSource.isInGame()

    override fun setActive(active: Boolean) {
        gamesDataSource.setActive(active)
    }

    override fun getGameId(): Long = gamesDataSource.getGameId()

    /**
     * Uses the same cache-or-remote path as getGamesInfo without a force option and returns only
     * the bonus games list.
     */
    override suspend fun getBonusGamesPreview(service: String): List<BonusGamePreviewResult> {
        val cached = cachedGamesInfo(requestParamsDataSource.getCountryIdBlocking(), service)
        return cached.bonusGames
    }

    override fun getGameState(): GameState = gamesDataSource.getGameState()

    suspend fun cachedGamesInfo(
        countryIdBlocking: Int,
        service: String,
    ): CombinedGameResult {

        val result = combinedGamesDataSource.getCachedGamesInfo()
        // The cache counts as usable only when it exists and has both games and categories. For
        // example, a cached result with games but no categories leads to a full remote reload.
        if (result?.oneXGames
                ?.games
                ?.isNotEmpty() == true && result.oneXGames?.categories?.isNotEmpty() == true
        ) {
            return result
        }
        return getCombinedGamesPreviewRemote(countryIdBlocking, service)
    }

    override fun setActiveBalance(activeItem: BalanceModel) {
        gamesDataSource.setActiveBalance(activeItem)
    }

    /**
     * The token may be null for guests. Only an empty cache lookup triggers the remote request; a
     * non-empty list is returned as it is. The remote result is mapped here but not written back
     * to the cache.
     */
    suspend fun cachedGamesInfoByGamesIdsObservable(
        token: String?,
        gameIdSet: Set<Long>,
        service: String,
    ): List<GpResult> {
        val cachedGamesByIds = combinedGamesDataSource.getGamesInfoByIds(gameIdSet)
        return cachedGamesByIds.ifEmpty {
            val result = oneXGamesRemoteDataSource.getGamesByIds(
                token,
                GamesByIdsRequest(gameIdSet)
            )
            // Mapping needs the partition id and the lucky wheel bonus id from the URL source.
            // Only the games of the mapped preview are kept.
            mapToOneXGamesPreviewResult(
                gameResponse = result.extractValue(),
                service = service,
                partitionId = urlDataSource.getPartitionId(),
                luckyWheelBonusId = urlDataSource.getLuckyWheelBonusId()
            )
                .games
        }
    }

    override fun setBalance(balance: BalanceModel) {
        gamesDataSource.setBalance(balance)
    }

    /**
     * Chooses the token: authorized users get one from the refresher, guests send null. Both
     * branches resolve to the three-argument overload because of the extra token argument.
     */
    suspend fun cachedGamesInfoByGamesIdsObservable(gameIdSet: Set<Long>, service: String): List<GpResult> {
        return if (userInteractor.isAuthorized()) {
            tokenRefresher.withValidToken { token ->
                cachedGamesInfoByGamesIdsObservable(token, gameIdSet, service)
            }
        } else {
            cachedGamesInfoByGamesIdsObservable(null, gameIdSet, service)
        }
    }

    /**
     * Maps the enum to the count kept in memory. Endless becomes -1 and each fixed amount becomes
     * its own number, for example AUTOSPIN_25 becomes 25. Preferences are not touched here;
     * setSpinAmount persists the choice.
     */
    override fun setAutoSpinAmount(amount: AutoSpinAmount) {
        gamesDataSource.setAutoSpinCount(
            when (amount) {
                AutoSpinAmount.AUTOSPIN_ENDLESS -> -1
                AutoSpinAmount.AUTOSPIN_5 -> 5
                AutoSpinAmount.AUTOSPIN_10 -> 10
                AutoSpinAmount.AUTOSPIN_25 -> 25
                AutoSpinAmount.AUTOSPIN_50 -> 50
            }
        )
    }

    /**
     * The server replies with the full favorites list after removal. That list replaces the
     * in-memory favorites and is returned; a missing value gives an empty list in both places.
     */
    override suspend fun removeFavorite(gameId: Long): List<FavoriteGame> =
        tokenRefresher.withValidToken { token ->
            val result = favoritesApiProvider().removeFavorite(
                token,
                FavoriteGameRequest(
                    gameId,
                    requestParamsDataSource.getLanguage(),
                    requestParamsDataSource.getRefId()
                )
            )
            gamesDataSource.setFavorites(result.getValue()?.getFavoriteGames() ?: listOf())
            result.getValue()?.getFavoriteGames() ?: listOf()
        }

    /**
     * Sends a single-id list to the bonuses endpoint. Unlike getBonuses, the mapped result
     * replaces the in-memory game bonuses before it is returned.
     */
    suspend fun getBonusesAndSave(token: String, gameId: Long): List<GameBonus> =
        withContext(coroutineDispatchers.io()) {
            val result = gamesApiProvider().getBonuses(token, listOf(gameId))
            val gameBonuses = mapToGameBonuses(result.extractValue())
            gamesDataSource.setGameBonuses(gameBonuses)
            gameBonuses
        }

    /**
     * When the id is not in the catalog, a placeholder with id 0, empty fields and type
     * GAME_UNAVAILABLE is returned instead of null. Callers can check the type to detect an
     * unavailable game.
     */
    override suspend fun getGameMeta(gameId: Long, service: String): GpResult =
        cachedGamesInfo(requestParamsDataSource.getCountryIdBlocking(), service)
            .oneXGames
            .games
            .firstOrNull { it.id == gameId } ?: GpResult(
            0L,
            listOf(),
            "",
            OneXGamesPreviewResponse.GameFlag.NONE,
            OneXGamesTypeCommon.OneXGamesTypeNative(OneXGamesType.GAME_UNAVAILABLE),
            "",
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            "",
            "",
            false,
            false
        )

    suspend fun getCombinedGamesPreviewRemote(
        countryIdBlocking: Int,
        service: String,
    ): CombinedGameResult {
        // withValidToken with an identity block only obtains a current token for the request.
        // Guests request the preview without one.
        val token = if (userInteractor.isAuthorized()) {
            tokenRefresher.withValidToken { it }
        } else {
            null
        }
        val result = getGamesPreview(token, countryIdBlocking)
        val combinedGameResult = mapToCombinedGameResult(
            gameResponse = result.extractValue(),
            service = service,
            partitionId = urlDataSource.getPartitionId(),
            luckyWheelBonusId = urlDataSource.getLuckyWheelBonusId()
        )
        // Every remote preview overwrites the combined cache, including one fetched through a
        // forced getGamesInfo.
        combinedGamesDataSource.setGamesInfo(combinedGameResult)
        return combinedGameResult
    }

    override fun getCommandFlow(): Flow<GameCommand> = gamesDataSource.getCommandFlow()

    override fun isAutoSpinRunning(): Boolean = gamesDataSource.isAutoSpinRunning()

    suspend fun getGamesPreview(token: String?, countryIdBlocking: Int): OneXGamesPreviewResponse {
        val result = runCatching {
            // The cache is emptied and the error state reset before the request, inside
            // runCatching. A failed request therefore leaves the cache empty, with the failure
            // recorded by onGamesError.
            combinedGamesDataSource.clearGamesInfo()
            combinedGamesDataSource.resetError()
            oneXGamesRemoteDataSource.getGamesPreview(
                token,
                requestParamsDataSource.getRefId(),
                requestParamsDataSource.getLanguage(),
                requestParamsDataSource.getSource(),
                requestParamsDataSource.getGroupId(),
                countryIdBlocking
            )
        }
        // A successful response without data is still reported as an error
        if (result.isSuccess && result.getOrThrow().extractValue().getGames() == null) {
            combinedGamesDataSource.onGamesError(EmptyDataException())
        }
        // Failures are passed to the cache's error handler first, then getOrThrow rethrows them to
        // the caller. A success with null games is reported as EmptyDataException but still
        // returned.
        result.exceptionOrNull()?.let { combinedGamesDataSource.onGamesError(it) }
        return result.getOrThrow()
    }

    override fun getMinBet(): Double = gamesDataSource.getMinBet()

    override fun setAutoSpinActive(activate: Boolean) {
        gamesDataSource.setAutoSpinActive(activate)
    }

    override fun setSoundEnabled(value: Boolean) {
        gamesDataSource.setSoundEnabled(value)
    }

    /**
     * Needs no user token. The error state is reset before the request, and the mapped statuses
     * are stored in the combined cache before they are returned.
     */
    override suspend fun getGamesWorkStatus(gameIds: List<Long>): List<GameWorkStatus> =
        withContext(coroutineDispatchers.io()) {
            combinedGamesDataSource.resetError()
            val result = oneXGamesRemoteDataSource.getGamesWorkStatus(
                gameIds,
                requestParamsDataSource.getRefId(),
                requestParamsDataSource.getLanguage(),
                requestParamsDataSource.getSource(),
                requestParamsDataSource.getGroupId()
            ).map { mapToGameWorkStatus(it) }
            combinedGamesDataSource.setStatusesSync(result)
            result
        }

    /**
     * Writes only to preferences; isFastModeOn reads the in-memory source.
     */
    override fun setFastMode(value: Boolean) {
        gamesPreferences.setFastMode(value)
    }

    override fun cancelSpin() {
        gamesDataSource.cancelSpin()
    }

    override fun isPlaying(): Boolean = gamesPreferences.isPlaying()

    override fun setGameStatuses(statusList: List<GameWorkStatus>) {
        combinedGamesDataSource.setStatusesSync(statusList)
    }

    override fun isBonusPlay(): Boolean = gamesDataSource.isBonusPlay()

    override fun getCurrentBalance(): BalanceModel? = gamesDataSource.getCurrentBalance()

    /**
     * Same lazy restore as getLocalBalance: an in-memory 0.0 is replaced by the saved amount for
     * this balance id.
     */
    override fun getBalance(balanceId: Long): Double {
        if (gamesDataSource.getBalanceAmount(balanceId) == 0.0) {
            gamesDataSource.setBalanceAmount(balanceId, gamesPreferences.getBalanceAmount(balanceId))
        }
        return gamesDataSource.getBalanceAmount(balanceId)
    }

    override fun getLuckyWheelBonus(): GameBonus = gamesDataSource.getLuckyWheelBonus()

    override fun setChecked(checked: Boolean) {
        gamesDataSource.setChecked(checked)
    }

    override fun setLuckyWheelBonus(luckyWheelBonus: GameBonus) {
        gamesDataSource.setLuckyWheelBonus(luckyWheelBonus)
    }

    override fun clearState() {
        gamesDataSource.clearState()
    }

    override fun isBonusGameFinished(): Boolean = gamesDataSource.isBonusGameFinished()

    /**
     * Persists the choice so the init block can restore it at the next construction, then applies
     * it to memory through setAutoSpinAmount.
     */
    override fun setSpinAmount(amount: AutoSpinAmount) {
        gamesPreferences.saveAutoSpinAmount(amount)
        setAutoSpinAmount(amount)
    }

    override fun isAutoSpinEnabled(): Boolean = gamesDataSource.isAutoSpinEnabled()

    override fun isGameFinished(): Boolean = gamesDataSource.isGameFinished()

    override fun isSoundOn(): Boolean = gamesDataSource.isSoundOn()

    override fun isFastModeOn(): Boolean = gamesDataSource.isFastModeOn()

    /**
     * Stored inverted: finished = true sets "in progress" to false.
     */
    override fun setGameFinished(finished: Boolean) {
        gamesDataSource.setGameInProgress(!finished)
    }

    override suspend fun addFavorite(gameId: Long): List<FavoriteGame> =
        tokenRefresher.withValidToken { token ->
            val result = favoritesApiProvider().addFavorite(
                token,
                FavoriteGameRequest(gameId, requestParamsDataSource.getLanguage(), requestParamsDataSource.getRefId())
            )
            gamesDataSource.setFavorites(result.getValue()?.getFavoriteGames() ?: listOf())
            result.getValue()?.getFavoriteGames() ?: listOf()
        }

    override suspend fun getBonusId(gameId: Long, bonusType: GameBonusType): Long = withContext(coroutineDispatchers.io()) {
        val result = tokenRefresher.withValidToken { token ->
            gamesApiProvider().getBonusId(token, gameId, bonusType.toInt(), null)
        }
        mapToBonusId(result.extractValue())
    }

    override fun getGameIds(): List<Long> = gamesDataSource.getGameIds()

    override fun isLoading(): Boolean = gamesDataSource.isLoading()

    /**
     * Starting a game only clears the games preferences; in-memory state is left as it is.
     */
    override fun startGame() {
        gamesPreferences.clear()
    }

    /**
     * The iframe flag comes from the game's catalog entry; an id missing from the catalog counts
     * as false.
     */
    override suspend fun getGameTypeById(gameId: Long, service: String): OneXGamesTypeCommon =
        OneXGamesTypeCommon.fromGameId(
            gameId = gameId,
            isForceIFrame = cachedGamesInfo(requestParamsDataSource.getCountryIdBlocking(), service)
                .oneXGames
                .games
                .firstOrNull { it.id == gameId }
                ?.forceIFrame ?: false
        )

    override fun isBalanceLoaded(): Boolean = gamesDataSource.isBalanceLoaded()

    override fun isShowingDialog(): Boolean = gamesDataSource.isShowingDialog()

    override fun setBonusActive(active: Boolean) {
        gamesDataSource.setBonusActive(active)
    }

    /**
     * Persists and sets the local balance for this id, so getLocalBalance can restore it later.
     */
    override fun updateBalanceAmount(amount: Double, balanceId: Long) {
        gamesPreferences.saveLocalBalance(balanceId, amount)
        gamesDataSource.setLocalBalance(balanceId, amount)
    }

    override suspend fun getAllGamesByGamesIds(
        gameIdSet: Set<Long>,
        service: String,
    ): List<GameItem> =
        if (gameIdSet.isEmpty()) {
            listOf()
        } else {
            val result = cachedGamesInfoByGamesIdsObservable(gameIdSet, service)
            result.map { mapToGameItem(it) }
        }

    override fun setBet(bet: Double) {
        gamesDataSource.setBet(bet)
    }

    override fun getBetValue(): Double = gamesDataSource.getBetValue()

    override fun setValueChanged(value: Boolean) {
        gamesDataSource.setValueChanged(value)
    }

    override fun getGameSpins(): Int = gamesDataSource.getGameSpins()

    /**
     * Same lazy restore for the diff: an in-memory 0.0 is replaced by the value saved by
     * addBalanceDiff.
     */
    override fun getBalanceDiff(balanceId: Long): Double {
        if (gamesDataSource.getBalanceDiff(balanceId) == 0.0) {
            gamesDataSource.setBalanceDiff(balanceId, gamesPreferences.getBalanceDiff(balanceId))
        }
        return gamesDataSource.getBalanceDiff(balanceId)
    }

    override fun setConfig(config: GameConfig) {
        gamesDataSource.setConfig(config)
    }

    override suspend fun getGamesActionsRemote(): List<OneXGamesActionResult> =
        withContext(coroutineDispatchers.io()) {
            // Guests request actions without a token. The mapped actions are saved so
            // getActionResults can serve them from the cache next time.
            val token = if (userInteractor.isAuthorized()) {
                tokenRefresher.withValidToken { it }
            } else {
                null
            }
            val result = oneXGamesRemoteDataSource.getGamesActions(
                token,
                requestParamsDataSource.getRefId(),
                requestParamsDataSource.getLanguage(),
                requestParamsDataSource.getSource(),
                requestParamsDataSource.getGroupId()
            )
            val actionResults = mapToGamesActions(result.extractValue())
            combinedGamesDataSource.saveGameActions(actionResults)
            actionResults
        }

    override fun isGameLoaded(): Boolean = gamesDataSource.isGameLoaded()

    override fun setInputBlocked(block: Boolean) {
        gamesDataSource.setInputBlocked(block)
    }

    override fun setLoaded(loaded: Boolean) {
        gamesDataSource.setLoaded(loaded)
    }

    override fun isReady(): Boolean = gamesDataSource.isReady()

    override fun getAutoSpinAmount(): AutoSpinAmount = gamesPreferences.getAutoSpinAmount()

    override suspend fun clearFavorites() {
        // The language is read before the token block. In-memory favorites are cleared only after
        // the request returns without throwing.
        val language = requestParamsDataSource.getLanguage()
        tokenRefresher.withValidToken { token ->
            favoritesApiProvider().clearFavorites(
                token,
                ClearFavoritesRequest(language)
            )
            gamesDataSource.setFavorites(listOf())
        }
    }

    override fun getFavoritesStream(): Flow<List<FavoriteGame>> =
        gamesDataSource.getFavoritesFlow().onStart {
            val favoriteGameList = tokenRefresher.withValidToken { token ->
                favoritesApiProvider().getFavorites(token, requestParamsDataSource.getLanguage())
            }
            val favorites = favoriteGameList.extractValue().getFavoriteGames() ?: listOf()
            gamesDataSource.setFavorites(favorites)
            emit(favorites)
        }

    override fun getSelectedBalance(): BalanceModel? = gamesDataSource.getSelectedBalance()

    override fun resetBonus() {
        gamesDataSource.resetBonus()
    }

    override fun setGameType(gameType: OneXGamesType) {
        // The game type state is reset first, then the game id is taken from the enum's gameId.
        gamesDataSource.resetGameType()
        gamesDataSource.setGameId(gameType.gameId)
    }

}
