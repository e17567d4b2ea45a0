package solitairemodels

import org.melvorix.solitaire.presentation.views.SolitaireCard

/** The cards being dragged, the one held last at the end of [cards]. */
internal data class DragCards(val cards: List<SolitaireCard>)
