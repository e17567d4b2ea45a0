package org.melvorix.solitaire.presentation.views

import app.casino.screens.GameScreenFactory
import org.melvorix.games_section.api.models.GameBonus
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.example.client.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.client1.features.appactivity.ApplicationActivity
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardValueEnum
import org.melvorix.solitaire.presentation.holder.SolitaireFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import solitairemodels.SolitaireCardModel

/** The solitaire's field, on the game screen that the app's screen factory makes: cards dragged by touch move only by the rules. */
@RunWith(RobolectricTestRunner::class)
class SolitaireViewTest {

    private fun SolitaireView.drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to (fromX to fromY), MotionEvent.ACTION_MOVE to (toX to toY), MotionEvent.ACTION_UP to (toX to toY))
            .forEach { (action, at) -> dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.first, at.second, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aDroppedCardMovesOnlyByTheRulesAndNotWhileTheFieldIsBlocked() {
        val controller = Robolectric.buildActivity(ApplicationActivity::class.java).setup()
        val screen = GameScreenFactory.createGame(OneXGamesType.SOLITAIRE.gameId, GameBonus.empty())!!
        val game = screen.createFragment(controller.get().supportFragmentManager.fragmentFactory) as SolitaireFragment
        controller.get().supportFragmentManager.beginTransaction().replace(R.id.container, game).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val field = game.field
        fun card(suit: SolitaireCardSuitEnum, value: SolitaireCardValueEnum, left: Int, place: SolitaireCardPlaceEnum) =
            SolitaireCard(field.context, SolitaireCardModel(suit, value)).apply {
                this.place = place
                setBounds(left, 0, left + 100, 150)
                field.piles.cards.add(this)
            }
        val redSeven = card(SolitaireCardSuitEnum.HEARTS, SolitaireCardValueEnum.SEVEN, 0, SolitaireCardPlaceEnum.PILE)
        val redSix = card(SolitaireCardSuitEnum.DIAMONDS, SolitaireCardValueEnum.SIX, 200, SolitaireCardPlaceEnum.DECK)
        val blackSix = card(SolitaireCardSuitEnum.SPADES, SolitaireCardValueEnum.SIX, 400, SolitaireCardPlaceEnum.DECK)

        // a six of the same colour is refused and stays in the deck
        field.drag(250f, 50f, 50f, 50f)
        assertEquals(SolitaireCardPlaceEnum.DECK, redSix.place)
        assertEquals(200, redSix.bounds.left)

        // while the field is blocked, a legal drop is not taken
        field.piles.blockField.value = true
        field.drag(450f, 50f, 50f, 50f)
        assertEquals(SolitaireCardPlaceEnum.DECK, blackSix.place)

        // unblocked, the black six goes onto the red seven, on top of it
        field.piles.blockField.value = false
        field.drag(450f, 50f, 50f, 50f)
        assertEquals(SolitaireCardPlaceEnum.PILE, blackSix.place)
        assertEquals(redSeven.bounds.left, blackSix.bounds.left)
        assertEquals(blackSix, field.piles.cards.last())
        assertFalse(field.piles.blockField.value)
        controller.pause().stop().destroy()
    }
}
