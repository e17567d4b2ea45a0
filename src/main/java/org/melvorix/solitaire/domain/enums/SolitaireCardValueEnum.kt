package org.melvorix.solitaire.domain.enums

/** A card's rank by [value], ace 1 to king 13, with the ranks just below and above it. */
enum class SolitaireCardValueEnum(val value: Int) {
    ACE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9), TEN(10),
    JACK(11), QUEEN(12), KING(13);

    /** The rank a card stacked onto this one must have. */
    val previousValue: Int get() = value - 1

    /** The rank that follows this one on a house. */
    val nextValue: Int get() = value + 1
}
