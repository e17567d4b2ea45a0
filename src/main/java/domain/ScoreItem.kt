package domain

/** One period's score: its title and the first and the second team's score. */
data class ScoreItem(val title: String, val first: String, val second: String)
