package coupon

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import org.melvorix.betting.core.zip.model.bet.BetInfo

/**
 * The one outcome being bet on from the make-bet screen while the app runs: the outcome, whether
 * its market is blocked now and whether its game is live.
 */
class BetInfoRepository {
    private val betInfo = MutableStateFlow<BetInfo?>(null)

    @Volatile
    private var initialized = false

    @Volatile
    private var liveGame = false

    /** Waits for an outcome to be saved, then gives the current one. */
    suspend fun getBetInfo(): BetInfo = betInfo.filterNotNull().first()

    fun observeBetInfo(): Flow<BetInfo> = betInfo.filterNotNull()

    fun saveBetInfo(info: BetInfo) {
        initialized = true
        betInfo.value = info
    }

    fun hasBetInfo(): Boolean = betInfo.value != null

    /** Whether an outcome was saved since the app started, cleared or not since. */
    fun isInitialized(): Boolean = initialized

    /** Whether the outcome's market can't be bet on now. */
    fun isLocked(): Boolean = betInfo.value?.blocked == true

    fun setBlocked(isBlocked: Boolean) {
        betInfo.update { it?.copy(blocked = isBlocked) }
    }

    fun isLiveGame(): Boolean = liveGame

    fun setLiveGame(isLiveGame: Boolean) {
        liveGame = isLiveGame
    }

    fun clearBets() {
        betInfo.value = null
        liveGame = false
    }
}
