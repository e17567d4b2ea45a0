package org.melvorix.zentalio.presentation.holder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import app.casino.screens.GameHolderFragment
import app.zentalio.logic.ShipPlacementValidator
import app.zentalio.logic.ShipsGenerator
import app.zentalio.model.ShipPosition
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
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

    /** How the next ship tapped onto the field lies; the orientation button switches it. */
    var nextOrientation: ShipOrientationEnum = ShipOrientationEnum.HORIZONTAL_SHIP

    private var message: TextView? = null

    /**
     * Below the holder's title: the field's squares in a 10x10 grid (a tap places the fleet's next
     * ship there), the orientation button, the random placement button and the placement's answer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val size = (view.resources.displayMetrics.density * SQUARE_DP).toInt()
        val field = GridLayout(view.context).apply { id = R.id.sea_battle_field; columnCount = FIELD_SIZE }
        squares.forEachIndexed { i, square ->
            (square.parent as? ViewGroup)?.removeView(square)
            square.setOnClickListener { placeNextShip(ShipPosition(i / FIELD_SIZE, i % FIELD_SIZE)) }
            field.addView(square, GridLayout.LayoutParams().apply { width = size; height = size; setMargins(1, 1, 1, 1) })
        }
        val orientation = Button(view.context).apply { id = R.id.sea_battle_orientation; setText(R.string.sea_battle_horizontal) }
        orientation.setOnClickListener {
            nextOrientation = if (nextOrientation == ShipOrientationEnum.HORIZONTAL_SHIP) ShipOrientationEnum.VERTICAL_SHIP else ShipOrientationEnum.HORIZONTAL_SHIP
            orientation.setText(if (nextOrientation == ShipOrientationEnum.HORIZONTAL_SHIP) R.string.sea_battle_horizontal else R.string.sea_battle_vertical)
        }
        val random = Button(view.context).apply { id = R.id.sea_battle_random; setText(R.string.sea_battle_random) }
        random.setOnClickListener { placeFleetRandomly(); showFleetState() }
        message = TextView(view.context).apply { id = R.id.sea_battle_message }
        listOf(field, orientation, random, message!!).forEach { (view as ViewGroup).addView(it) }
        showFleetState()
    }

    override fun onDestroyView() {
        message = null
        super.onDestroyView()
    }

    /** Places the fleet's next ship at [position] as [nextOrientation] says and tells the user whether it stands there. */
    private fun placeNextShip(position: ShipPosition) {
        val length = FLEET.getOrNull(fleet.size) ?: return showFleetState()
        if (placeShip(position, length, nextOrientation)) showFleetState()
        else message?.text = getString(R.string.sea_battle_rejected, length)
    }

    private fun showFleetState() {
        val next = FLEET.getOrNull(fleet.size)
        message?.text = if (next == null) getString(R.string.sea_battle_fleet_ready) else getString(R.string.sea_battle_next_ship, next)
    }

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
        private const val SQUARE_DP = 24f

        /** The lengths of the fleet's ships. */
        val FLEET = listOf(4, 3, 3, 2, 2, 2, 1, 1, 1, 1)

        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): ZentaLioFragment = ZentaLioFragment().withGame(bonus, OneXGamesType.SEA_BATTLE)
    }
}
