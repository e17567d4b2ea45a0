/*
 * Exercises the game screen end to end on Robolectric. It covers opening a game from the popular
 * feed, narrowing it by sub-game and by filter, following it from line to live and to a result,
 * listing its goals, and retrying a game the feeds don't yet know. openGame starts the back end,
 * sets up the activity, clicks the named row of the popular feed and waits until the game fragment
 * shows teams and sub-games. Tests move a game between states by rewriting its start in the back
 * end's store with setStart, then put the start back. The local waitFor advances the looper 20 ms
 * at a time, and closeActivity closes the controller after each test.
 */
package org.melvorix.renbeno.advanced

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
import backend.Store
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.filters.impl.presentation.SubGameFiltersDialog
import org.melvorix.renbeno.filters.impl.presentation.SubGameFiltersViewModel
import androidx.lifecycle.ViewModelProvider
import org.robolectric.Robolectric
import statistic.tabs.header.presentation.StatisticHeaderFragment
import statistic.tabs.header.presentation.StatisticHeaderUiState
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.welvavan.app.ApplicationLoader
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GameScreenTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    /**
     * Null until a test builds an activity; openGame and the unknown-game test both set it.
     */
    private var controller: org.robolectric.android.controller.ActivityController<ApplicationActivity>? = null

    /** Waits as testing.waitFor does, running the looper's clock on a frame at a time. */
    private fun waitFor(what: String, seconds: Int = 10, condition: () -> Boolean) = testing.waitFor(what, seconds, Duration.ofMillis(20), condition)

    /** The game screen's polling of the feeds ends with its activity, so no later test meets it. */
    @org.junit.After
    fun closeActivity() {
        // A null-aware call, because a test may fail before it builds any activity.
        controller?.close()
    }


    /** Opens a game as a new user does: from the launcher's main page, a tap on the game's row of the popular feed. */
    private fun openGame(row: String): EvdeDexFragment {
        BackendServer.start()
        // The controller is stored at once, so teardown closes it even if one of the waits below
        // fails.
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().also { controller = it }.get()
        lateinit var gameRow: TextView
        waitFor("the popular feed's game") {
            val page = activity.supportFragmentManager.findFragmentById(R.id.container) as? MainFragment
            val feed = page?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
            val games = feed?.view?.findViewById<LinearLayout>(R.id.popular_sports_games)
            // Children are cast to TextView, and the first one whose text equals row exactly is
            // the one taken.
            games?.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TextView }.firstOrNull { it.text.toString() == row } }
                ?.also { gameRow = it } != null
        }
        gameRow.performClick()
        lateinit var fragment: EvdeDexFragment
        // The wait returns only once the view exists and both the teams text and the sub-game row
        // are filled.
        waitFor("the game") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view != null && it.text(R.id.game_teams).isNotEmpty() && it.subGames().isNotEmpty() }
                ?.also { fragment = it } != null
        }
        return fragment
    }

    /**
     * requireView throws when the fragment has no view, so this helper is used only after
     * openGame's wait.
     */
    private fun EvdeDexFragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    /**
     * Each child is cast to TextView, so a child of any other type throws ClassCastException.
     */
    private fun EvdeDexFragment.buttons(id: Int) = requireView().requireViewById<LinearLayout>(id).let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }

    private fun EvdeDexFragment.subGames() = buttons(R.id.game_sub_games).map { it.text.toString() }

    private fun EvdeDexFragment.markets() = buttons(R.id.game_markets).map { it.text.toString() }

    private fun setStart(gameId: Long, start: Long) {
        // Edits the stored game in place, so the feeds return the new start from their next read
        // onward.
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", start)
    }

    @Test
    fun aLineGameOpensWithItsMarketsNarrowsBySubGameAndMovesToLive() {
        // Sets the start that the line-game tests use, whatever an earlier test left in the store.
        setStart(9001, 4102444800)
        val game = openGame("Coastal League: Harbor City – Lakeside Rovers")
        assertEquals("Harbor City – Lakeside Rovers", game.text(R.id.game_teams))
        assertEquals(listOf("Main", "1st half", "Corners", "Player duel"), game.subGames())
        // The markets can arrive after the sub-games that openGame waited for.
        waitFor("the main markets") { game.markets().size == 3 }
        assertEquals("Harbor City win: 2.1", game.markets().first())

        // a sub-game's markets
        game.buttons(R.id.game_sub_games).first { it.text == "Corners" }.performClick()
        // The whole list is compared, so the wait ends only once the main markets have been
        // replaced rather than added to.
        waitFor("the corners' markets") { game.markets() == listOf("Corners over 9.5: 1.85", "Corners under 9.5: 1.95") }

        // the filter hides the corners and the duel; the chosen sub-game falls back to the main one
        game.requireView().requireViewById<Button>(R.id.game_filter).performClick()
        lateinit var dialog: SubGameFiltersDialog
        // The wait is until the dialog has filled its checkbox list, not merely until it has been
        // added.
        waitFor("the filter") {
            (game.childFragmentManager.findFragmentByTag(SubGameFiltersDialog.TAG) as? SubGameFiltersDialog)
                ?.takeIf { (it.view?.findViewById<LinearLayout>(R.id.sub_game_filters_list)?.childCount ?: 0) > 0 }?.also { dialog = it } != null
        }
        val checks = dialog.requireView().requireViewById<LinearLayout>(R.id.sub_game_filters_list).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as CheckBox }
        }
        // Each click toggles one checkbox, and exactly two of them are clicked here.
        checks.filter { it.text == "Corners" || it.text == "Player duel" }.forEach { it.performClick() }
        // Both conditions are checked together, so the wait also covers the main markets reloading
        // after the fallback.
        waitFor("the narrowed sub-games") { game.subGames() == listOf("Main", "1st half") && game.markets().size == 3 }

        // the game starts: the line feed gives it up, the screen waits for live, then shows the live game
        assertEquals(View.GONE, game.requireView().requireViewById<View>(R.id.game_transfer).visibility)
        // A start five seconds in the past, in Unix seconds, makes the game live on the feeds'
        // next read.
        setStart(9001, System.currentTimeMillis() / 1000 - 5)
        // Up to 25 seconds are allowed, because the line feed must drop the game and the live feed
        // must pick it up.
        waitFor("the live game", seconds = 25) { game.text(R.id.game_score) == "1 : 0" }
        assertEquals(listOf("Main", "1st half"), game.subGames())
        // the match info follows the live game
        val matchInfo = game.graph.matchInfoSource.observeModel().value!!
        // The live game carries its own id, 19001, rather than the line id 9001.
        assertEquals(Triple(19001L, true, "1st half"), Triple(matchInfo.gameId, matchInfo.live, matchInfo.periodName))
        assertTrue(game.text(R.id.game_period), game.text(R.id.game_period).startsWith("1st half"))
        val clock = game.text(R.id.game_timer)
        // The clock text is read once, and the wait is for a different text, which shows that the
        // clock ticks.
        waitFor("the clock to run") { game.text(R.id.game_timer) != clock }
        assertEquals(View.VISIBLE, game.requireView().requireViewById<View>(R.id.game_sub_games_block).visibility)
        // Puts the start back for the tests that follow.
        setStart(9001, 4102444800)
    }

    /** The filter dialog takes its view model from its game screen's default factory, so the screen keeps it between openings. */
    @Test
    fun theSubGameFilterIsKeptByItsGameScreen() {
        setStart(9001, 4102444800)
        val game = openGame("Coastal League: Harbor City – Lakeside Rovers")
        fun openFilter(): SubGameFiltersDialog {
            game.requireView().requireViewById<Button>(R.id.game_filter).performClick()
            lateinit var dialog: SubGameFiltersDialog
            waitFor("the filter") {
                (game.childFragmentManager.findFragmentByTag(SubGameFiltersDialog.TAG) as? SubGameFiltersDialog)
                    ?.takeIf { (it.view?.findViewById<LinearLayout>(R.id.sub_game_filters_list)?.childCount ?: 0) > 0 }?.also { dialog = it } != null
            }
            return dialog
        }
        val first = openFilter()
        // Kept so its identity can be compared with the second dialog's view model.
        val model = first.viewModel
        // dismissNow removes the first dialog at once, so the next lookup by tag finds only the
        // new one.
        first.dismissNow()
        val second = openFilter()
        assertTrue(second !== first && second.viewModel === model)
        // The model is the same instance that the game screen's own provider returns, so it is
        // scoped to the screen.
        assertTrue(ViewModelProvider(game)[SubGameFiltersViewModel::class.java] === model)
    }

    /** The texts of the game's event rows, in layout order. */
    private fun EvdeDexFragment.events(): List<String> {
        // Returns an empty list while the ComposeView has no composed root yet.
        val root = requireView().requireViewById<ComposeView>(R.id.game_events).getChildAt(0) as? ViewRootForTest ?: return emptyList()
        // With unmerged nodes each text node counts on its own, and a node holding several texts
        // is joined with ", ".
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    /** Once live, the game screen lists the goals so far, each as an event row with its scorer and minute; a tap on the scorer opens the game's statistic header. */
    @Test
    fun aLiveGameListsItsGoalsWithTheirScorers() {
        setStart(9001, 4102444800)
        val game = openGame("Coastal League: Harbor City – Lakeside Rovers")
        // A line game has no event rows.
        assertEquals(emptyList<String>(), game.events())
        // The finally block puts the start back even if a wait times out.
        try {
            setStart(9001, System.currentTimeMillis() / 1000 - 5)
            waitFor("the live game", seconds = 25) { game.text(R.id.game_score) == "1 : 0" }
            // The unmerged nodes give the scorer and the minute as separate entries.
            waitFor("the goal's row") { game.events() == listOf("E. Varga", "0'") }

            val root = game.requireView().requireViewById<ComposeView>(R.id.game_events).getChildAt(0) as ViewRootForTest
            // Merged nodes carry their children's texts, so the clickable row can be found by the
            // scorer's name and its click action called directly.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "E. Varga" }
            }.config[SemanticsActions.OnClick].action!!()
            lateinit var header: StatisticHeaderUiState.Content
            // Reads the header's state from its view model until that state is Content.
            waitFor("the game's statistic header") {
                ((game.requireActivity().supportFragmentManager.findFragmentById(R.id.container) as? StatisticHeaderFragment)
                    ?.viewModel?.uiState?.value as? StatisticHeaderUiState.Content)?.also { header = it } != null
            }
            assertEquals(listOf("Harbor City", "Lakeside Rovers"), listOf(header.header.firstTeam.teamName(), header.header.secondTeam.teamName()))
        } finally {
            setStart(9001, 4102444800)
        }
    }

    /** Each game that the popular feed lists opens with its teams, sub-games and markets. */
    @Test
    fun eachGameOfThePopularFeedOpensWithItsSubGamesAndMarkets() {
        setStart(9001, 4102444800)
        // Each feed row maps to its expected teams text, sub-game names and market count.
        mapOf(
            "Premier League: Eastfield Athletic – Westgate Town" to Triple("Eastfield Athletic – Westgate Town", listOf("Main", "1st half"), 3),
            "Premier League: Northbridge FC – Riverside United" to Triple("Northbridge FC – Riverside United", listOf("Main"), 3),
            "Open Championship: A. Miller – J. Ortega" to Triple("A. Miller – J. Ortega", listOf("Main", "1st set"), 2),
            "Coastal League: Harbor City – Lakeside Rovers" to Triple("Harbor City – Lakeside Rovers", listOf("Main", "1st half", "Corners", "Player duel"), 3),
            "Open Series: R. Castell – M. Duvall" to Triple("R. Castell – M. Duvall", listOf("Main"), 2),
        ).forEach { (row, expected) ->
            controller?.close()
            // Each pass builds a new activity after the previous one has been closed, so only one
            // game screen polls the feeds at a time.
            val game = openGame(row)
            // The markets are waited for separately, because openGame returns as soon as sub-games
            // show.
            waitFor("the markets of $row") { game.markets().size == expected.third }
            assertEquals(expected, Triple(game.text(R.id.game_teams), game.subGames(), game.markets().size))
        }
    }

    /** A game that the feeds don't know shows the launch's error and is asked for again after the scenario's pause; once the line has it, it opens. */
    @Test
    fun anUnknownGameShowsItsErrorAndIsTriedAgain() {
        BackendServer.start()
        // The game is opened by its id and sport through the intent's extras, with no feed row
        // involved.
        val link = Intent(app, ApplicationActivity::class.java).putExtra("selected_game_id", 123456789L).putExtra("sportId", 4L)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java, link).setup().also { controller = it }.get()
        lateinit var game: EvdeDexFragment
        waitFor("the launch's error") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? EvdeDexFragment)
                ?.takeIf { it.view?.findViewById<View>(R.id.game_launch_error)?.visibility == View.VISIBLE }?.also { game = it } != null
        }
        // Nothing is known about the game yet, so its teams text is empty.
        assertEquals("", game.text(R.id.game_teams))
        // Copies game 9002 under the unknown id, and deepCopy leaves the stored original
        // unchanged.
        val known = Store.objects("sportsgames", "games").first { it["id"].asLong == 9002L }.deepCopy().apply { addProperty("id", 123456789L) }
        Store.list("sportsgames", "games").add(known)
        try {
            // The 25-second limit leaves room for the retry pause before the screen asks for the
            // game again.
            waitFor("the game, tried again, without the error", seconds = 25) {
                game.text(R.id.game_teams) == "R. Castell – M. Duvall" && game.requireView().requireViewById<View>(R.id.game_launch_error).visibility == View.GONE
            }
        } finally {
            // Removes the copy so that later tests see the store's game list as before.
            Store.list("sportsgames", "games").remove(known)
        }
    }

    /** A game that ends while its screen is open shows its result (final score, each half's) from the live feed. */
    @Test
    fun aFinishedGameShowsItsResult() {
        setStart(9001, 4102444800)
        val game = openGame("Coastal League: Harbor City – Lakeside Rovers")
        val result = game.requireView().requireViewById<TextView>(R.id.game_result)
        assertEquals(View.GONE, result.visibility)
        try {
            // started 106 minutes ago: its 105 minutes are over
            setStart(9001, System.currentTimeMillis() / 1000 - 106 * 60)
            // The result text joins the final score with each half's score.
            waitFor("the result", seconds = 25) { result.text.toString() == "Result 2-1 (1st half 1-1, 2nd half 1-0)" }
            assertEquals(View.VISIBLE, result.visibility)
        } finally {
            // Puts the start back whether or not the result appeared.
            setStart(9001, 4102444800)
        }
    }
}
