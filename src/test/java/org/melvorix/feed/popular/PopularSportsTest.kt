package org.melvorix.feed.popular

import android.content.ComponentName
import android.os.Binder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.melvorix.uikit_sport.sport_collection.SportsCollection
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader
import yo.LiveGameModel

@RunWith(RobolectricTestRunner::class)
class PopularSportsTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader

    private var root: View? = null

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // lays the lists' rows out as a frame would, without moving the clock
            root?.apply {
                measure(View.MeasureSpec.makeMeasureSpec(SCREEN_PX, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SCREEN_PX, View.MeasureSpec.EXACTLY))
                layout(0, 0, SCREEN_PX, SCREEN_PX)
            }
            if (condition()) return
            Thread.sleep(10)
        }
        error("Timed out waiting for $what")
    }

    private fun openFeed(): PopularSportsFragment {
        BackendServer.start()
        // the Firebase sessions service answers with a binder that takes the messages, as on a device
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"), Binder(),
        )
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        root = activity.window.decorView
        app.getRouter().navigateTo(PopularFeedComponent.from(app).popularSportsScreen())
        lateinit var fragment: PopularSportsFragment
        waitFor("the feed") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? PopularSportsFragment)?.takeIf {
                it.view != null && it.viewModel.uiState.value.games is GamesState.Content && chip(it, "Football") != null
            }?.also { fragment = it } != null
        }
        return fragment
    }

    private fun chip(fragment: PopularSportsFragment, name: String): View? {
        val row = fragment.requireView().findViewById<SportsCollection?>(R.id.sportsCollection)?.recyclerView ?: return null
        return (0 until row.childCount).map { row.getChildAt(it) }.firstOrNull { (it as TextView).text == name }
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

        chip(feed, "Tennis")!!.performClick()
        waitFor("the tennis games") { feed.games() == listOf("Open Championship: A. Miller – J. Ortega") }
        assertEquals(true, chip(feed, "Tennis")!!.isSelected)
    }

    @Test
    fun aSportWithoutLineGamesShowsItsEmptyState() {
        val feed = openFeed()

        chip(feed, "Basketball")!!.performClick()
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

    private companion object {
        const val SCREEN_PX = 1080
    }
}
