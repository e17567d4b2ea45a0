package org.melvorix.cyber.game.universal.impl.presentation.twentyone.dota.component

/** Where a card of the Twenty-One Dota hand is drawn (pixels) and how opaque. */
data class CardOffset(val alpha: Float, val x: Float, val y: Float)
