package org.melvorix.core.data

/** A bonus won on the lucky wheel: [bonusType] on the game [gameId], usable [accountId] times while [enabledBonus]. */
data class LuckyWheelBonus(
    val id: Long,
    val bonusType: LuckyWheelBonusType,
    val description: String,
    val gameId: Long,
    val enabledBonus: BonusEnabledType,
    val accountId: Long,
)

/** The kind of a lucky-wheel bonus, by the back end's code. */
enum class LuckyWheelBonusType(val value: Int) {
    NOTHING(0), FREE_BET(1), DOUBLE_WIN(2), RETURN_HALF(3), FREE_SPIN(4);

    companion object {
        /** The type of [value]; NOTHING for a code the app does not know. */
        fun fromValue(value: Int): LuckyWheelBonusType = entries.firstOrNull { it.value == value } ?: NOTHING
    }
}

/** Whether a bonus can be used now, by the back end's code. */
enum class BonusEnabledType(val value: Int) {
    BONUS_DISABLED(0), BONUS_ENABLED(1);

    companion object {
        /** The state of [value]; disabled for a code the app does not know. */
        fun fromValue(value: Int): BonusEnabledType = entries.firstOrNull { it.value == value } ?: BONUS_DISABLED
    }
}
