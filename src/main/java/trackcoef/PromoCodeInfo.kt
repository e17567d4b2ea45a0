package trackcoef

/** A coefficient that the user tracks: the outcome it is on. */
data class PromoCodeInfo(val betInfo: TrackedBetInfo)

/** The tracked outcome: game, market ([betId]) with its parameter and player, coefficient and the kind code of the bet. */
data class TrackedBetInfo(
    val gameId: Long,
    val betId: Long,
    val param: Double,
    val playerId: Long,
    val betCoef: Double,
    val kind: Int,
)
