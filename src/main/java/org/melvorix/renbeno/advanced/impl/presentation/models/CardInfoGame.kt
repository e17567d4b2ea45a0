package org.melvorix.renbeno.advanced.impl.presentation.models

/** A card of a game screen's card row. */
interface CardInfoGame {
    val type: Type

    /** The cards a game screen can show: the game's own, its video, its zone. */
    enum class Type { COMMON, BROADCASTING, ZONE }
}
