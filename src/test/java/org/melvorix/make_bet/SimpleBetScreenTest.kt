/*
 * Drives the make-bet dialog's single-outcome stake page in a Robolectric activity against the
 * local BackendServer and its Store. Each test signs a user in and opens the dialog through the
 * app's make-bet dialogs manager for one fixed game and outcome. It then types a stake and presses
 * place through the page's own views, and checks the page's text, the view model's state and the
 * Store's bets, balances and subscriptions. The setup order matters: the back end starts before
 * the activity is built, and the connection observer is started and given an available network
 * before any test opens the page.
 */
package org.melvorix.make_bet

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import java.time.Duration
import backend.Store
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.di.app.AppComponentImpl
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.client1.features.main.MainFragment
import org.melvorix.client1.makebet.MakeBetDialog
import org.melvorix.client1.makebet.simple.SimpleBetFragment
import org.melvorix.make_bet.impl.presentation.viewmodel.SimpleBetViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.welvavan.app.ApplicationLoader
import testing.signIn
import testing.waitFor

/** The single-outcome make-bet screen (the make-bet dialog's stake page on SimpleBetViewModel), placing through the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SimpleBetScreenTest {
    /**
     * A getter, so each use reads the application Robolectric created for the running test rather
     * than one held from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as ApplicationLoader
    private lateinit var controller: ActivityController<ApplicationActivity>
    private val game = SingleBetGame(gameId = 501, sportId = 1, teamOneName = "Northport", teamTwoName = "Eastvale")
    /**
     * Shares gameId 501 with the game above; its 1.85 coefficient is what the first test expects
     * stored with the bet and what the third test moves away from and then restores.
     */
    private val w1 = BetInfo(gameId = 501, groupId = 1, betId = 1, param = 0.0, betCoef = 1.85, betName = "W1")

    @Before
    fun start() {
        // Started before the activity is built, so the app's first requests at setup already have
        // a server to reach.
        BackendServer.start()
        controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        app.connectionObserver.start() // the app starts its observer only in onTerminate; the test starts it as onCreate would
        // Robolectric's ConnectivityManager shadow holds the callbacks the app registered; calling
        // onAvailable on each with a shadow network reports a connection as the platform would.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
    }

    @After
    fun close() {
        // Runs the activity through its remaining lifecycle, so its fragments and dialogs are torn
        // down before the next test builds a new activity.
        controller.pause().stop().destroy()
    }

    /**
     * The fragment at the top of the activity's container: MakeBetDialog while the dialog is open,
     * MainFragment again once it has closed.
     */
    private fun shown() = controller.get().supportFragmentManager.findFragmentById(R.id.container)

    /** Taps the outcome as a game screen does (the app's make-bet manager) and returns the stake page, laid out. */
    private fun openStakePage(): SimpleBetFragment {
        (app.applicationComponent as AppComponentImpl).makeBetDialogsManager
            .openMakeBetDialog(game, w1, AnalyticsEventModel.EntryPointType.ChampionshipScreen)
        waitFor("the make-bet dialog") { shown() is MakeBetDialog }
        val dialog = shown() as MakeBetDialog
        waitFor("the stake page") {
            // Robolectric gives the dialog's view no size by itself; measuring and laying it out
            // on each poll lets the child fragments inside it build their views.
            dialog.requireView().apply { measure(1000, 2000); layout(0, 0, 1000, 2000) }
            dialog.childFragmentManager.fragments.any { it is SimpleBetFragment && it.view != null }
        }
        // single() throws unless exactly one SimpleBetFragment is among the dialog's child
        // fragments.
        return dialog.childFragmentManager.fragments.filterIsInstance<SimpleBetFragment>().single()
    }

    private fun SimpleBetFragment.place(sum: String) {
        // Clears the message first, so a caller that waits for a non-empty message sees only the
        // reply to this placement, not text left by the one before.
        requireView().requireViewById<TextView>(R.id.bet_page_message).text = ""
        requireView().requireViewById<EditText>(R.id.bet_page_input).setText(sum)
        requireView().requireViewById<View>(R.id.bet_page_place).performClick()
    }

    /**
     * Read fresh on each call, so a wait loop sees each new message the page sets.
     */
    private fun SimpleBetFragment.message() = requireView().requireViewById<TextView>(R.id.bet_page_message).text.toString()

    @Test
    fun aSignedInUserPlacesASingleBetAndTheStandInHoldsItAndTheNewBalance() {
        signIn(5021)
        val page = openStakePage()
        // The provider is keyed on the page, so it returns the same view model instance the page
        // uses and the test reads the state the screen shows.
        val viewModel = ViewModelProvider(page)[SimpleBetViewModel::class.java]
        // the outcome priced for the user's account: the stake field takes the coupon's limits
        waitFor("the stake limits") { runBlocking { viewModel.getStepInputStateStream().first() }.limits.isNotEmpty() }
        // The limits text is built from the coupon priced for user 5021: a minimum of 1 and a
        // maximum of 500 in the account's currency.
        assertEquals("From 1 to 500 EUR", runBlocking { viewModel.getStepInputStateStream().first() }.limits)

        page.place("10")
        // the screen's progress events are debounced on the main thread's clock: let it run while waiting
        waitFor("the bet placed and the dialog closed") {
            // Each poll moves the main looper's clock on by 100 ms, running the delayed work that
            // falls due in that span before checking which fragment is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown() is MainFragment
        }

        // The last Store record for user 5021 is taken as the bet this test just placed.
        val bet = Store.objects("betting", "bets").last { it["userId"].asLong == 5021L }
        assertEquals(10.0, bet["sum"].asDouble, 0.0)
        assertEquals(1.85, bet["coef"].asDouble, 0.0)
        // 90.0 is what is left after the stake of 10 is taken from a balance of 100.
        assertEquals(90.0, Store.user(5021)!!["balance"].asDouble, 0.001)
        // The user must hold a subscription whose betIds list contains the new bet's id.
        assertTrue(Store.objects("betting", "subscriptions").any { sub ->
            sub["userId"].asLong == 5021L && sub.getAsJsonArray("betIds").any { it.asString == bet["id"].asString }
        })
        // the screen's account keeps what the bet left
        waitFor("the new balance kept") { app.couponFeature.component.balanceFeature.storedMoney(5021) == 90.0 }
    }

    @Test
    fun aStakeBelowTheMinimumOrAboveTheBalanceIsRefusedWithItsMessage() {
        // User 5022 has a balance of 20, as the last assertion of this test checks.
        signIn(5022)
        val page = openStakePage()

        // 0.5 is under the minimum of 1.0, so the page shows the refusal and places nothing.
        page.place("0.5")
        waitFor("the refusal") { page.message().isNotEmpty() }
        assertEquals("The stake is below the minimum of 1.0", page.message())

        // 25 clears the minimum but is over the balance of 20, so the refusal changes to the funds
        // message.
        page.place("25")
        waitFor("the refusal") { page.message().isNotEmpty() }
        assertEquals("Insufficient funds", page.message())

        // After both refusals the dialog is still open, no bet exists for the user and the balance
        // is untouched.
        assertTrue(shown() is MakeBetDialog)
        assertTrue(Store.objects("betting", "bets").none { it["userId"].asLong == 5022L })
        assertEquals(20.0, Store.user(5022)!!["balance"].asDouble, 0.0)
    }

    @Test
    fun aBetRefusedForAMovedCoefficientShowsTheOutcomeAtItsNewCoefficientWithTheViewModelsMessageAlone() {
        signIn(6002)
        val page = openStakePage()
        val viewModel = ViewModelProvider(page)[SimpleBetViewModel::class.java]
        waitFor("the stake limits") { runBlocking { viewModel.getStepInputStateStream().first() }.limits.isNotEmpty() }
        // Game 501's market of type 1 in the Store is the outcome the page was priced with at
        // 1.85.
        val market = Store.objects("betting", "events").first { it["gameId"].asLong == 501L }
            .getAsJsonArray("markets").map { it.asJsonObject }.first { it["type"].asLong == 1L }
        // Raised only after the page has its limits, so the price the page holds and the back
        // end's price differ when the stake is placed.
        market.addProperty("coef", 1.95)
        // The finally block puts the coefficient back to 1.85, so the shared Store holds the
        // original price for any later test.
        try {
            page.place("10")
            val messages = mutableListOf<String>()
            // Attached after place has cleared the message, so the list records only text set in
            // reply to this placement.
            page.requireView().requireViewById<TextView>(R.id.bet_page_message).doAfterTextChanged { messages += it.toString() }
            // the page keeps the outcome at its new coefficient (where it would say the move itself), then the view model's
            // message is taken off its flow by the page: one message, the view model's
            waitFor("the new coefficient") { page.requireView().requireViewById<TextView>(R.id.bet_page_bet).text.toString() == "W1 at 1.95" }
            // An empty replay cache means the view model's message flow no longer holds the
            // message, so the page has taken it off the flow.
            waitFor("the view model's message shown") { messages.isNotEmpty() && (viewModel.getMessageEvents() as SharedFlow<*>).replayCache.isEmpty() }
            // Exactly one message is shown, and it is the view model's; the page adds no text of
            // its own about the move.
            assertEquals(listOf("The odds have gone up"), messages)
        } finally {
            market.addProperty("coef", 1.85)
        }
        // The refused placement leaves no bet for user 6002.
        assertTrue(Store.objects("betting", "bets").none { it["userId"].asLong == 6002L })
    }
}
