package org.melvorix.renbeno.classic.impl.presentation.views.matchinfo

/** The match info block: shown as a card, or expanded over the screen. */
enum class MatchInfoContainerState { NORMAL, EXPANDED }

fun MatchInfoContainerState.isExpanded(): Boolean = this == MatchInfoContainerState.EXPANDED
