package org.melvorix.games_section.api.models

/** The kind of a bonus on an in-house game, by the back end's code. */
enum class GameBonusType(private val value: Int) {
    NOTHING(0), FREE_BET(1), DOUBLE_WIN(2), RETURN_HALF(3), FREE_SPIN(4);

    fun toInt(): Int = value
}
