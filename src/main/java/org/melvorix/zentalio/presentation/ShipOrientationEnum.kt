package org.melvorix.zentalio.presentation

/** How a ship lies on the field: along a row (horizontal) or along a column (vertical). */
enum class ShipOrientationEnum {
    HORIZONTAL_SHIP,
    VERTICAL_SHIP,
}
