package betevent

/**
 * An event of a coupon being edited: the game [gameId], the market ([betType], [betParam]) and its
 * coefficient ([coef], the one before the last update in [oldCoef], as text in [updateCoefFormat]),
 * with what the coupon shows of the game.
 */
data class BetEventEditModel(
    val gameId: Long,
    val betType: Long,
    val betParam: Double,
    val timeFirstPart: Long,
    val isLive: Boolean,
    val updateCoefFormat: String,
    val coef: Double,
    val oldCoef: Double,
    val teams: String,
    val subName: String,
    val playerHomeDescription: String,
    val playerHomeImageId: Long,
    val playerAwayImageId: Long,
)
