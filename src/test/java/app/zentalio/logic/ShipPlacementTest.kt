package app.zentalio.logic

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.zentalio.model.ShipPosition
import backend.BackendServer
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.zentalio.presentation.SquareBlockStatusEnum
import org.melvorix.zentalio.presentation.holder.ZentaLioFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.gameLink
import testing.signIn

/** The sea battle opened by its game link for a signed-in user: its fleet placed at random or ship by ship by taps. */
@RunWith(RobolectricTestRunner::class)
class ShipPlacementTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun openGame(): ActivityController<ApplicationActivity> {
        BackendServer.start()
        signIn(USER_ID)
        val intent = gameLink(OneXGamesType.SEA_BATTLE)
        return Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private val ActivityController<ApplicationActivity>.game
        get() = get().supportFragmentManager.findFragmentById(R.id.container) as ZentaLioFragment

    private fun ActivityController<ApplicationActivity>.click(id: Int) {
        get().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the field's square in row [x], column [y]; returns the message shown. */
    private fun ActivityController<ApplicationActivity>.tap(x: Int, y: Int): String {
        get().findViewById<ViewGroup>(R.id.sea_battle_field)!!.getChildAt(x * 10 + y).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return message()
    }

    private fun ActivityController<ApplicationActivity>.message() =
        get().findViewById<TextView>(R.id.sea_battle_message)!!.text.toString()

    @Test
    fun aRandomFleetHasNoTouchingShipsAndAPlacementTouchingAShipIsRejected() {
        val controller = openGame()
        val game = controller.game
        assertEquals(100, controller.get().findViewById<ViewGroup>(R.id.sea_battle_field)!!.childCount)
        controller.click(R.id.sea_battle_random)
        assertEquals("The fleet is ready", controller.message())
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
        controller.pause().stop().destroy()

        // ship by ship by taps on a new field, the fleet's ships in turn: a horizontal four on the top row, cells (0,0)..(0,3)
        val field = openGame()
        val rejected = { length: Int -> "A ship of $length can't stand here: it would touch another ship or leave the field" }
        assertEquals("Tap a square to place a ship of 4", field.message())
        assertEquals("Tap a square to place a ship of 3", field.tap(0, 0))
        assertEquals(rejected(3), field.tap(1, 2))
        assertEquals(rejected(3), field.tap(1, 4))
        assertEquals(rejected(3), field.tap(5, 8))
        assertEquals("Tap a square to place a ship of 3", field.tap(2, 0))
        assertEquals("Tap a square to place a ship of 2", field.tap(9, 0))
        assertEquals(listOf(4, 3, 3), field.game.fleet.map { it.direction.size })
        // the border around a ship is the area the placement rules keep free
        assertEquals(ShipBorders(0, 2, 0, 5), ShipBorderCalculator.calculateBorders(ShipPosition(0, 0), field.game.fleet.first()))

        // the twos lie vertically: one touching the three on row 2 is refused
        field.click(R.id.sea_battle_orientation)
        assertEquals("Vertical", field.get().findViewById<TextView>(R.id.sea_battle_orientation)!!.text.toString())
        assertEquals(rejected(2), field.tap(3, 3))
        field.tap(4, 0)
        field.tap(4, 5)
        assertEquals("Tap a square to place a ship of 1", field.tap(7, 8))
        listOf(7 to 3, 0 to 9, 2 to 7).forEach { (x, y) -> field.tap(x, y) }
        assertEquals(rejected(1), field.tap(6, 9))
        assertEquals("The fleet is ready", field.tap(5, 8))
        assertEquals(ZentaLioFragment.FLEET, field.game.fleet.map { it.direction.size })
        assertEquals(20, field.game.squares.count { it.squareStatus == SquareBlockStatusEnum.SHIP_BLOCKED })
        // a full fleet takes no more ships
        assertEquals("The fleet is ready", field.tap(9, 9))
        assertEquals(SquareBlockStatusEnum.FREE, field.game.squares[99].squareStatus)
        field.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7560L
    }
}
