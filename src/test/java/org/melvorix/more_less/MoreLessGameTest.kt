package org.melvorix.more_less

import android.os.Looper
import app.casino.screens.GameScreenFactory
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.galtalin.aggregator.CasinoTestSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.more_less.data.MoreLessChoice
import org.melvorix.more_less.presentation.holder.MoreLessFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MoreLessGameTest {

    @Test
    fun aRoundPaysTheChoiceCoefficientWhenTheNextNumberFollowsItAndABadStakeIsRefused() {
        CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val screen = GameScreenFactory.createGame(OneXGamesType.MORE_LESS.gameId, GameBonus.empty())!!
        val game = screen.createFragment(activity.supportFragmentManager.fragmentFactory) as MoreLessFragment
        activity.supportFragmentManager.beginTransaction().add(game, "more_less").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val viewModel = game.viewModel

        CasinoTestSupport.idleUntil { viewModel.getState().value.table != null }
        val table = viewModel.getState().value.table!!
        // a win on "more" pays the margin over the share of the numbers above the one shown
        assertEquals(Math.round(0.97 * 100 / (100 - table.number) * 100) / 100.0, table.coefficients.getValue(MoreLessChoice.MORE), 0.0)

        viewModel.play(MoreLessChoice.MORE, table.balance + 1)
        assertEquals("Insufficient funds", viewModel.getState().value.error)
        viewModel.play(MoreLessChoice.LESS, 0.0)
        assertEquals("A stake must be above 0", viewModel.getState().value.error)

        viewModel.play(MoreLessChoice.MORE, 10.0)
        CasinoTestSupport.idleUntil { viewModel.getState().value.lastRound != null }
        val round = viewModel.getState().value.lastRound!!
        assertEquals(table.number, round.previous)
        val expectedWin = if (round.number > round.previous) Math.round(10.0 * table.coefficients.getValue(MoreLessChoice.MORE) * 100) / 100.0 else 0.0
        assertEquals(expectedWin, round.winSum, 0.0)
        assertEquals(Math.round((table.balance - 10.0 + expectedWin) * 100) / 100.0, viewModel.getState().value.table!!.balance, 0.001)
        assertEquals(round.number, viewModel.getState().value.table!!.number)
    }

    private companion object {
        const val USER_ID = 7202L
    }
}
