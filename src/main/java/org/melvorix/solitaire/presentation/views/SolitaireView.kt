package org.melvorix.solitaire.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum

/** The cards on the solitaire's field, and whether the field takes no touches (while a move is made). */
internal class SolitairePiles {
    val cards = mutableListOf<SolitaireCard>()
    val blockField = MutableStateFlow(false)

    /** The topmost visible card under ([x], [y]) other than [except]. */
    fun cardAt(x: Float, y: Float, except: SolitaireCard? = null): SolitaireCard? =
        cards.lastOrNull { it !== except && it.visible && it.bounds.contains(x.toInt(), y.toInt()) }
}

/**
 * The solitaire's field: draws its cards and lets the user drag a card onto another one; [onMove]
 * decides by the game's rules whether the dropped card moves. While [SolitairePiles.blockField]
 * holds, touches are refused.
 */
internal class SolitaireView(context: Context) : View(context) {
    val piles = SolitairePiles()

    /** Moves the dragged cards onto the target card; false when the rules refuse it. */
    var onMove: (List<SolitaireCard>, SolitaireCard) -> Boolean = { _, _ -> false }

    /** Turns the deck's next card (a tap on the deck, whose cards lie face down and take no drag). */
    var onDeckClick: () -> Unit = {}

    private var dragged: SolitaireCard? = null

    init {
        isClickable = true
    }

    override fun onDraw(canvas: Canvas) {
        piles.cards.forEach { if (it !== dragged) it.draw(canvas) }
        dragged?.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (piles.blockField.value) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val touched = piles.cardAt(event.x, event.y) ?: return false
                if (touched.place == SolitaireCardPlaceEnum.DECK && !touched.enabled) return clickDeck()
                val card = touched.takeIf { it.enabled } ?: return false
                dragged = card.apply { focused = true; startDrag(event.x, event.y) }
            }
            MotionEvent.ACTION_MOVE -> dragged?.startDrag(event.x, event.y)
            MotionEvent.ACTION_UP -> drop(event.x, event.y)
            MotionEvent.ACTION_CANCEL -> dragged = dragged?.let { it.focused = false; null }
        }
        invalidate()
        return true
    }

    /** A tap on the deck turns its next card; the field is blocked meanwhile. */
    private fun clickDeck(): Boolean {
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return false
        scope.launch {
            setBlockFieldTrue()
            onDeckClick()
            clickDeckSetBlockFieldFalse()
            invalidate()
        }
        return true
    }

    /** Drops the dragged card on the card under ([x], [y]); the field is blocked while the move is made. */
    private fun drop(x: Float, y: Float) {
        val card = dragged ?: return
        dragged = null
        card.focused = false
        val target = piles.cardAt(x, y, except = card) ?: return
        val scope = findViewTreeLifecycleOwner()?.lifecycleScope ?: return
        scope.launch {
            setBlockFieldTrue()
            if (onMove(listOf(card), target)) {
                // the moved card lies on its target, a quarter of a card lower, above the others
                card.setBounds(target.bounds.left, target.bounds.top + target.bounds.height() / 4,
                    target.bounds.right, target.bounds.bottom + target.bounds.height() / 4)
                piles.cards.remove(card)
                piles.cards.add(card)
            }
            handleMoveSetBlockFieldFalse()
            invalidate()
        }
    }
}
