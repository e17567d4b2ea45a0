package app.zentalio.logic

import android.os.Looper
import app.casino.screens.GameScreenFactory
import app.zentalio.model.ShipPosition
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.zentalio.presentation.ShipOrientationEnum.HORIZONTAL_SHIP
import org.melvorix.zentalio.presentation.ShipOrientationEnum.VERTICAL_SHIP
import org.melvorix.zentalio.presentation.SquareBlockStatusEnum
import org.melvorix.zentalio.presentation.holder.ZentaLioFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShipPlacementTest {

    private fun openGame(): ZentaLioFragment {
        val activity = Robolectric.buildActivity(ApplicationActivity::class.java).setup().get()
        val screen = GameScreenFactory.createGame(OneXGamesType.SEA_BATTLE.gameId, GameBonus.empty())!!
        val game = screen.createFragment(activity.supportFragmentManager.fragmentFactory) as ZentaLioFragment
        activity.supportFragmentManager.beginTransaction().add(game, "sea_battle").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return game
    }

    @Test
    fun aRandomFleetHasNoTouchingShipsAndAPlacementTouchingAShipIsRejected() {
        val game = openGame()
        game.placeFleetRandomly()
        assertEquals(ZentaLioFragment.FLEET, game.fleet.map { it.direction.size })
        game.fleet.forEachIndexed { i, a ->
            assertTrue(a.direction.all { it.x in 0..9 && it.y in 0..9 })
            game.fleet.drop(i + 1).forEach { b ->
                assertTrue(a.direction.none { p -> b.direction.any { q -> Math.abs(p.x - q.x) <= 1 && Math.abs(p.y - q.y) <= 1 } })
            }
            // a placed ship's cells tell its orientation back (one cell reads as vertical)
            if (a.shipPartCount > 1) assertEquals(a.orientation, ShipOrientationResolver.resolveOrientation(a.direction))
        }
        assertEquals(20, game.squares.count { it.squareStatus == SquareBlockStatusEnum.SHIP_BLOCKED })

        // ship by ship on a cleared field: a horizontal four on the top row, cells (0,0)..(0,3)
        val field = openGame()
        assertTrue(field.placeShip(ShipPosition(0, 0), 4, HORIZONTAL_SHIP))
        assertFalse(field.placeShip(ShipPosition(1, 4), 1, HORIZONTAL_SHIP))
        assertFalse(field.placeShip(ShipPosition(1, 2), 2, VERTICAL_SHIP))
        assertFalse(field.placeShip(ShipPosition(5, 8), 3, HORIZONTAL_SHIP))
        assertTrue(field.placeShip(ShipPosition(2, 0), 3, HORIZONTAL_SHIP))
        assertTrue(field.placeShip(ShipPosition(9, 0), 3, HORIZONTAL_SHIP))
        assertEquals(listOf(4, 3, 3), field.fleet.map { it.direction.size })
        // the border around a ship is the area the placement rules keep free
        assertEquals(ShipBorders(0, 2, 0, 5), ShipBorderCalculator.calculateBorders(ShipPosition(0, 0), field.fleet.first()))
    }
}
