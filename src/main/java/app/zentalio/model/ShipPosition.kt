package app.zentalio.model

/** A cell of the 10x10 sea-battle field: row [x], column [y]. */
data class ShipPosition(val x: Int, val y: Int)
