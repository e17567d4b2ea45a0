/*
 * Declares the in-house games' data contract in two layers: abstract members that name their work
 * directly, and default bodies that answer other TelvoLorGameView members by calling one of those
 * abstract members with the same arguments. An implementation must write every abstract member and
 * may leave the forwarding ones alone. Since a forwarding body only passes its arguments on and
 * returns the target's result, a change to a target's behaviour reaches the view through its alias
 * too.
 */
package repository

import com.melvorix.onexuser.domain.entity.onexgame.BonusGamePreviewResult
import com.melvorix.onexuser.domain.entity.onexgame.GpResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesActionResult
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import gamemodels.FavoriteGame
import gamemodels.GameItem
import gamemodels.GameWorkStatus
import games.model.GameCommand
import games.model.GameConfig
import kotlinx.coroutines.flow.Flow
import org.melvorix.balance.model.BalanceModel
import org.melvorix.core.data.OneXGamesPreviewResult
import org.melvorix.core.domain.AutoSpinAmount
import org.melvorix.core.domain.GameState
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.api.models.GameBonusType
import telvolor.game.api.TelvoLorGameView

/**
 * The in-house games' data: the games list and its caches, the bonuses and favourites from the
 * back end, and the state of the game played. The game screens know it as [TelvoLorGameView],
 * whose members are these under other names: each is answered by its counterpart here.
 */
interface GamesRepository : TelvoLorGameView {
    /**
     * setBetSum, like each member marked override here, is a TelvoLorGameView member declared
     * again without a body, so an implementation answers the view's call directly.
     */
    override fun setBetSum(betSum: Double)
    override fun setBalanceAmount(amount: Double, balanceId: Long)
    override fun resetGame()
    override fun getConfig(): GameConfig
    /**
     * The view's changeBalance forwards here with the same amount and balanceId.
     */
    fun addBalanceDiff(amount: Double, balanceId: Long)
    /**
     * Looks up one game and takes a remote flag; getBonuses below takes many game ids and has no
     * such flag. The view reaches this one as getGameBonuses.
     */
    suspend fun getBonusesByGameId(gameId: Long, remote: Boolean): List<GameBonus>
    /** The user's bonuses on the games [gameIds], as the back end keeps them now. */
    suspend fun getBonuses(gameIds: List<Long>): List<GameBonus>
    /**
     * Reached from the view as getPreviewResult, with isForce and service unchanged.
     */
    suspend fun getGamesInfo(isForce: Boolean, service: String): OneXGamesPreviewResult
    /**
     * This three-argument overload is reached from the view as getBonusFreeBet. The two-argument
     * getBonusId further down is the view's own member and is not routed through this one, so an
     * implementation must write both.
     */
    suspend fun getBonusId(gameId: Long, bonusType: GameBonusType, freeBetSum: Int): Long
    fun setAllowed(allowed: Boolean)
    suspend fun executeCommand(command: GameCommand)
    fun isGameActive(): Boolean
    override fun setGameId(gameId: Long)
    override fun setGameState(gameState: GameState)
    /**
     * Has the same result type as getGamesActionsRemote, which the view calls as
     * refreshActionResults; the two are separate members that an implementation writes separately.
     */
    override suspend fun getActionResults(): List<OneXGamesActionResult>
    /**
     * Reached from the view as getBalanceValue; getBalance, also keyed by balanceId, backs the
     * view's getBalanceAmount.
     */
    fun getLocalBalance(balanceId: Long): Double
    fun setFastAllowed(allowed: Boolean)
    override fun getCurrentBet(): Double
    override fun resetAutoSpin()
    override fun setBonusAvailable(available: Boolean)
    /**
     * The view's setLocalBalanceDiff forwards its one argument here.
     */
    fun updateLocalBalance(localBalanceDiff: Double)
    override fun isInGame(): Boolean
    fun setActive(active: Boolean)
    override fun getGameId(): Long
    suspend fun getBonusGamesPreview(service: String): List<BonusGamePreviewResult>
    override fun getGameState(): GameState
    override fun setActiveBalance(activeItem: BalanceModel)
    override fun setBalance(balance: BalanceModel)
    override fun setAutoSpinAmount(amount: AutoSpinAmount)
    /**
     * removeFavorite and addFavorite each return a List<FavoriteGame>, while getFavoritesStream
     * gives the favourites as a Flow.
     */
    suspend fun removeFavorite(gameId: Long): List<FavoriteGame>
    suspend fun getGameMeta(gameId: Long, service: String): GpResult
    fun getCommandFlow(): Flow<GameCommand>
    override fun isAutoSpinRunning(): Boolean
    fun getMinBet(): Double
    override fun setAutoSpinActive(activate: Boolean)
    override fun setSoundEnabled(value: Boolean)
    suspend fun getGamesWorkStatus(gameIds: List<Long>): List<GameWorkStatus>
    fun setFastMode(value: Boolean)
    fun cancelSpin()
    override fun isPlaying(): Boolean
    override fun setGameStatuses(statusList: List<GameWorkStatus>)
    fun isBonusPlay(): Boolean
    override fun getCurrentBalance(): BalanceModel?
    fun getBalance(balanceId: Long): Double
    override fun getLuckyWheelBonus(): GameBonus
    override fun setChecked(checked: Boolean)
    override fun setLuckyWheelBonus(luckyWheelBonus: GameBonus)
    override fun clearState()
    fun isBonusGameFinished(): Boolean
    override fun setSpinAmount(amount: AutoSpinAmount)
    fun isAutoSpinEnabled(): Boolean
    override fun isGameFinished(): Boolean
    override fun isSoundOn(): Boolean
    fun isFastModeOn(): Boolean
    override fun setGameFinished(finished: Boolean)
    suspend fun addFavorite(gameId: Long): List<FavoriteGame>
    override suspend fun getBonusId(gameId: Long, bonusType: GameBonusType): Long
    override fun getGameIds(): List<Long>
    fun isLoading(): Boolean
    override fun startGame()
    suspend fun getGameTypeById(gameId: Long, service: String): OneXGamesTypeCommon
    override fun isBalanceLoaded(): Boolean
    override fun isShowingDialog(): Boolean
    override fun setBonusActive(active: Boolean)
    fun updateBalanceAmount(amount: Double, balanceId: Long)
    /**
     * Takes a Set, so duplicate ids are gone before the call; the view reaches it as
     * getGameStatusItems.
     */
    suspend fun getAllGamesByGamesIds(gameIdSet: Set<Long>, service: String): List<GameItem>
    override fun setBet(bet: Double)
    fun getBetValue(): Double
    fun setValueChanged(value: Boolean)
    override fun getGameSpins(): Int
    fun getBalanceDiff(balanceId: Long): Double
    override fun setConfig(config: GameConfig)
    suspend fun getGamesActionsRemote(): List<OneXGamesActionResult>
    override fun isGameLoaded(): Boolean
    override fun setInputBlocked(block: Boolean)
    override fun setLoaded(loaded: Boolean)
    override fun isReady(): Boolean
    override fun getAutoSpinAmount(): AutoSpinAmount
    suspend fun clearFavorites()
    fun getFavoritesStream(): Flow<List<FavoriteGame>>
    fun getSelectedBalance(): BalanceModel?
    fun resetBonus()
    override fun setGameType(gameType: OneXGamesType)

