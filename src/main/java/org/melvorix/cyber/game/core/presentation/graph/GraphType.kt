package org.melvorix.cyber.game.core.presentation.graph

/** How many grid lines a graph draws on each side of its zero line. */
enum class GraphType { TWO_LINES, FOUR_LINES }
