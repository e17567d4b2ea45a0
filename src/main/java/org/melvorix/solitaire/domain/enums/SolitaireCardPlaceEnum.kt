package org.melvorix.solitaire.domain.enums

/** Where a card lies: the deck, a pile, a house (built up by suit) or an empty king's holder. */
enum class SolitaireCardPlaceEnum {
    UNDEFINED,
    DECK,
    PILE,
    HOUSE,
    KING_HOLDER,
}
