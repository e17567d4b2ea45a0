package org.melvorix.core.data.data_source

import org.melvorix.games_section.api.models.GameBonus

/** The in-house games' state in memory while the app runs: the stake chosen and the bonus played with. */
class CoreDataSource {
    @Volatile private var betSum = 0.0
    @Volatile private var bonus = GameBonus.empty()

    fun setBetSum(betSum: Double) {
        this.betSum = betSum
    }

    /** The stake chosen for the next round. */
    fun getCurrentBet(): Double = betSum

    fun setLuckyWheelBonus(luckyWheelBonus: GameBonus) {
        bonus = luckyWheelBonus
    }

    /** The bonus the game is played with; [GameBonus.empty] when it is played for money. */
    fun getLuckyWheelBonus(): GameBonus = bonus
}
