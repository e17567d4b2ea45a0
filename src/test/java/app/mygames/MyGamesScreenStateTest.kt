/*
 * Checks how MyGamesUiModel.toMyGamesScreenState turns the special event's my-games model into one
 * screen state: Error, Empty or Content with a flat item list. The first test builds a model that
 * fills every block and compares the whole list in order. The second covers which state wins when
 * there is an error, no matching content id, or no games. Both tests share the resources and
 * lottie fields.
 */
package app.mygames

import footers.SpecialEventFooterItem
import games.empty.adapter.EmptyGamesUiModel
import groupstage.GroupStageItems
import headers.HeaderItem
import heroes.HeroesTitleItem
import mygamesmodels.MyGamesUiModel
import mygamesmodels.MyGamesUiModel.Section
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.special_event.impl.my_games.presentation.MyGamesScreenState
import org.melvorix.special_event.impl.my_games.presentation.model.lottie.MyGamesLottieStateModel
import org.melvorix.special_event.impl.my_games.presentation.model.lottie.MyGamesLottieStateModel.MyGamesLottieErrorType
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recycler.DiffableItem
import resources.ResourceManager

/** The special event's my-games model mapped to what its screen shows, with the app's texts. */
@RunWith(RobolectricTestRunner::class)
class MyGamesScreenStateTest {
    /**
     * Wraps the Robolectric application, so the mapper resolves header texts such as "My games"
     * and "Popular heroes" from the app's own strings.
     */
    private val resources = ResourceManager(RuntimeEnvironment.getApplication())
    /**
     * Each model gets this one config, and the error case compares it by equality, so the Error
     * state has to carry it through unchanged.
     */
    private val lottie = LottieConfig(LottieSet.ERROR, 0, 0, {}, 0L)

    /**
     * A data class, so assertEquals compares rows by name.
     */
    private data class Row(val name: String) : DiffableItem

    /**
     * For example, rows("a", "b") gives [Row("a"), Row("b")].
     */
    private fun rows(vararg names: String) = names.map(::Row)

    @Test
    fun theSectionsThatTheContentIdsNameAreListedInTheirOrder() {
        val model = MyGamesUiModel(
            contentIds = listOf(8, 16, 99, 4, 13, 17),
            lottieModel = MyGamesLottieStateModel(MyGamesLottieErrorType.NO_ERROR, lottie),
            gamesModel = MyGamesUiModel.GamesModel(rows("teams"), rows("live1"), rows("line1", "line2", "line3"), rows("old1")),
            sections = mapOf(Section.POPULAR_HEROES to rows("hero1", "hero2"), Section.MATCHES to rows("match1")),
            groupStage = listOf(GroupStageItems.Group("A", rows("a1")), GroupStageItems.Group("B", emptyList())),
        )

        // The cast throws and fails the test if the mapper returns any state other than Content.
        val state = model.toMyGamesScreenState(resources) as MyGamesScreenState.Content

        // Going by the expected list, only the first of the three line rows appears, the "old1"
        // row does not, and group B, which has no rows, gets no header.
        assertEquals(
            listOf(
                Row("teams"), HeaderItem("My games"), Row("live1"), Row("line1"), SpecialEventFooterItem,
                HeaderItem("Popular heroes"), HeroesTitleItem("Hero", "Picks", "Wins"), Row("hero1"), Row("hero2"),
                Row("match1"),
                HeaderItem("Group stage"), HeaderItem("Group A"), Row("a1"),
            ),
            state.items,
        )
    }

    @Test
    fun anErrorWinsOverContentAndNoContentIsEmpty() {
        // Only the first GamesModel argument is passed, so the others fall back to their defaults.
        val withTeams = MyGamesUiModel.GamesModel(rows("teams"))
        // The content id and teams would otherwise give Content, so NO_CONNECTION must take
        // priority over content.
        val failed = MyGamesUiModel(listOf(8), MyGamesLottieStateModel(MyGamesLottieErrorType.NO_CONNECTION, lottie), withTeams)
        assertEquals(MyGamesScreenState.Error(lottie), failed.toMyGamesScreenState(resources))

        // Neither 0 nor 42 produces a section, so the result is Empty even though there are team
        // rows.
        val noSection = MyGamesUiModel(listOf(0, 42), MyGamesLottieStateModel(MyGamesLottieErrorType.NO_ERROR, lottie), withTeams)
        assertEquals(MyGamesScreenState.Empty, noSection.toMyGamesScreenState(resources))

        // Id 8 produces the games block, but with no live or line rows it shows the teams row
        // followed by the EmptyGamesUiModel placeholder.
        val noGames = MyGamesUiModel(listOf(8), MyGamesLottieStateModel(MyGamesLottieErrorType.NO_ERROR, lottie), withTeams)
        assertEquals(MyGamesScreenState.Content(listOf(Row("teams"), EmptyGamesUiModel)), noGames.toMyGamesScreenState(resources))
    }
}
