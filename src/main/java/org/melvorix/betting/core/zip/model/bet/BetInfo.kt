package org.melvorix.betting.core.zip.model.bet

/**
 * One outcome that the user picked: the game, the market's group and type ([betId]) with its
 * parameter, the coefficient ([betCoef], [betCoefV] as shown) and whether the market is blocked.
 */
data class BetInfo(
    val gameId: Long,
    val groupId: Long,
    val betId: Long,
    val param: Double,
    val betCoef: Double,
    val betCoefV: String = betCoef.toString(),
    val playerId: Long = 0L,
    val relation: Long = 0L,
    val groupName: String = "",
    val betName: String = "",
    val blocked: Boolean = false,
    val bannedExpress: Boolean = false,
    val isTracked: Boolean = false,
) : java.io.Serializable
