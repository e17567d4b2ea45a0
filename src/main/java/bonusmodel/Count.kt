package bonusmodel

/** How many gifts of a kind the account has. */
data class Count(val value: Int)
