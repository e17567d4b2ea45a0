package org.melvorix.more_less

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.casino.screens.GameScreenFactory
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.galtalin.aggregator.CasinoTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.more_less.data.MoreLessChoice
import org.melvorix.more_less.presentation.holder.MoreLessFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class GamesServerRefusalTest {

    @Test
    fun aRoundThatTheGamesBackEndRefusesShowsTheBackEndsOwnReason() {
        BackendServer.start()
        signIn(USER_ID)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val screen = GameScreenFactory.createGame(OneXGamesType.MORE_LESS.gameId, GameBonus.empty())!!
        val game = screen.createFragment(activity.supportFragmentManager.fragmentFactory) as MoreLessFragment
        activity.supportFragmentManager.beginTransaction().add(game, "more_less").commitNow()
        val viewModel = game.viewModel
        CasinoTestSupport.idleUntil { viewModel.getState().value.table != null }
        val table = viewModel.getState().value.table!!
        val choice = MoreLessChoice.entries.first { table.coefficients.getValue(it) > 0.0 }
        // the balance is spent elsewhere after the screen read it: the back end refuses the round
        Store.user(USER_ID)!!.addProperty("balance", 0.0)

        viewModel.play(choice, table.balance)
        CasinoTestSupport.idleUntil { !viewModel.getState().value.playing && viewModel.getState().value.error != null }

        assertEquals("Insufficient funds", viewModel.getState().value.error)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), "Insufficient funds" in texts)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val USER_ID = 4722L
    }
}
