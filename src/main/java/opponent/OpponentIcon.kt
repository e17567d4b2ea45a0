package opponent

/** An opponent's logo: its picture's address, or a placeholder while it has none. */
data class OpponentIcon(val imageUrl: String?)
