package topchamps

/** A championship among a section's top ones: its sport and how many games it has in the feed. */
data class TopChampModel(val id: Long, val name: String, val sportId: Long, val sportName: String, val gamesCount: Long)
