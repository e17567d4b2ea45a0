package promomodel

/** The account's bonuses as the back end lists them (after a change of status, with the change). */
data class StatusBonusResult(val bonuses: List<UserBonus>)
