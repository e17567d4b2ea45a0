package org.melvorix.zentalio.presentation

/** What a square of the field holds: nothing, or a part of a ship. */
enum class SquareBlockStatusEnum {
    FREE,
    SHIP_BLOCKED,
}
