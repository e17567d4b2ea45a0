package org.melvorix.feed.popular

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import backend.BackendServer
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
import org.melvorix.feed.popular.di.PopularFeedComponent
import org.melvorix.feed.popular.domain.usecases.TopLineGamesFlow
import org.melvorix.feed.popular.domain.utils.DataResult
import org.melvorix.feed.popular.presentation.sports.GamesState
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsViewModel
import org.melvorix.remoteconfig.domain.models.PopularTabType
import models.SportFilters
import models.SportGameItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import yo.LiveGameModel

@RunWith(RobolectricTestRunner::class)
class PopularSportsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader



    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        error("Timed out waiting for $what")
    }

    private fun openFeed(): PopularSportsFragment {
        BackendServer.start()
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        app.getRouter().navigateTo(PopularFeedComponent.from(app).popularSportsScreen())
        lateinit var fragment: PopularSportsFragment
        waitFor("the feed") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? PopularSportsFragment)?.takeIf {
                it.view != null && it.viewModel.uiState.value.games is GamesState.Content
            }?.also { fragment = it } != null
        }
        return fragment
    }

    private fun PopularSportsFragment.games(): List<String> {
        val list = requireView().requireViewById<LinearLayout>(R.id.popular_sports_games)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aChosenSportShowsItsTopLineGames() {
        val feed = openFeed()
        // all sports at first: the line games, soonest first; live games are left out
        assertEquals(
            listOf("Premier League: Eastfield Athletic – Westgate Town", "Premier League: Northbridge FC – Riverside United",
                "Open Championship: A. Miller – J. Ortega"),
            feed.games(),
        )

        // the sport row's chip click
        feed.viewModel.onSportTabClick(SportGameItem.Sport(4, "Tennis"), PopularSportsViewModel.SCREEN_NAME, PopularTabType.SPORT)
        waitFor("the tennis games") { feed.games() == listOf("Open Championship: A. Miller – J. Ortega") }
        waitFor("the tennis chip selected") {
            (feed.viewModel.uiState.value.filters.content as? SportFilters.Content.Items)
                ?.items?.filter { it.selected }?.map { it.id } == listOf(4L)
        }
    }

    @Test
    fun aSportWithoutLineGamesShowsItsEmptyState() {
        val feed = openFeed()

        feed.viewModel.onSportTabClick(SportGameItem.Sport(3, "Basketball"), PopularSportsViewModel.SCREEN_NAME, PopularTabType.SPORT)
        waitFor("the empty state") { feed.viewModel.uiState.value.games == GamesState.Empty }
        shadowOf(Looper.getMainLooper()).idle()

        val message = feed.requireView().requireViewById<TextView>(R.id.popular_sports_message)
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals(app.getString(R.string.popular_no_top_games), message.text)
        assertEquals(emptyList<String>(), feed.games())
    }

    @Test
    fun aFailedLoadIsShownOnlyUntilGamesWereShown() = runBlocking {
        val game = LiveGameModel(1, 1, "League", "A", "B", 100, live = false)
        val failure = IOException("offline")
        val shown = Result.success(listOf(game))
        val failed = Result.failure<List<LiveGameModel>>(failure)

        assertEquals(listOf(DataResult.Error(failure), DataResult.Success(listOf(game))),
            TopLineGamesFlow(flowOf<Any?>(failed, shown), null, Ref.LongRef(), Ref.BooleanRef()).toList())
        assertEquals(listOf(DataResult.Success(listOf(game))),
            TopLineGamesFlow(flowOf<Any?>(shown, failed), null, Ref.LongRef(), Ref.BooleanRef()).toList())
    }
}
