/*
 * Holds one card's drawable, model, placement, and its drag and animation state, and draws the
 * card onto a shared canvas. In draw, a drag offset takes priority, then the focus lift, then the
 * animation offset. The return and move animators write animOffsetX/Y from their update listeners
 * and switch animating on and off through start and end callbacks. The Y listener invalidates the
 * view so that every frame is redrawn. acceptDrop checks the last dragged card against this card's
 * place, colour and value. Unless it is only checking, it can also mark that card as accepted.
 */
package org.melvorix.solitaire.presentation.views

import solitairemappers.toCardSuit
import solitairemodels.DragCards
import solitairemodels.SolitaireCardModel
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import cardresources.CardDrawableFactory
import org.melvorix.solitaire.domain.enums.SolitaireCardColorEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardValueEnum
import animators.lifecycleAnimatorListener

internal class SolitaireCard {

    var drawable: Drawable
    var visible = true
    var focused = false
        set(focus) {
            field = focus
            // Losing focus also cancels a drag, so draw stops applying the drag offset.
            if (!focus) dragging = false
        }
    /**
     * Base translation that draw applies whenever the card is visible, before any state-specific
     * shift.
     */
    var offsetX = 0f
    var offsetY = 0f
    /**
     * Touch point of the drag. draw shifts the card by its distance from the bounds centre, so the
     * centre follows the touch.
     */
    var dragX = 0f
    var dragY = 0f
    var dragging = false
    /**
     * Offsets that animate down to 0. draw uses them only while animating and when the card is
     * neither dragging nor focused.
     */
    var animOffsetX = 0f
    var animOffsetY = 0f
    var animating = false
    var place = SolitaireCardPlaceEnum.UNDEFINED
    var card = SolitaireCardModel.empty()
    var bounds = Rect()

    var pileIndex = 0
    var enabled = true
    /**
     * Set on a dropped head card when a house or same-suit drop is performed rather than only
     * checked. canMoveSameSuit requires it on the target.
     */
    var accepted = false

    constructor(cardDrawable: Drawable) {
        drawable = cardDrawable
    }

    /**
     * card must be assigned before loadCardDrawable runs, because that function reads the card's
     * suit and value.
     */
    constructor(context: Context, card: SolitaireCardModel) {
        this.card = card
        drawable = loadCardDrawable(context)
    }

    fun beginMoveAnimation() {
        animating = true
    }

    fun onAnimatedX(animation: ValueAnimator) {
        animOffsetX = animation.animatedValue as Float
    }

    /**
     * Only the Y update invalidates. Because X and Y play together, the redraw it schedules also
     * picks up the latest X offset.
     */
    fun onAnimatedY(view: View, animation: ValueAnimator) {
        animOffsetY = animation.animatedValue as Float
        view.invalidate()
    }

    fun beginAnimation() {
        animating = true
    }

    fun endAnimation() {
        animating = false
    }

    /**
     * Animates a dragged card back to its bounds; returns null when it isn't being dragged.
     */
    fun createReturnAnimator(
        view: View
    ): Animator? {
        // Without a drag there is no displaced position to return from.
        if (!dragging) return null

        val lifecycleOwner = view.findViewTreeLifecycleOwner()
        // Starts at the current drag displacement and moves to 0. For example, with dragX 300 and
        // a bounds centre of 250, X starts at 50.
        val xAnim = ValueAnimator.ofFloat(
            dragX - bounds.centerX(),
            0f
        ).apply { addUpdateListener { onAnimatedX(it) } }
        val yAnim = ValueAnimator.ofFloat(
            dragY - bounds.centerY(),
            0f
        ).apply {
            addUpdateListener {
                onAnimatedY(view, it)
            }
        }
        // X and Y run together for 200 ms. The start and end callbacks set and clear animating
        // through lifecycleAnimatorListener.
        val set = AnimatorSet().apply {
            setTarget(view)
            play(xAnim).with(yAnim)
            duration = 200
            addListener(lifecycleOwner.lifecycleAnimatorListener(
                onStart = { beginAnimation() },
                onEnd = { endAnimation() },
            ))
        }
        return set
    }

    fun endMoveAnimation() {
        animating = false
    }

    fun onMoveX(animation: ValueAnimator) {
        animOffsetX = animation.animatedValue as Float
    }

    fun onMoveY(
        view: View,
        animation: ValueAnimator
    ) {
        animOffsetY = animation.animatedValue as Float
        view.invalidate()
    }

    fun createMoveAnimator(view: View, newRect: Rect): Animator {
        // Starts at the old position relative to the new one. For example, an old left of 100 and
        // a new left of 40 start X at 60, which then slides to 0.
        val xAnim = ValueAnimator.ofFloat(
            (bounds.left - newRect.left).toFloat(),
            0f
        ).apply {
            addUpdateListener { onMoveX(it) }
        }
        val yAnim = ValueAnimator.ofFloat(
            (bounds.top - newRect.top).toFloat(),
            0f
        ).apply {

            addUpdateListener {
                onMoveY(view, it)
            }
        }
        // The offsets were measured against the old bounds before this swap. Drawing at newRect
        // plus the offset therefore begins at the old spot and ends at the new one.
        bounds = newRect
        val set = AnimatorSet().apply {
            setTarget(view)
            play(xAnim).with(yAnim)
            val lifecycleOwner = view.findViewTreeLifecycleOwner()
            duration = 300
            addListener(
                lifecycleOwner.lifecycleAnimatorListener(
                    onStart = { beginMoveAnimation() },
                    onEnd = { endMoveAnimation() },
                )
            )
        }
        return set
    }

