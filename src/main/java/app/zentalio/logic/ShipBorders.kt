/*
 * Start and end cell coordinates on each axis around a ship.
 */
package app.zentalio.logic

data class ShipBorders(
    val fromX: Int,
    val toX: Int,
    val fromY: Int,
    val toY: Int
)
