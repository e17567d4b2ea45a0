package org.melvorix.pandoraslots.domain.models.enums

/**
 * A symbol of the Pandora slots' reels: [value] is its index on a reel (and in the icon lists);
 * [coeff] is what three of it on a line pay, times the bet.
 */
enum class PandoraSlotsSlotItemEnum(val value: Int, val coeff: Double) {
    CERBERUS(0, 25.0),
    GORGON(1, 20.0),
    MINOTAUR(2, 15.0),
    LION(3, 10.0),
    A(4, 5.0),
    K(5, 4.0),
    Q(6, 3.0),
    J(7, 2.0),
    WILD(8, 50.0),
    COIN(9, 0.0),
    JACKPOT(10, 100.0),
}
