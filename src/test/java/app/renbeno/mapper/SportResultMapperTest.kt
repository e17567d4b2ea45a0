package app.renbeno.mapper

import domain.ScoreItem
import entity.SportResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import result.ResultModel

class SportResultMapperTest {
    private val periods = listOf(SportResult.PeriodScore("1st innings", 1, 150, 0), SportResult.PeriodScore(null, 2, null, 120))

    /** Sport 66's result is detailed: the final score falls back to the title's parts, the set count goes to the team of its kind. */
    @Test
    fun sport66GivesTheDetailedResultWithTheSetsOfTheCountedTeam() {
        val result = SportResult("150-120", SportResult.Result(SportResult.Details(SportResult.TeamScore(null, "121")), SportResult.Value(2, 7)), periods)

        assertEquals(
            ResultModel.Detailed("150-121", listOf(ScoreItem("1st innings", "150", "0"), ScoreItem("2", "0", "120")), null, "7"),
            result.mapResult(66),
        )
    }

    @Test
    fun anotherSportGivesTheSimpleResultAndNoResultNone() {
        assertEquals(ResultModel.Simple("2-1", emptyList()), SportResult("2-1", null, null).mapResult(1))
        assertNull((null as SportResult?).mapResult(1))
    }
}
