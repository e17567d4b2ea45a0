/*
 * Checks the solitaire move rules through SolitaireFragment.move, using cards built in the test
 * rather than dealt ones. The game screen is opened from the solitaire link for a signed-in user
 * so that the fragment exists. The local takes extension passes the dragged cards, the target and
 * an empty flag to move. The test covers piles (next lower rank of the other colour, and never
 * onto a deck card), houses (a single ace, then the same suit upward) and the king holder (a king
 * only, when empty). An accepted move gives the dragged card the target's place and pile index.
 */
package org.melvorix.solitaire.presentation.views

import backend.BackendServer
import org.example.client.R
import testing.gameLink
import testing.signIn
import testing.waitForValue
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum.CLUBS
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum.HEARTS
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum.SPADES
import org.melvorix.solitaire.domain.enums.SolitaireCardValueEnum
import org.melvorix.solitaire.presentation.holder.SolitaireFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import solitairemodels.SolitaireCardModel

@RunWith(RobolectricTestRunner::class)
class SolitaireCardRulesTest {

    /**
     * Cards are on a pile unless told otherwise; the place is set after the card is built.
     */
    private fun card(suit: SolitaireCardSuitEnum, value: SolitaireCardValueEnum, place: SolitaireCardPlaceEnum = SolitaireCardPlaceEnum.PILE) =
        SolitaireCard(RuntimeEnvironment.getApplication(), SolitaireCardModel(suit, value)).apply { this.place = place }

    @Test
    fun aMoveAgainstTheRulesIsRefusedAndALegalOneMade() {
        BackendServer.start()
        signIn(7581L)
        val intent = gameLink(OneXGamesType.SOLITAIRE)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        val game = waitForValue("the solitaire screen") { controller.get().supportFragmentManager.findFragmentById(R.id.container) as? SolitaireFragment }
        // Reads as "target takes dragged". empty tells move that the target's place holds no card.
        fun SolitaireCard.takes(vararg dragged: SolitaireCard, empty: Boolean = false) = game.move(dragged.toList(), this, empty)

        val redSeven = card(HEARTS, SolitaireCardValueEnum.SEVEN)
        // a pile takes the next lower rank of the other colour only
        assertFalse(redSeven.takes(card(HEARTS, SolitaireCardValueEnum.SIX)))
        // The colour is right, but five is two ranks below seven, so the move is refused.
        assertFalse(redSeven.takes(card(CLUBS, SolitaireCardValueEnum.FIVE)))
        // A target lying on the deck refuses even a black six.
        assertFalse(card(HEARTS, SolitaireCardValueEnum.SEVEN, SolitaireCardPlaceEnum.DECK).takes(card(SPADES, SolitaireCardValueEnum.SIX)))
        val blackSix = card(SPADES, SolitaireCardValueEnum.SIX, SolitaireCardPlaceEnum.DECK)
        // The target gets pile index 3 so the assertion below can see the index carried over to
        // the moved card.
        assertTrue(redSeven.apply { pileIndex = 3 }.takes(blackSix))
        assertEquals(SolitaireCardPlaceEnum.PILE to 3, blackSix.place to blackSix.pileIndex)

        // a house starts with a single ace, then grows by suit
        val house = card(CLUBS, SolitaireCardValueEnum.ACE, SolitaireCardPlaceEnum.HOUSE)
        // Two aces dragged at once are refused, even onto a house.
        assertFalse(house.takes(card(SPADES, SolitaireCardValueEnum.ACE), card(HEARTS, SolitaireCardValueEnum.ACE)))
        val ace = card(HEARTS, SolitaireCardValueEnum.ACE)
        assertTrue(house.takes(ace))
        assertEquals(SolitaireCardPlaceEnum.HOUSE, ace.place)
        // In a house the next card must match the suit, so a club two on the heart ace is refused.
        assertFalse(ace.takes(card(CLUBS, SolitaireCardValueEnum.TWO)))
        assertTrue(ace.takes(card(HEARTS, SolitaireCardValueEnum.TWO)))

        // an empty holder takes a king only
        val holder = card(SPADES, SolitaireCardValueEnum.ACE, SolitaireCardPlaceEnum.KING_HOLDER)
        // An empty holder refuses a queen.
        assertFalse(holder.takes(card(HEARTS, SolitaireCardValueEnum.QUEEN), empty = true))
        assertTrue(holder.takes(card(HEARTS, SolitaireCardValueEnum.KING), empty = true))
        controller.pause().stop().destroy()
    }
}
