package org.melvorix.solitaire.presentation.holder

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import app.casino.screens.GameHolderFragment
import cardresources.CardDrawableFactory
import org.example.client.R
import org.melvorix.solitaire.domain.enums.SolitaireCardSuitEnum
import org.melvorix.solitaire.domain.enums.SolitaireCardValueEnum
import solitairemappers.toCardSuit
import solitairemodels.SolitaireCardModel
import com.melvorix.onexuser.domain.entity.onexgame.configs.OneXGamesType
import org.melvorix.games_section.api.models.GameBonus
import org.melvorix.solitaire.domain.enums.SolitaireCardPlaceEnum
import org.melvorix.solitaire.presentation.views.SolitaireCard
import org.melvorix.solitaire.presentation.views.SolitaireView
import solitairemodels.DragCards

/**
 * The solitaire game screen: it holds the bonus it is opened with, deals a shuffled deck into the
 * field (seven piles, the n-th of n cards with its top face up; the rest face down in the deck) and
 * moves cards by the drop rules; a tap on the deck turns its next card, an empty deck takes the
 * turned cards back.
 */
class SolitaireFragment : GameHolderFragment() {

    /** The game's field, below the holder's title; its drops are moved by [move]. */
    internal lateinit var field: SolitaireView

    /** The dealt cards still lying face down. */
    private val faceDown = mutableSetOf<SolitaireCard>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        field = SolitaireView(view.context).apply {
            onMove = { dragged, target -> move(dragged, target, target.card.isEmpty).also { if (it) post(::layoutCards) } }
            onDeckClick = ::turnDeck
        }
        (view as ViewGroup).addView(field, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        deal()
        field.doOnLayout { layoutCards() }
    }

    /** Lays out the empty places (deck, four houses, seven king's holders), the seven piles and the deck. */
    private fun deal() {
        val context = field.context
        fun place(place: SolitaireCardPlaceEnum, index: Int) = SolitaireCard(requireNotNull(ContextCompat.getDrawable(context, R.drawable.solitaire_card_place)))
            .apply { this.place = place; pileIndex = index; enabled = false }
        val cards = field.piles.cards
        cards.clear()
        faceDown.clear()
        cards += place(SolitaireCardPlaceEnum.DECK, 0)
        repeat(HOUSES) { cards += place(SolitaireCardPlaceEnum.HOUSE, it) }
        repeat(PILES) { cards += place(SolitaireCardPlaceEnum.KING_HOLDER, it) }
        val deck = SolitaireCardSuitEnum.entries.flatMap { suit -> SolitaireCardValueEnum.entries.map { SolitaireCardModel(suit, it) } }
            .shuffled().map { SolitaireCard(context, it) }.toMutableList()
        for (pile in 0 until PILES) for (row in 0..pile) {
            cards += deck.removeAt(deck.lastIndex).apply { place = SolitaireCardPlaceEnum.PILE; pileIndex = pile; if (row < pile) turnDown() }
        }
        deck.forEach { cards += it.apply { place = SolitaireCardPlaceEnum.DECK; turnDown() } }
        layoutCards()
    }

    private fun SolitaireCard.turnDown() {
        faceDown += this
        drawable = requireNotNull(ContextCompat.getDrawable(field.context, R.drawable.solitaire_card_back))
    }

    private fun SolitaireCard.turnUp() {
        if (faceDown.remove(this)) drawable = CardDrawableFactory.getCardDrawable(field.context, card.suit.toCardSuit(), card.cardValue.value)
    }

    /** Turns the deck's top card onto the turned ones; when the deck is empty, the turned cards go back face down. */
    private fun turnDeck() {
        val cards = field.piles.cards
        val deck = cards.filter { it.place == SolitaireCardPlaceEnum.DECK && !it.card.isEmpty && it in faceDown }
        if (deck.isNotEmpty()) {
            val top = deck.last()
            top.turnUp()
            cards.remove(top)
            cards.add(top)
        } else {
            val turned = cards.filter { it.place == SolitaireCardPlaceEnum.DECK && !it.card.isEmpty }
            cards.removeAll(turned)
            turned.asReversed().forEach { cards.add(it.apply { turnDown() }) }
        }
        layoutCards()
    }

    /**
     * Places every card by where it lies (top row: the deck, its turned cards, the houses; below:
     * the piles, each card a quarter of a card below the one it covers); a pile's top turns face up,
     * and only the tops of the piles and of the turned cards can be dragged.
     */
    private fun layoutCards() {
        val cards = field.piles.cards
        if (field.width == 0) return
        val gap = field.width / (PILES * 10)
        val width = (field.width - gap * (PILES + 1)) / PILES
        val height = width * 3 / 2
        fun left(column: Int) = gap + column * (width + gap)
        val pilesTop = gap * 2 + height
        fun SolitaireCard.at(column: Int, top: Int) = setBounds(left(column), top, left(column) + width, top + height)
        val stacks = cards.filter { !it.card.isEmpty }.groupBy { card ->
            when (card.place) {
                SolitaireCardPlaceEnum.DECK -> if (card in faceDown) DECK else TURNED
                SolitaireCardPlaceEnum.HOUSE -> HOUSE_COLUMN + card.pileIndex
                else -> PILE_COLUMN + card.pileIndex
            }
        }
        cards.filter { it.card.isEmpty }.forEach {
            when (it.place) {
                SolitaireCardPlaceEnum.DECK -> it.at(0, gap)
                SolitaireCardPlaceEnum.HOUSE -> it.at(PILES - HOUSES + it.pileIndex, gap)
                else -> it.at(it.pileIndex, pilesTop)
            }
        }
        stacks.forEach { (stack, stackCards) ->
            stackCards.forEachIndexed { row, card ->
                val top = row == stackCards.lastIndex
                when {
                    stack == DECK -> card.at(0, gap)
                    stack == TURNED -> card.at(1, gap)
                    stack >= PILE_COLUMN -> card.at(stack - PILE_COLUMN, pilesTop + row * height / 4).also { if (top) card.turnUp() }
                    else -> card.at(PILES - HOUSES + stack - HOUSE_COLUMN, gap)
                }
                card.enabled = top && card !in faceDown && (stack == TURNED || stack >= PILE_COLUMN)
            }
        }
        field.invalidate()
    }

    /**
     * Drops the [dragged] cards onto [target] ([targetIsEmpty] when it is an empty place): refused
     * against the rules, else the cards take the target's place and pile; returns whether they moved.
     */
    internal fun move(dragged: List<SolitaireCard>, target: SolitaireCard, targetIsEmpty: Boolean = false): Boolean {
        if (!target.acceptDrop(DragCards(dragged), onlyCheck = false, targetIsEmpty = targetIsEmpty)) return false
        dragged.forEach {
            it.place = if (target.place == SolitaireCardPlaceEnum.KING_HOLDER) SolitaireCardPlaceEnum.PILE else target.place
            it.pileIndex = target.pileIndex
        }
        return true
    }

    companion object {
        private const val PILES = 7
        private const val HOUSES = 4
        private const val DECK = 0
        private const val TURNED = 1
        private const val HOUSE_COLUMN = 10
        private const val PILE_COLUMN = 20

        /** The game's screen, with [bonus]. */
        fun newInstance(bonus: GameBonus): SolitaireFragment = SolitaireFragment().withGame(bonus, OneXGamesType.SOLITAIRE)
    }
}
