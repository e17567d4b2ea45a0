package org.melvorix.renbeno

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import backend.BackendServer
import backend.Store
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.client1.makebet.MakeBetDialog
import org.melvorix.client1.makebet.simple.SimpleBetFragment
import org.melvorix.feed.popular.presentation.sports.PopularSportsFragment
import org.melvorix.renbeno.advanced.impl.presentation.EvdeDexFragment
import org.melvorix.renbeno.classic.impl.presentation.RenbeNoClassicFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

/** A tap on a market's coefficient in a game screen opens the make-bet dialog on that outcome, which places the bet on the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GameScreenMakeBetTest {
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var controller: ActivityController<ApplicationActivity>
    private val config get() = Store.data("core")["config"].asJsonObject

    @Before
    fun start() {
        BackendServer.start()
        setStart(9001, 4102444800)
    }

    @After
    fun close() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // the game screen's polling of the feeds ends with its activity, so no later test meets it
        controller.close()
        // and Compose's frames of the closing screens run, so no later test's screen waits on them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        config.addProperty("classicGameScreen", false)
    }

    private fun setStart(gameId: Long, start: Long) {
        Store.list("sportsgames", "games").map { it.asJsonObject }.first { it["id"].asLong == gameId }.addProperty("start", start)
    }

    private fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    private fun Fragment.rows(id: Int): List<TextView> = view?.findViewById<LinearLayout>(id)?.let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }.orEmpty()

    /**
     * From the launcher's main page: a tap on the game's row of the popular feed, the device online; [beforeTap] runs
     * once the feed shows, after the app start's own config load (begun with the application) is done.
     */
    private fun openGameFromTheFeed(beforeTap: () -> Unit = {}) {
        controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.connectionObserver.start()
        online()
        lateinit var gameRow: TextView
        waitFor("the popular feed's game") {
            val feed = (shown() as? MainFragment)?.childFragmentManager?.fragments?.filterIsInstance<PopularSportsFragment>()?.singleOrNull()
            feed?.rows(R.id.popular_sports_games)?.firstOrNull { it.text.toString() == "Coastal League: Harbor City – Lakeside Rovers" }
                ?.also { gameRow = it } != null
        }
        beforeTap()
        gameRow.performClick()
    }

    /** The device goes online: the screens that wait for the network launch their game. */
    private fun online() =
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }

    /** Taps the coefficient [market] of the game screen's markets [list] and returns the make-bet dialog's stake page, laid out. */
    private fun tapCoefficient(screen: Fragment, list: Int, market: String): Pair<MakeBetDialog, SimpleBetFragment> {
        screen.rows(list).first { it.text.toString() == market }.performClick()
        waitFor("the make-bet dialog") { shown() is MakeBetDialog }
        val dialog = shown() as MakeBetDialog
        waitFor("the stake page") {
            dialog.requireView().apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            dialog.childFragmentManager.fragments.any { it is SimpleBetFragment && it.view != null }
        }
        return dialog to dialog.childFragmentManager.fragments.filterIsInstance<SimpleBetFragment>().single()
    }

    private fun SimpleBetFragment.place(sum: String) {
        requireView().requireViewById<EditText>(R.id.bet_page_input).setText(sum)
        requireView().requireViewById<View>(R.id.bet_page_place).performClick()
    }

    private fun Fragment.text(id: Int) = requireView().requireViewById<TextView>(id).text.toString()

    @Test
    fun aTappedCoefficientOfTheGameScreenOpensTheMakeBetDialogOnItsOutcomeAndTheBetIsPlaced() {
        signIn(5091)
        openGameFromTheFeed()
        lateinit var game: EvdeDexFragment
        waitFor("the game's markets") {
            (shown() as? EvdeDexFragment)?.takeIf { it.rows(R.id.game_markets).size == 3 }?.also { game = it } != null
        }

        val (dialog, page) = tapCoefficient(game, R.id.game_markets, "Harbor City win: 2.1")
        assertEquals("Harbor City - Lakeside Rovers", dialog.text(R.id.make_bet_dialog_game))
        assertEquals("Harbor City win at 2.1", page.text(R.id.bet_page_bet))

        page.place("10")
        waitFor("the bet placed and the game screen back") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown() is EvdeDexFragment
        }
        val bet = Store.objects("betting", "bets").last { it["userId"].asLong == 5091L }
        val event = bet.getAsJsonArray("events").single().asJsonObject
        assertEquals(listOf(9001L, 1L), listOf(event["gameId"].asLong, event["type"].asLong))
        assertEquals(listOf(10.0, 2.1), listOf(bet["sum"].asDouble, bet["coef"].asDouble))
        assertEquals(90.0, Store.user(5091)!!["balance"].asDouble, 0.001)
    }

    /** The classic screen's markets too; a sub-game's outcome is bet under the sub-game's id. */
    @Test
    fun aTappedCoefficientOfASubGameInTheClassicScreenIsBetOnThatSubGame() {
        signIn(5092)
        openGameFromTheFeed {
            config.addProperty("classicGameScreen", true)
            runBlocking { (app.applicationComponent as AppComponentImpl).mainMenuComponent.configRepository.loadConfig() }
        }
        waitFor("the classic game screen") { (shown() as? RenbeNoClassicFragment)?.view != null }
        // the screen launches its game once the device is online
        online()
        lateinit var game: RenbeNoClassicFragment
        waitFor("the classic game screen's sub-games") {
            (shown() as? RenbeNoClassicFragment)?.takeIf { it.rows(R.id.classic_game_sub_games).isNotEmpty() }?.also { game = it } != null
        }
        game.rows(R.id.classic_game_sub_games).first { it.text.toString() == "Corners" }.performClick()
        waitFor("the corners' markets") { game.rows(R.id.classic_game_markets).any { it.text.toString() == "Corners under 9.5: 1.95" } }

        val (_, page) = tapCoefficient(game, R.id.classic_game_markets, "Corners under 9.5: 1.95")
        assertEquals("Corners under 9.5 at 1.95", page.text(R.id.bet_page_bet))
        page.place("5")
        waitFor("the bet placed and the game screen back") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown() is RenbeNoClassicFragment
        }
        val event = Store.objects("betting", "bets").last { it["userId"].asLong == 5092L }.getAsJsonArray("events").single().asJsonObject
        assertEquals(listOf(90012L, 6L), listOf(event["gameId"].asLong, event["type"].asLong))
        assertEquals(95.0, Store.user(5092)!!["balance"].asDouble, 0.001)
    }
}
