/*
 * Emits true to piles.blockField, the counterpart of the false-emitting helpers.
 */
package org.melvorix.solitaire.presentation.views

internal suspend fun SolitaireView.setBlockFieldTrue() {
    piles.blockField.emit(true)
}
