package org.melvorix.core.data.data_source

import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import gamemodels.FavoriteGame
import games.model.GameCommand
import games.model.GameConfig
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import org.melvorix.balance.model.BalanceModel
import org.melvorix.core.domain.GameState
import org.melvorix.games_section.api.models.GameBonus

/**
 * The in-house games' state in memory while the app runs: the game played and its config, the
 * stake chosen, the bonus played with, the balances by id, the round's state, the auto spins, the
 * screen's switches and the user's favourite games.
 */
class CoreDataSource {
    @Volatile private var betSum = 0.0
    @Volatile private var bonus = GameBonus.empty()
    @Volatile private var config = defaultConfig()
    @Volatile private var gameId = 0L
    private val gameIds = mutableListOf<Long>()
    @Volatile private var gameState = GameState.DEFAULT
    @Volatile private var gameInProgress = false
    @Volatile private var roundBet = 0.0
    @Volatile private var minBet = 0.0
    private val balanceAmounts = mutableMapOf<Long, Double>()
    private val balanceDiffs = mutableMapOf<Long, Double>()
    private val localBalances = mutableMapOf<Long, Double>()
    @Volatile private var currentBalance: BalanceModel? = null
    @Volatile private var selectedBalance: BalanceModel? = null
    @Volatile private var bonuses: List<GameBonus> = emptyList()
    @Volatile private var autoSpinCount = 0
    @Volatile private var autoSpinActive = false
    @Volatile private var autoSpinRunning = false
    @Volatile private var allowed = true
    @Volatile private var fastAllowed = false
    @Volatile private var active = false
    @Volatile private var loaded = false
    @Volatile private var inputBlocked = false
    @Volatile private var soundOn = true
    @Volatile private var bonusAvailable = false
    @Volatile private var bonusActive = false
    @Volatile private var checked = false
    @Volatile private var valueChanged = false
    private val commands = MutableSharedFlow<GameCommand>(extraBufferCapacity = COMMAND_BUFFER, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val favorites = MutableStateFlow<List<FavoriteGame>?>(null)

    fun setBetSum(betSum: Double) {
        this.betSum = betSum
    }

    /** The stake chosen for the next round. */
    fun getCurrentBet(): Double = betSum

    fun setLuckyWheelBonus(luckyWheelBonus: GameBonus) {
        bonus = luckyWheelBonus
    }

    /** The bonus the game is played with; [GameBonus.empty] when it is played for money. */
    fun getLuckyWheelBonus(): GameBonus = bonus

    /** Forgets the bonus: the game is played for money again. */
    fun resetBonus() {
        bonus = GameBonus.empty()
        bonusActive = false
        bonusAvailable = false
    }

    /** Whether the game is played with a bonus. */
    fun isBonusPlay(): Boolean = bonus.bonusId != GameBonus.empty().bonusId

    /** Whether the bonus played with is used up. */
    fun isBonusGameFinished(): Boolean = isBonusPlay() && bonusActive && !bonusAvailable

    fun setBonusAvailable(available: Boolean) {
        bonusAvailable = available
    }

    fun setBonusActive(active: Boolean) {
        bonusActive = active
    }

    fun setGameBonuses(gameBonuses: List<GameBonus>) {
        bonuses = gameBonuses
    }

    /** The user's bonuses on the game, as last loaded. */
    fun getBonuses(): List<GameBonus> = bonuses

    fun getConfig(): GameConfig = config

    fun setConfig(config: GameConfig) {
        this.config = config
    }

    /** Forgets which game the config is for. */
    fun resetGameType() {
        config = defaultConfig()
    }

    /** Makes [gameId] the game played; it is added to the games played while the app runs. */
    fun setGameId(gameId: Long) {
        this.gameId = gameId
        synchronized(gameIds) { if (gameId !in gameIds) gameIds.add(gameId) }
    }

    fun getGameId(): Long = gameId

    /** The games played while the app runs, first played first. */
    fun getGameIds(): List<Long> = synchronized(gameIds) { gameIds.toList() }

    fun setGameState(gameState: GameState) {
        this.gameState = gameState
    }

    fun getGameState(): GameState = gameState

    fun setGameInProgress(inProgress: Boolean) {
        gameInProgress = inProgress
        if (!inProgress) gameState = GameState.FINISHED
    }

    /** Whether a round is being played. */
    fun isInGame(): Boolean = gameInProgress

    fun isGameFinished(): Boolean = gameState == GameState.FINISHED

    /** Sends [command] to the game's screen; a started round takes its stake, a shown result ends it. */
    suspend fun executeCommand(command: GameCommand) {
        when (command) {
            is GameCommand.Start -> {
                roundBet = command.betSum
                gameInProgress = true
                gameState = GameState.IN_PROCESS
            }
            is GameCommand.ShowResult -> setGameInProgress(false)
            GameCommand.StopAutoSpin -> autoSpinRunning = false
            GameCommand.Reset -> resetGame()
        }
        commands.emit(command)
    }

    /** The commands sent to the game's screen from now on. */
    fun getCommandFlow(): Flow<GameCommand> = commands.asSharedFlow()

    /** The stake of the round being played. */
    fun getBetValue(): Double = roundBet

    /** Sets the game's smallest stake. */
    fun setBet(bet: Double) {
        minBet = bet
    }

    fun getMinBet(): Double = minBet

    /** Back to no round: the state, the round's stake and the auto spins are reset. */
    fun resetGame() {
        gameState = GameState.DEFAULT
        gameInProgress = false
        roundBet = 0.0
        autoSpinRunning = false
    }

    fun setBalanceAmount(balanceId: Long, amount: Double) = synchronized(balanceAmounts) { balanceAmounts[balanceId] = amount }

    fun getBalanceAmount(balanceId: Long): Double = synchronized(balanceAmounts) { balanceAmounts[balanceId] ?: 0.0 }

    fun setBalanceDiff(balanceId: Long, amount: Double) = synchronized(balanceDiffs) { balanceDiffs[balanceId] = amount }

    fun getBalanceDiff(balanceId: Long): Double = synchronized(balanceDiffs) { balanceDiffs[balanceId] ?: 0.0 }

    fun setLocalBalance(balanceId: Long, amount: Double) = synchronized(localBalances) { localBalances[balanceId] = amount }

    fun getLocalBalance(balanceId: Long): Double = synchronized(localBalances) { localBalances[balanceId] ?: 0.0 }

    /** Adds [localBalanceDiff] to the local balance of the current balance. */
    fun updateLocalBalance(localBalanceDiff: Double) {
        val balanceId = currentBalance?.id ?: return
        synchronized(localBalances) { localBalances[balanceId] = (localBalances[balanceId] ?: 0.0) + localBalanceDiff }
    }

    fun setBalance(balance: BalanceModel) {
        currentBalance = balance
    }

    fun getCurrentBalance(): BalanceModel? = currentBalance

    fun isBalanceLoaded(): Boolean = currentBalance != null

    fun setActiveBalance(activeItem: BalanceModel) {
        selectedBalance = activeItem
    }

    fun getSelectedBalance(): BalanceModel? = selectedBalance

    /** Sets how many auto spins to play (-1: until stopped). */
    fun setAutoSpinCount(count: Int) {
        autoSpinCount = count
    }

    /** The auto spins to play (-1: until stopped). */
    fun getGameSpins(): Int = autoSpinCount

    fun setAutoSpinActive(activate: Boolean) {
        autoSpinActive = activate
        autoSpinRunning = activate && autoSpinCount != 0
    }

    fun isAutoSpinEnabled(): Boolean = autoSpinActive

    fun isAutoSpinRunning(): Boolean = autoSpinRunning

    /** Stops the auto spins that run. */
    fun resetAutoSpin() {
        autoSpinActive = false
        autoSpinRunning = false
    }

    /** Stops the spins: the auto spins stop and the screen is told so. */
    fun cancelSpin() {
        resetAutoSpin()
        commands.tryEmit(GameCommand.StopAutoSpin)
    }

    fun setAllowed(allowed: Boolean) {
        this.allowed = allowed
    }

    fun setFastAllowed(allowed: Boolean) {
        fastAllowed = allowed
    }

    /** Whether the fast mode can be used: the game offers it and it is allowed. */
    fun isFastModeOn(): Boolean = fastAllowed && config.fastModeAllowed

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isGameActive(): Boolean = active

    fun setLoaded(loaded: Boolean) {
        this.loaded = loaded
    }

    fun isGameLoaded(): Boolean = loaded

    fun isLoading(): Boolean = !loaded

    fun setInputBlocked(block: Boolean) {
        inputBlocked = block
    }

    /** Whether a round can be started: the game is loaded, allowed and takes input. */
    fun isReady(): Boolean = loaded && allowed && !inputBlocked

    fun setSoundEnabled(value: Boolean) {
        soundOn = value
    }

    fun isSoundOn(): Boolean = soundOn

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setValueChanged(value: Boolean) {
        valueChanged = value
    }

    /** Whether the screen asks the user to confirm a changed stake that they haven't ticked to skip. */
    fun isShowingDialog(): Boolean = valueChanged && !checked

    fun setFavorites(favorites: List<FavoriteGame>) {
        this.favorites.value = favorites
    }

    /** The user's favourite games as they change (after the first load). */
    fun getFavoritesFlow(): Flow<List<FavoriteGame>> = favorites.drop(1).filterNotNull()

    /** Forgets the game played, its round and the favourites. */
    fun clearState() {
        gameId = 0L
        resetGame()
        resetBonus()
        favorites.value = null
    }

    private companion object {
        const val COMMAND_BUFFER = 16

        fun defaultConfig() = GameConfig(OneXGamesType.GAME_UNAVAILABLE, false, false, false, false, false)
    }
}
