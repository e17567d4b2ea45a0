package org.melvorix.games_section.api.models

import java.io.Serializable

/**
 * A bonus that the user plays a casino game with: the bonus [bonusId] on the game [gameTypeId],
 * usable [count] times, described to the user by [bonusDescription]. A game opened without a bonus
 * gets [empty]. It goes into the game screen's arguments, so it is [Serializable].
 */
data class GameBonus(
    val bonusId: Long,
    val bonusDescription: String,
    val gameTypeId: Long,
    val count: Long,
) : Serializable {
    companion object {
        private const val NO_BONUS_ID = 0L

        /** No bonus: the game is played for money. */
        @JvmStatic
        fun empty(): GameBonus = GameBonus(
            bonusId = NO_BONUS_ID,
            bonusDescription = "",
            gameTypeId = 0L,
            count = 0L,
        )

        /** The bonus a game screen opens with when none is given: no bonus, as [empty]. */
        @JvmStatic
        fun defaultBonus(): GameBonus = empty()
    }
}
