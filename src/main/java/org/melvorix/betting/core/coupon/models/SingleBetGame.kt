package org.melvorix.betting.core.coupon.models

import java.io.Serializable

/** The game that a single bet is made on: its ids, championship, teams (with their images), start time and whether it is live. */
data class SingleBetGame(
    val gameId: Long,
    val subGameId: Long = gameId,
    val sportId: Long,
    val subSportId: Long = 0L,
    val champId: Long = 0L,
    val champName: String = "",
    val teamOneName: String,
    val teamTwoName: String,
    val live: Boolean = false,
    val timeStart: Long = 0L,
    val teamOneFirstImage: String = "",
    val teamOneSecondImage: String = "",
    val teamTwoFirstImage: String = "",
    val teamTwoSecondImage: String = "",
) : Serializable
