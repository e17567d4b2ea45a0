package org.melvorix.zentalio.presentation.holder

import app.casino.screens.GameHolderFragment
import app.zentalio.logic.ShipPlacementValidator
import app.zentalio.logic.ShipsGenerator
import app.zentalio.model.ShipPosition
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.zentalio.presentation.ShipOrientationEnum
import org.melvorix.zentalio.presentation.SquareBlockStatusEnum
import org.melvorix.zentalio.presentation.views.ShipsView
import org.melvorix.zentalio.presentation.views.SquareView

/**
 * The zenta lio (sea battle) game screen: it holds the bonus it is opened with, the player's 10x10
 * field and the fleet placed on it, at random or ship by ship where the placement rules allow.
 */
class ZentaLioFragment : GameHolderFragment() {

    /** The field's squares, row by row. */
    val squares: List<SquareView> by lazy { List(FIELD_SIZE * FIELD_SIZE) { SquareView(requireContext()) } }

    /** The ships placed on the field. */
    val fleet: MutableList<ShipsView> = mutableListOf()

    /** Clears the field and places the whole fleet at random, no ship touching another. */
    fun placeFleetRandomly() {
        clearField()
        val ships = FLEET.map { ship(it, ShipOrientationEnum.HORIZONTAL_SHIP) }.toMutableList()
        ShipsGenerator.placeAllShips(ships)
        ships.forEach(::occupy)
    }

    /**
     * Puts a ship of [length] cells lying as [orientation] with its first cell at [position], when
     * it stays on the field and touches no ship; returns whether it was placed.
     */
    fun placeShip(position: ShipPosition, length: Int, orientation: ShipOrientationEnum): Boolean {
        val ship = ship(length, orientation)
        if (!ShipPlacementValidator.isValidPlacement(position, ship, squares)) return false
        ShipsGenerator.placeShip(position.x, position.y, ship, ShipsGenerator.createEmptyMatrix())
        occupy(ship)
        return true
    }

    private fun ship(length: Int, orientation: ShipOrientationEnum) =
        ShipsView(requireContext()).apply { shipPartCount = length; this.orientation = orientation }

    private fun occupy(ship: ShipsView) {
        fleet += ship
        ship.direction.forEach { squares[it.x * FIELD_SIZE + it.y].squareStatus = SquareBlockStatusEnum.SHIP_BLOCKED }
    }

    private fun clearField() {
        fleet.clear()
        squares.forEach { it.squareStatus = SquareBlockStatusEnum.FREE }
    }

    companion object {
        private const val FIELD_SIZE = 10

        /** The lengths of the fleet's ships. */
        val FLEET = listOf(4, 3, 3, 2, 2, 2, 1, 1, 1, 1)

        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): ZentaLioFragment = ZentaLioFragment().withGame(bonus, OneXGamesType.SEA_BATTLE)
    }
}
