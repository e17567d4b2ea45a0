package solitairemodels

import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardValueEnum

/** A card of the solitaire: its [suit] and rank; [isEmpty] marks a place that holds no card. */
data class SolitaireCardModel(
    val suit: SolitaireCardSuitEnum,
    val cardValue: SolitaireCardValueEnum,
    val isEmpty: Boolean = false,
) {
    companion object {
        /** A place with no card on it. */
        fun empty() = SolitaireCardModel(SolitaireCardSuitEnum.SPADES, SolitaireCardValueEnum.ACE, isEmpty = true)
    }
}
