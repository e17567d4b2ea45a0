/*
 * Emits false to piles.blockField, exactly as clickDeckSetBlockFieldFalse does.
 */
package org.melvorix.solitaire.presentation.views

internal suspend fun SolitaireView.handleMoveSetBlockFieldFalse() {
    piles.blockField.emit(false)
}
