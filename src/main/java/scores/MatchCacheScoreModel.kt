package scores

/** A live game's score now and as it was before the last change. */
data class MatchCacheScoreModel(private val current: Score?, private val previous: Score?) {
    fun currentScore(): ScoreInfo? = current
    fun previousScore(): Score? = previous
}

/** Both teams' score and which of them just changed. */
interface ScoreInfo {
    val teamOneScore: String
    val teamTwoScore: String
    val teamOneChanged: Boolean
    val teamTwoChanged: Boolean
}

/** A score with the period's own score (e.g. games of a set) in [extraScore]. */
data class Score(
    override val teamOneScore: String,
    override val teamTwoScore: String,
    override val teamOneChanged: Boolean,
    override val teamTwoChanged: Boolean,
    val extraScore: String,
) : ScoreInfo
