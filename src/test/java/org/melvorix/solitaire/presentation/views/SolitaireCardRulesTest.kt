package org.melvorix.solitaire.presentation.views

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum.CLUBS
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum.HEARTS
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum.SPADES
import org.melvorix.solitaire.domain.enums.SolitaireCardValueEnum
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solitairemodels.DragCards
import solitairemodels.SolitaireCardModel

@RunWith(RobolectricTestRunner::class)
class SolitaireCardRulesTest {

    private fun card(suit: SolitaireCardSuitEnum, value: SolitaireCardValueEnum, place: SolitaireCardPlaceEnum = SolitaireCardPlaceEnum.PILE) =
        SolitaireCard(RuntimeEnvironment.getApplication(), SolitaireCardModel(suit, value)).apply { this.place = place }

    private fun SolitaireCard.takes(vararg dragged: SolitaireCard, empty: Boolean = false) =
        acceptDrop(DragCards(dragged.toList()), onlyCheck = false, targetIsEmpty = empty)

    @Test
    fun aMoveAgainstTheRulesIsRefusedAndALegalOneMade() {
        val redSeven = card(HEARTS, SolitaireCardValueEnum.SEVEN)
        // a pile takes the next lower rank of the other colour only
        assertTrue(redSeven.takes(card(SPADES, SolitaireCardValueEnum.SIX)))
        assertFalse(redSeven.takes(card(HEARTS, SolitaireCardValueEnum.SIX)))
        assertFalse(redSeven.takes(card(CLUBS, SolitaireCardValueEnum.FIVE)))
        assertFalse(card(HEARTS, SolitaireCardValueEnum.SEVEN, SolitaireCardPlaceEnum.DECK).takes(card(SPADES, SolitaireCardValueEnum.SIX)))

        // a house starts with a single ace, then grows by suit
        val house = card(CLUBS, SolitaireCardValueEnum.ACE, SolitaireCardPlaceEnum.HOUSE)
        val ace = card(HEARTS, SolitaireCardValueEnum.ACE)
        assertTrue(house.takes(ace))
        assertTrue(ace.accepted)
        assertFalse(house.takes(card(SPADES, SolitaireCardValueEnum.ACE), card(HEARTS, SolitaireCardValueEnum.ACE)))
        ace.place = SolitaireCardPlaceEnum.HOUSE
        assertTrue(ace.takes(card(HEARTS, SolitaireCardValueEnum.TWO)))
        assertFalse(ace.takes(card(CLUBS, SolitaireCardValueEnum.TWO)))

        // an empty holder takes a king only
        val holder = card(SPADES, SolitaireCardValueEnum.ACE, SolitaireCardPlaceEnum.KING_HOLDER)
        assertTrue(holder.takes(card(HEARTS, SolitaireCardValueEnum.KING), empty = true))
        assertFalse(holder.takes(card(HEARTS, SolitaireCardValueEnum.QUEEN), empty = true))
    }
}
