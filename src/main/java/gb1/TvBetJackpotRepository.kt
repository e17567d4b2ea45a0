package gb1

import fb1.TvBetJackpotInfo

/** The TV-Bet jackpot from the back end. */
interface TvBetJackpotRepository {
    /** The jackpot in currency [currencyId] (its ISO code). */
    suspend fun getTvBetJackpotInfo(currencyId: String): TvBetJackpotInfo
}
