/*
 * Drives the popular sports section of the main page through Robolectric and the in-process back
 * end. openFeed gives two stored games start values, launches the activity and polls until the
 * main fragment's single PopularSportsFragment has a view and content. tapChip and sportRow lay
 * out the decor view at a fixed 1080 by 1920 on each poll, so the filter RecyclerView creates its
 * items, then search the view tree for a text. games reads the rendered game list, and the last
 * test feeds TopLineGamesFlow a hand-made flow of results.
 */
package org.melvorix.feed.popular

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.Store
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.domain.usecases.TopLineGamesFlow
import org.melvorix.feed.popular.domain.utils.DataResult
import org.melvorix.feed.popular.presentation.sports.GamesState
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.uikit_sport.sport_cell.RenbeNoView
import models.SportFilters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import yo.LiveGameModel
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PopularSportsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader


    /** The launcher's first screen, the main page, as a new user sees it: its popular sports section once its games came. */
    private fun openFeed(): PopularSportsFragment {
        BackendServer.start()
        // the game screens' games in line, as their data set has them
        mapOf(9001L to 4102444800L, 9002L to 4102448400L).forEach { (id, start) ->
            Store.objects("sportsgames", "games").first { it["id"].asLong == id }.addProperty("start", start)
        }
        // The activity's first screen is MainFragment, which hosts the feed as a child fragment.
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        lateinit var fragment: PopularSportsFragment
        // Polls until exactly one PopularSportsFragment is among the main fragment's children, has
        // a view and holds Content games. The also stores it in the lateinit for returning.
        waitFor("the feed") {
            val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
            (page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull())?.takeIf {
                it.view != null && it.viewModel.uiState.value.games is GamesState.Content
            }?.also { fragment = it } != null
        }
        return fragment
    }

    /** Taps the sport row's chip titled [title], as a finger would: the row is laid out first. */
    private fun PopularSportsFragment.tapChip(title: String) {
        // Measured and laid out by hand because a RecyclerView creates item views only during
        // layout; without this the chips are never found.
        val root = requireActivity().window.decorView
        lateinit var chip: View
        waitFor("the $title chip") {
            // Laid out again on every poll, so items that arrive later are laid out too.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            val row = requireView().requireViewById<RecyclerView>(R.id.popular_sports_filters)
            findText(row, title)?.also { chip = it } != null
        }
        chip.performClick()
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given text exactly, or
     * null if none is found in the subtree.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The sport's own row titled [title] (below the sport row), once laid out. */
    private fun PopularSportsFragment.sportRow(title: String): RenbeNoView {
        val root = requireActivity().window.decorView
        lateinit var row: RenbeNoView
        // Returns the first RenbeNoView with a matching TextView anywhere below it; a RenbeNoView
        // without the title is still searched as a ViewGroup.
        fun find(view: View): RenbeNoView? = when {
            view is RenbeNoView && findText(view, title) != null -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        waitFor("the $title row") {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            // The sport rows are searched under the same filters RecyclerView that holds the
            // chips.
            find(requireView().requireViewById(R.id.popular_sports_filters))?.also { row = it } != null
        }
        return row
    }

    private fun PopularSportsFragment.games(): List<String> {
        // Each child of the games list is a TextView reading league: home – away.
        val list = requireView().requireViewById<LinearLayout>(R.id.popular_sports_games)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aChosenSportShowsItsTopLineGames() {
        val feed = openFeed()
        // all sports at first: the line games, soonest first; live games are left out
        assertEquals(
            listOf("Premier League: Eastfield Athletic – Westgate Town", "Premier League: Northbridge FC – Riverside United",
                "Open Championship: A. Miller – J. Ortega", "Coastal League: Harbor City – Lakeside Rovers",
                "Open Series: R. Castell – M. Duvall"),
            feed.games(),
        )

        // Chips are matched by their exact title.
        feed.tapChip("Tennis")
        waitFor("the tennis games") {
            feed.games() == listOf("Open Championship: A. Miller – J. Ortega", "Open Series: R. Castell – M. Duvall")
        }
        // Exactly one filter item is selected, with id 4.
        waitFor("the tennis chip selected") {
            (feed.viewModel.uiState.value.filters.content as? SportFilters.Content.Items)
                ?.items?.filter { it.selected }?.map { it.id } == listOf(4L)
        }
    }

    /** Each sport has its own row with its icon; a tap on one chooses its sport. */
    @Test
    fun aSportsRowChoosesItsSport() {
        val feed = openFeed()
        val tennis = feed.sportRow("Tennis")
        // iconRes is the drawable resource the row shows.
        assertEquals(R.drawable.ic_sport_tennis, tennis.iconRes)
        assertEquals(R.drawable.ic_sport_football, feed.sportRow("Football").iconRes)

        (tennis.parent as View).performClick()
        waitFor("the tennis games") {
            feed.games() == listOf("Open Championship: A. Miller – J. Ortega", "Open Series: R. Castell – M. Duvall")
        }
    }

    @Test
    fun aSportWithoutLineGamesShowsItsEmptyState() {
        val feed = openFeed()

        feed.tapChip("Basketball")
        // Empty is compared by equality; in that state the games list has no children.
        waitFor("the empty state") { feed.viewModel.uiState.value.games == GamesState.Empty }
        // Drains the main looper so the views reflect the Empty state before the message is read.
        shadowOf(Looper.getMainLooper()).idle()

        val message = feed.requireView().requireViewById<TextView>(R.id.popular_sports_message)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(app.getString(R.string.popular_no_top_games), message.text)
        assertEquals(emptyList<String>(), feed.games())
    }

    @Test
    fun aFailedLoadIsShownOnlyUntilGamesWereShown() = runBlocking {
        // A single non-live game is enough, since the flow is built by hand and no back end is
        // involved.
        val game = LiveGameModel(1, 1, "League", "A", "B", 100, live = false)
        val failure = IOException("offline")
        val shown = Result.success(listOf(game))
        val failed = Result.failure<List<LiveGameModel>>(failure)

        // A failure before any games were shown passes on as Error, and the later success passes
        // on as Success.
        assertEquals(listOf(DataResult.Error(failure), DataResult.Success(listOf(game))),
            TopLineGamesFlow(flowOf<Any?>(failed, shown), null, Ref.LongRef(), Ref.BooleanRef()).toList())
        // Once games were shown, a later failure is dropped and only the Success item comes out;
        // each flow gets new Ref holders.
        assertEquals(listOf(DataResult.Success(listOf(game))),
            TopLineGamesFlow(flowOf<Any?>(shown, failed), null, Ref.LongRef(), Ref.BooleanRef()).toList())
    }
}
