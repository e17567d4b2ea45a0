package bonusmodel

/** The bonus the account plays with; [id] 0 when it plays with none. */
data class ActiveBonus(val id: Int, val title: String, val amount: Double)
