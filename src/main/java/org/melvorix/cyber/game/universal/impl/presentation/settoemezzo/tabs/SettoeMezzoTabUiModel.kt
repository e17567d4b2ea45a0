package org.melvorix.cyber.game.universal.impl.presentation.settoemezzo.tabs

/** The tabs of a Setto e Mezzo game's screen, by id. */
enum class SettoeMezzoTabUiModel(val tabId: Long) {
    /** The cards' cost table, selected when the screen opens. */
    COST(0L),
}
