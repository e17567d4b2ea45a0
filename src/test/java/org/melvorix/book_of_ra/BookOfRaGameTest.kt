package org.melvorix.book_of_ra

import android.os.Looper
import android.widget.TextView
import app.casino.screens.GameScreenFactory
import backend.BackendServer
import backend.Store
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import kotlinx.coroutines.runBlocking
import org.example.client.R
import org.galtalin.aggregator.CasinoTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.book_of_ra.presentation.holder.TelvoLorFragment
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.games_section.api.models.GameBonus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.welvavan.app.ApplicationLoader

@RunWith(RobolectricTestRunner::class)
class BookOfRaGameTest {

    private fun openGame(bonus: GameBonus): TelvoLorFragment {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val screen = GameScreenFactory.createGame(OneXGamesType.BOOK_OF_RA.gameId, bonus)!!
        val holder = screen.createFragment(activity.supportFragmentManager.fragmentFactory) as TelvoLorFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, holder, "book_of_ra").commitNow()
        CasinoTestSupport.idleUntil { holder.game?.view != null && holder.gameView.isGameLoaded() }
        return holder
    }

    private fun balance() = Store.user(USER_ID)!!["balance"].asDouble

    private fun money(value: Double) = Math.round(value * 100) / 100.0

    @Test
    fun aSpinTakesTheStakeAndPaysItsLinesAStakeAboveTheBalanceIsRefusedAndABonusSpinIsFree() {
        CasinoTestSupport.startProgram()
        CasinoTestSupport.signIn(USER_ID)
        val holder = openGame(GameBonus.empty())
        val game = holder.game!!
        assertEquals(OneXGamesType.BOOK_OF_RA, holder.gameConfig.gameType)
        assertEquals("Book of Ra", holder.requireView().findViewById<TextView>(R.id.game_title)!!.text.toString())
        val before = balance()

        holder.setBetSum(before + 1)
        game.spin()
        CasinoTestSupport.idleUntil { game.getError().value != null }
        assertEquals("Insufficient funds", game.getError().value)

        holder.setBetSum(10.0)
        game.spin()
        CasinoTestSupport.idleUntil { game.getLastSpin().value != null }
        val spin = game.getLastSpin().value!!
        assertEquals(listOf(3, 3, 3, 3, 3), spin.reels.map { it.size })
        assertTrue(spin.winLines.all { it.count >= 2 })
        assertEquals(money(spin.winLines.sumOf { it.winSum }), spin.winSum, 0.0)
        assertEquals(money(before - 10.0 + spin.winSum), spin.balance, 0.0)
        assertEquals(1, game.statistics.spins)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(spin.winSum.toString(), game.requireView().findViewById<TextView>(R.id.telvo_lor_win)!!.text.toString())

        // a screen opened with a free-spins bonus spins without taking the stake
        val bonusGame = openGame(GameBonus(71L, "Two free spins", OneXGamesType.BOOK_OF_RA.gameId, 2L)).also { it.setBetSum(10.0) }.game!!
        bonusGame.spin()
        CasinoTestSupport.idleUntil { bonusGame.getLastSpin().value != null }
        val free = bonusGame.getLastSpin().value!!
        assertEquals(money(spin.balance + free.winSum), free.balance, 0.0)
    }

    @Test
    fun inACountryWhereTheGamesListBarsTheGameASpinIsRefusedAndNoStakeIsTaken() {
        // signed in from the start: a guest's requests ask the geo-IP lookup, whose answer would set the country back
        BackendServer.start()
        CasinoTestSupport.signIn(USER_ID)
        val casino = CasinoTestSupport.startProgram()
        runBlocking { (RuntimeEnvironment.getApplication() as ApplicationLoader).appStartFeature.startupHandler.awaitStart() }
        casino.gameDependencies.requestParamsDataSource().setCountryId(BARRED_COUNTRY)
        val holder = openGame(GameBonus.empty())
        val before = balance()

        holder.setBetSum(10.0)
        holder.game!!.spin()
        testing.waitFor("the refusal") { holder.game!!.getError().value != null }
        assertEquals("The game is unavailable", holder.game!!.getError().value)
        assertEquals(null, holder.game!!.getLastSpin().value)
        assertEquals(before, balance(), 0.0)
    }

    private companion object {
        const val USER_ID = 7203L
        const val BARRED_COUNTRY = 7
    }
}
