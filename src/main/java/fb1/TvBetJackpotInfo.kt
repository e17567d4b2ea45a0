package fb1

/** The TV-Bet jackpot: its [amount] in [currency], and the latest wins (when, how much). */
data class TvBetJackpotInfo(
    val amount: Double,
    val currency: String,
    val wins: List<TvBetJackpotWin>,
)

data class TvBetJackpotWin(val date: Long, val amount: Double)
