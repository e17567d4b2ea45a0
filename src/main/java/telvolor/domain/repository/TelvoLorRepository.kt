package telvolor.domain.repository

import kotlinx.coroutines.flow.StateFlow

/** A line that pays: its number, the symbol of its run from the left, the run's length and the win. */
data class TelvoLorWinLine(val line: Int, val symbol: Int, val count: Int, val winSum: Double)

/** A spin: the symbols of each reel top down, the lines that pay, the whole win and the balance after it. */
data class TelvoLorSpinResult(val reels: List<List<Int>>, val winLines: List<TelvoLorWinLine>, val winSum: Double, val balance: Double)

/** The Book of Ra game: spins on the back end, the last one kept. */
interface TelvoLorRepository {
    /** Spins the reels on [betSum] from the balance [balanceId], or on the bonus [bonusId] when it isn't 0. */
    suspend fun spin(betSum: Double, balanceId: Long, bonusId: Long): TelvoLorSpinResult

    fun getLastSpin(): StateFlow<TelvoLorSpinResult?>
}

/** A spin that the back end refused, with its [message]. */
class TelvoLorException(message: String) : Exception(message)
