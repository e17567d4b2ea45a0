/*
 * Contract that a TelvoLor game screen exposes to the code driving it. Plain getters and setters
 * cover bet sum, balances, auto-spin, sound, fast mode, bonuses and the play, bet and input flags.
 * Suspend functions fetch bonuses, previews, statuses, items and action results. Commands go in
 * through the suspending setCommand and come out through the getCommand flow. Game items are
 * offered both as one-shot lists and as a flow.
 */
package telvolor.game.api

import com.melvorix.onexuser.domain.entity.onexgame.BonusGamePreviewResult
import com.melvorix.onexuser.domain.entity.onexgame.GpResult
import com.melvorix.onexuser.domain.entity.onexgame.OneXGamesActionResult
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesTypeCommon
import games.entity.GameItem
import games.entity.GameStatus
import games.entity.GameStatusItem
import games.model.GameCommand
import games.model.GameConfig
import kotlinx.coroutines.flow.Flow
import org.melvorix.balance.model.BalanceModel
import org.melvorix.core.data.OneXGamesPreviewResult
import org.melvorix.core.domain.AutoSpinAmount
import org.melvorix.core.domain.GameState
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.games_section.api.models.GameBonusType

interface TelvoLorGameView {
    fun setBetSum(betSum: Double)

    fun updateBalance(amount: Double, balanceId: Long)

    fun resetAutoSpin()

    fun getConfig(): GameConfig

    fun setBalanceAmount(amount: Double, balanceId: Long)

    suspend fun getGameBonuses(gameId: Long, remote: Boolean): List<GameBonus>

    suspend fun getPreviewResult(isForce: Boolean, service: String): OneXGamesPreviewResult

    /**
     * freeBetSum is an Int, unlike the Double bet sums used elsewhere in this contract.
     */
    suspend fun getBonusFreeBet(gameId: Long, bonusType: GameBonusType, freeBetSum: Int): Long

    fun setPlayAllowed(allowed: Boolean)

    /**
     * Suspending, so callers must be inside a coroutine; it pairs with the getCommand flow.
     */
    suspend fun setCommand(command: GameCommand)

    fun isGameLoaded(): Boolean

    fun setGameId(gameId: Long)

    fun setGameState(gameState: GameState)

    suspend fun getActionResults(): List<OneXGamesActionResult>

    fun getBalanceAmount(balanceId: Long): Double

    fun setBetAllowed(allowed: Boolean)

    fun getBetSum(): Double

    fun resetGame()

    fun setBonusAvailable(available: Boolean)

    fun setLocalBalanceDiff(localBalanceDiff: Double)

    fun isAutoSpinRunning(): Boolean

    fun setBonusActive(active: Boolean)

    fun getGameId(): Long

    suspend fun getBonusPreviews(service: String): List<BonusGamePreviewResult>

    fun getGameState(): GameState

    fun setActiveBalance(activeItem: BalanceModel)

    fun setBalance(balance: BalanceModel)

    fun setAutoSpinAmount(amount: AutoSpinAmount)

    suspend fun getGameItems(gameId: Long): List<GameItem>

    suspend fun getGpResult(gameId: Long, service: String): GpResult

    /**
     * Collecting this flow requires a coroutine, and it may emit several commands over its
     * lifetime.
     */
    fun getCommand(): Flow<GameCommand>

    fun isSoundOn(): Boolean

    fun getCurrentBet(): Double

    fun setAutoSpinActive(activate: Boolean)

    fun setSoundEnabled(value: Boolean)

    /**
     * Takes a List, so duplicate ids are allowed here, unlike getGameStatusItems.
     */
    suspend fun getGameStatuses(gameIds: List<Long>): List<GameStatus>

    fun setFastModeEnabled(value: Boolean)

    fun clearState()

    fun isFastMode(): Boolean

    fun setGameStatuses(statusList: List<GameStatus>)

    fun isPlaying(): Boolean

    /**
     * Nullable return, so every caller must handle null before reading the balance.
     */
    fun getCurrentBalance(): BalanceModel?

    fun getBalanceValue(balanceId: Long): Double

    /**
     * Non-null return, so implementations must supply a GameBonus even before setLuckyWheelBonus
     * has been called.
     */
    fun getLuckyWheelBonus(): GameBonus

    fun setChecked(checked: Boolean)

    fun setLuckyWheelBonus(luckyWheelBonus: GameBonus)

    fun startGame()

    fun isInGame(): Boolean

    fun setSpinAmount(amount: AutoSpinAmount)

    fun isBalanceLoaded(): Boolean

    fun isShowProgress(): Boolean

    fun isLastGame(): Boolean

    fun isGameFinished(): Boolean

    fun setGameFinished(finished: Boolean)

    suspend fun loadGameItems(gameId: Long): List<GameItem>

    suspend fun getBonusId(gameId: Long, bonusType: GameBonusType): Long

    fun getGameIds(): List<Long>

    fun isShowingDialog(): Boolean

    fun resetBalance()

    suspend fun getGameType(gameId: Long, service: String): OneXGamesTypeCommon

    fun isReady(): Boolean

    fun isBonusAvailable(): Boolean

    fun setGameActive(active: Boolean)

    fun changeBalance(amount: Double, balanceId: Long)

    /**
     * Takes a Set, so duplicate ids collapse before the call, and a service string is required as
     * well.
     */
    suspend fun getGameStatusItems(gameIdSet: Set<Long>, service: String): List<GameStatusItem>

    fun setBet(bet: Double)

    fun getLocalBalanceDiff(): Double

    fun setShowProgress(value: Boolean)

    fun getGameSpins(): Int

    fun getBalanceSum(balanceId: Long): Double

    fun setConfig(config: GameConfig)

    suspend fun refreshActionResults(): List<OneXGamesActionResult>

    fun isChecked(): Boolean

    fun setInputBlocked(block: Boolean)

    fun setLoaded(loaded: Boolean)

    fun isBlocked(): Boolean

    fun getAutoSpinAmount(): AutoSpinAmount

    suspend fun reloadBalance()

    /**
     * Flow counterpart of the list-returning item getters, so it may emit several lists over time.
     */
    fun getGameItemsFlow(): Flow<List<GameItem>>

    /**
     * Nullable like getCurrentBalance, so callers must check for null.
     */
    fun getLastBalance(): BalanceModel?

    fun resetState()

    fun setGameType(gameType: OneXGamesType)
}