    /**
     * Invisible cards draw nothing. save and restore keep these translations from leaking into
     * later drawing on the same canvas.
     */
    fun draw(canvas: Canvas) {
        if (visible) {
            canvas.save()
            canvas.translate(offsetX, offsetY)
            if (dragging)
                canvas.translate(
                    dragX - bounds.centerX(),
                    dragY - bounds.centerY()
                )
            else if (focused)
                // A focused card is lifted by half its height, rounded down. For example, an 81 px
                // tall card is lifted 40 px.
                canvas.translate(
                    0f,
                    -(bounds.height() shr 1).toFloat()
                )
            else if (animating)
                canvas.translate(animOffsetX, animOffsetY)

            // The bounds are reassigned on each draw so that a Rect replaced by createMoveAnimator
            // is picked up.
            drawable.bounds = bounds
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Always returns true because canMoveToHouse has already done the checks. It only marks the
     * head card, and only when onlyCheck is false.
     */
    private fun acceptAceToHouse(
        headCard: SolitaireCard,
        onlyCheck: Boolean
    ): Boolean {
        if (!onlyCheck) headCard.accepted = true
        return true
    }

    private fun acceptSameSuitMove(
        headCard: SolitaireCard,
        onlyCheck: Boolean
    ): Boolean {
        // A jack head passes regardless of value. Any other head's value must equal this card's
        // nextValue.
        if (headCard.card.cardValue == SolitaireCardValueEnum.JACK ||
            headCard.card.cardValue.value == card.cardValue.nextValue
        ) {
            if (!onlyCheck) headCard.accepted = true
            return true
        }
        return false
    }

    /**
     * Spades and clubs map to RED. Every other suit, and null, map to BLACK.
     */
    private fun colorOfSuit(cardSuit: SolitaireCardSuitEnum?) = when(cardSuit) {
        SolitaireCardSuitEnum.SPADES,
        SolitaireCardSuitEnum.CLUBS -> SolitaireCardColorEnum.RED
        else -> SolitaireCardColorEnum.BLACK
    }

    /**
     * canStackOnto uses this to refuse stacking cards of the same colour.
     */
    private fun hasSameColor(faceCard: SolitaireCardSuitEnum): Boolean {
        return colorOfSuit(card.suit) == colorOfSuit(faceCard)
    }

    /**
     * Records the touch point. From then on draw keeps the card's centre on it.
     */
    fun startDrag(x: Float, y: Float) {
        dragging = true
        dragX = x
        dragY = y
    }

    /**
     * The drawable is chosen from the model's suit, converted with toCardSuit, and from its
     * numeric value.
     */
    private fun loadCardDrawable(context: Context) = CardDrawableFactory.getCardDrawable(
        context, card.suit.toCardSuit(), card.cardValue.value
    )

    /**
     * Mutates the existing Rect in place, whereas createMoveAnimator replaces it.
     */
    fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        bounds.set(left, top, right, bottom)
    }

    /**
     * An enabled card outside the deck accepts an opposite-colour head whose value equals this
     * card's previousValue. An ace target never accepts.
     */
    private fun canStackOnto(headCard: SolitaireCard): Boolean {
        return enabled &&
            place != SolitaireCardPlaceEnum.DECK &&
            !hasSameColor(headCard.card.suit) &&
            headCard.card.cardValue.value == card.cardValue.previousValue &&
            card.cardValue != SolitaireCardValueEnum.ACE
    }

    /**
     * An ace may enter a HOUSE-placed target only when it is dragged alone.
     */
    private fun canMoveToHouse(headCard: SolitaireCard, dragCards: DragCards): Boolean =
        place == SolitaireCardPlaceEnum.HOUSE &&
            headCard.card.cardValue == SolitaireCardValueEnum.ACE &&
            dragCards.cards.size == 1

    /**
     * A single card of the same suit may go onto an already accepted card when the head's
     * previousValue equals this card's value.
     */
    private fun canMoveSameSuit(headCard: SolitaireCard, dragCards: DragCards): Boolean =
        accepted &&
            dragCards.cards.size == 1 &&
            headCard.card.suit == card.suit &&
            headCard.card.cardValue.previousValue == card.cardValue.value

    /**
     * Kings may go to a KING_HOLDER place, and acceptDrop allows this only when the target is
     * empty.
     */
    private fun canMoveKingToHolder(headCard: SolitaireCard): Boolean =
        place == SolitaireCardPlaceEnum.KING_HOLDER
            && headCard.card.cardValue == SolitaireCardValueEnum.KING

    /**
     * dragCards must not be empty, because last() throws on an empty list. Its last card is
     * treated as the head.
     */
    fun acceptDrop(
        dragCards: DragCards,
        onlyCheck: Boolean = false,
        targetIsEmpty: Boolean
    ): Boolean {
        val headCard = dragCards.cards.last()
        when {
            // Checked first, and this branch returns true without marking anything. A head that
            // also qualifies for a later branch is therefore never marked accepted.
            canStackOnto(headCard) || (
                targetIsEmpty && canMoveKingToHolder(headCard)
                ) -> return true
            canMoveToHouse(headCard, dragCards) ->
                return acceptAceToHouse(headCard, onlyCheck)
            canMoveSameSuit(headCard, dragCards) ->
                return acceptSameSuitMove(headCard, onlyCheck)
            else -> return false
        }
    }
}
