package luckywheel

import org.melvorix.core.data.BonusEnabledType
import org.melvorix.core.data.LuckyWheelBonus
import org.melvorix.core.data.LuckyWheelBonusType
import org.melvorix.games_section.api.models.GameBonus

/** Turns a lucky-wheel bonus into the bonus a game screen opens with. */
object LuckyWheelBonusMapper {
    /** The game bonus of [bonus]; a disabled bonus or one of no kind opens the game without a bonus. */
    fun toGameBonus(bonus: LuckyWheelBonus): GameBonus =
        if (bonus.enabledBonus != BonusEnabledType.BONUS_ENABLED || bonus.bonusType == LuckyWheelBonusType.NOTHING) GameBonus.empty()
        else GameBonus(bonusId = bonus.id, bonusDescription = bonus.description, gameTypeId = bonus.gameId, count = bonus.accountId)
}