    // The game view's names for the members above.
    override fun updateBalance(amount: Double, balanceId: Long) = updateBalanceAmount(amount, balanceId)
    /**
     * Each forwarding body below is a default that an implementation may override. Overriding an
     * alias without its target leaves the view and direct callers with different behaviour.
     */
    override suspend fun getGameBonuses(gameId: Long, remote: Boolean) = getBonusesByGameId(gameId, remote)
    override suspend fun getPreviewResult(isForce: Boolean, service: String) = getGamesInfo(isForce, service)
    override suspend fun getBonusFreeBet(gameId: Long, bonusType: GameBonusType, freeBetSum: Int) = getBonusId(gameId, bonusType, freeBetSum)
    override fun setPlayAllowed(allowed: Boolean) = setAllowed(allowed)
    /**
     * setCommand suspends for as long as executeCommand does, and getCommand below returns
     * getCommandFlow's Flow itself.
     */
    override suspend fun setCommand(command: GameCommand) = executeCommand(command)
    override fun getBalanceAmount(balanceId: Long) = getBalance(balanceId)
    override fun setBetAllowed(allowed: Boolean) = setFastAllowed(allowed)
    override fun getBetSum() = getBetValue()
    override fun setLocalBalanceDiff(localBalanceDiff: Double) = updateLocalBalance(localBalanceDiff)
    override suspend fun getBonusPreviews(service: String) = getBonusGamesPreview(service)
    override suspend fun getGameItems(gameId: Long) = addFavorite(gameId)
    override suspend fun loadGameItems(gameId: Long) = removeFavorite(gameId)
    /**
     * Forwards gameId and service in the same order; getGameType below does the same for
     * getGameTypeById.
     */
    override suspend fun getGpResult(gameId: Long, service: String) = getGameMeta(gameId, service)
    override fun getCommand() = getCommandFlow()
    override suspend fun getGameStatuses(gameIds: List<Long>) = getGamesWorkStatus(gameIds)
    override fun setFastModeEnabled(value: Boolean) = setFastMode(value)
    override fun isFastMode() = isFastModeOn()
    override fun getBalanceValue(balanceId: Long) = getLocalBalance(balanceId)
    override fun isShowProgress() = isLoading()
    override fun isLastGame() = isBonusGameFinished()
    override fun resetBalance() = cancelSpin()
    override suspend fun getGameType(gameId: Long, service: String) = getGameTypeById(gameId, service)
    override fun isBonusAvailable() = isBonusPlay()
    override fun setGameActive(active: Boolean) = setActive(active)
    /**
     * This default and updateBalance above take the same parameters but reach different targets:
     * addBalanceDiff here and updateBalanceAmount there.
     */
    override fun changeBalance(amount: Double, balanceId: Long) = addBalanceDiff(amount, balanceId)
    override suspend fun getGameStatusItems(gameIdSet: Set<Long>, service: String) = getAllGamesByGamesIds(gameIdSet, service)
    override fun getLocalBalanceDiff() = getMinBet()
    override fun setShowProgress(value: Boolean) = setValueChanged(value)
    override fun getBalanceSum(balanceId: Long) = getBalanceDiff(balanceId)
    override suspend fun refreshActionResults() = getGamesActionsRemote()
    override fun isChecked() = isAutoSpinEnabled()
    override fun isBlocked() = isGameActive()
    override suspend fun reloadBalance() = clearFavorites()
    override fun getGameItemsFlow() = getFavoritesStream()
    override fun getLastBalance() = getSelectedBalance()
    override fun resetState() = resetBonus()
}
