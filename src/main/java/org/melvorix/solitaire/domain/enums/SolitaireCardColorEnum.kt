package org.melvorix.solitaire.domain.enums

/** The two colours that cards alternate in when stacked. */
enum class SolitaireCardColorEnum {
    RED,
    BLACK,
}
