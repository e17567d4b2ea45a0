package org.melvorix.solitaire.presentation.views

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import backend.BackendServer
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.presentation.holder.SolitaireFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solitairemodels.DragCards
import testing.gameLink
import testing.signIn
import testing.waitFor

/** The solitaire opened from its link: a dealt game whose deck turns on a tap and whose cards move by touch only by the rules. */
@RunWith(RobolectricTestRunner::class)
class SolitaireViewTest {

    private fun SolitaireView.drag(from: SolitaireCard, to: SolitaireCard) {
        val time = SystemClock.uptimeMillis()
        val (fromX, fromY) = from.bounds.exactCenterX() to from.bounds.exactCenterY()
        val (toX, toY) = to.bounds.exactCenterX() to to.bounds.exactCenterY()
        listOf(MotionEvent.ACTION_DOWN to (fromX to fromY), MotionEvent.ACTION_MOVE to (toX to toY), MotionEvent.ACTION_UP to (toX to toY))
            .forEach { (action, at) -> dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.first, at.second, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SolitaireView.tap(card: SolitaireCard) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dispatchTouchEvent(MotionEvent.obtain(time, time, it, card.bounds.exactCenterX(), card.bounds.exactCenterY(), 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The deck's empty place and the cards lying face down on it. */
    private val SolitaireView.deckPlace get() = piles.cards.first { it.place == SolitaireCardPlaceEnum.DECK && it.card.isEmpty }
    private val SolitaireView.deck get() = piles.cards.filter { it.place == SolitaireCardPlaceEnum.DECK && !it.card.isEmpty && it.bounds == deckPlace.bounds }

    private fun SolitaireView.tapDeck() = tap(deck.lastOrNull() ?: deckPlace)

    private fun SolitaireView.uncovered(card: SolitaireCard) = piles.cardAt(card.bounds.exactCenterX(), card.bounds.exactCenterY()) === card

    /** The cards that can be dragged (the piles' and the turned cards' tops) and the uncovered cards and places they may be dropped on. */
    private val SolitaireView.movable get() = piles.cards.filter { it.enabled }
    private val SolitaireView.targets get() = piles.cards.filter { it.place != SolitaireCardPlaceEnum.DECK && uncovered(it) }

    private fun SolitaireView.legal(card: SolitaireCard, target: SolitaireCard) =
        target !== card && target.acceptDrop(DragCards(listOf(card)), onlyCheck = true, targetIsEmpty = target.card.isEmpty)

    @Test
    fun theLinkDealsAGameADeckTapTurnsACardAndADragMovesOnlyByTheRules() {
        BackendServer.start()
        signIn(USER_ID)
        val intent = gameLink(OneXGamesType.SOLITAIRE)
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java, intent).setup()
        waitFor("the solitaire screen") { controller.get().supportFragmentManager.findFragmentById(R.id.container) is SolitaireFragment }
        val field = (controller.get().supportFragmentManager.findFragmentById(R.id.container) as SolitaireFragment).field
        waitFor("the dealt cards laid out") { field.piles.cards.all { !it.bounds.isEmpty } }

        // seven piles of 1..7 cards with their tops face up, 24 cards in the deck
        val dealt = field.piles.cards.filter { !it.card.isEmpty }
        assertEquals(52, dealt.map { it.card }.toSet().size)
        assertEquals((1..7).toList(), (0..6).map { pile -> dealt.count { it.place == SolitaireCardPlaceEnum.PILE && it.pileIndex == pile } })
        assertEquals(7, field.movable.size)
        assertEquals(24, field.deck.size)

        // a tap on the deck turns its top card, which can then be dragged
        val top = field.deck.last()
        field.tapDeck()
        assertTrue(top.enabled)
        assertEquals(23, field.deck.size)

        // a drag against the rules is refused: the card stays where it lay
        val (refused, wrongTarget) = field.movable.flatMap { card -> field.targets.map { card to it } }.first { (card, target) -> target !== card && !field.legal(card, target) }
        val before = Triple(refused.place, refused.pileIndex, Rect(refused.bounds))
        field.drag(refused, wrongTarget)
        assertEquals(before, Triple(refused.place, refused.pileIndex, Rect(refused.bounds)))

        // a legal one is made (turning the deck until one turns up): the card lies on its target's place, on top
        var legal: Pair<SolitaireCard, SolitaireCard>? = null
        repeat(60) {
            legal = legal ?: field.movable.flatMap { card -> field.targets.map { card to it } }.firstOrNull { (card, target) -> field.legal(card, target) }
            if (legal == null) field.tapDeck()
        }
        val (card, target) = legal!!
        val targetPlace = if (target.place == SolitaireCardPlaceEnum.KING_HOLDER) SolitaireCardPlaceEnum.PILE else target.place
        field.drag(card, target)
        assertEquals(targetPlace to target.pileIndex, card.place to card.pileIndex)
        assertEquals(card, field.piles.cards.last())
        assertEquals(target.bounds.left, card.bounds.left)
        assertFalse(field.piles.blockField.value)

        // while the field is blocked, nothing is taken
        field.piles.blockField.value = true
        val deckSize = field.deck.size
        field.tapDeck()
        assertEquals(deckSize, field.deck.size)
        field.piles.blockField.value = false
        controller.pause().stop().destroy()
    }

    private companion object {
        const val USER_ID = 7580L
    }
}
