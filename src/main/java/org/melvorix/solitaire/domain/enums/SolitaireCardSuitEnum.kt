package org.melvorix.solitaire.domain.enums

/** The four suits of the solitaire's cards. */
enum class SolitaireCardSuitEnum {
    SPADES,
    CLUBS,
    DIAMONDS,
    HEARTS,
}
