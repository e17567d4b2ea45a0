package org.melvorix.renbeno.advanced.impl.presentation.components.cards.stadium

/** A game's stadium info as the stadium card shows it: plain text in which web addresses become links. */
data class StadiumInfoItem(val text: String)
