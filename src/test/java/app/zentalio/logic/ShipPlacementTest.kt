package app.zentalio.logic

import app.zentalio.model.ShipPosition
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.zentalio.presentation.ShipOrientationEnum
import org.melvorix.zentalio.presentation.SquareBlockStatusEnum
import org.melvorix.zentalio.presentation.views.ShipsView
import org.melvorix.zentalio.presentation.views.SquareView
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShipPlacementTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun ship(length: Int, orientation: ShipOrientationEnum = ShipOrientationEnum.HORIZONTAL_SHIP) =
        ShipsView(context).apply { shipPartCount = length; this.orientation = orientation }

    /** The field's squares, row by row, with the ships' cells blocked. */
    private fun field(ships: List<ShipsView>) = List(100) { SquareView(context) }.also { squares ->
        ships.flatMap { it.direction }.forEach { squares[it.x * 10 + it.y].squareStatus = SquareBlockStatusEnum.SHIP_BLOCKED }
    }

    @Test
    fun aRandomFleetHasNoTouchingShipsAndTheValidatorRejectsTouchingOnesAndAcceptsFreePlaces() {
        val fleet = listOf(4, 3, 3, 2, 2, 2, 1, 1, 1, 1).map { ship(it) }.toMutableList()
        ShipsGenerator.placeAllShips(fleet)

        fleet.forEachIndexed { i, a ->
            assertEquals(a.shipPartCount, a.direction.size)
            assertTrue(a.direction.all { it.x in 0..9 && it.y in 0..9 })
            fleet.drop(i + 1).forEach { b ->
                assertTrue(a.direction.none { p -> b.direction.any { q -> Math.abs(p.x - q.x) <= 1 && Math.abs(p.y - q.y) <= 1 } })
            }
            // a placed ship's cells tell its orientation back (one cell reads as vertical)
            if (a.shipPartCount > 1) assertEquals(a.orientation, ShipOrientationResolver.resolveOrientation(a.direction))
        }

        // a horizontal four on the top row, cells (0,0)..(0,3)
        val four = ship(4)
        ShipsGenerator.placeShip(0, 0, four, ShipsGenerator.createEmptyMatrix())
        val squares = field(listOf(four))
        assertFalse(ShipPlacementValidator.isValidPlacement(ShipPosition(1, 4), ship(1), squares))
        assertFalse(ShipPlacementValidator.isValidPlacement(ShipPosition(1, 2), ship(2, ShipOrientationEnum.VERTICAL_SHIP), squares))
        assertTrue(ShipPlacementValidator.isValidPlacement(ShipPosition(2, 0), ship(3), squares))
        // a horizontal three on the last row fits, and a horizontal three from column 8 does not
        assertTrue(ShipPlacementValidator.isValidPlacement(ShipPosition(9, 0), ship(3), squares))
        assertFalse(ShipPlacementValidator.isValidPlacement(ShipPosition(5, 8), ship(3), squares))
        // the validator blocks the same area around a ship as the border calculator
        val borders = ShipBorderCalculator.calculateBorders(ShipPosition(0, 0), four)
        assertEquals(ShipBorders(0, 2, 0, 5), borders)
    }
}
