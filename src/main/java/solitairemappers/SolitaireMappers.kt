/*
 * Maps each solitaire suit to the card-picture suit of the same name.
 */
package solitairemappers

import cardresources.CardSuit
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum

/** This suit as the card pictures know it. */
fun SolitaireCardSuitEnum.toCardSuit(): CardSuit = when (this) {
    // There is no else branch, so a new enum entry must be mapped here before the code compiles.
    SolitaireCardSuitEnum.SPADES -> CardSuit.SPADES
    SolitaireCardSuitEnum.CLUBS -> CardSuit.CLUBS
    SolitaireCardSuitEnum.DIAMONDS -> CardSuit.DIAMONDS
    SolitaireCardSuitEnum.HEARTS -> CardSuit.HEARTS
}
