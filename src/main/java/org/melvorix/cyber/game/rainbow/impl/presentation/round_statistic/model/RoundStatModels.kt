package org.melvorix.cyber.game.rainbow.impl.presentation.round_statistic.model

/** The icon of a round-stat cell: how a round was won (kill, planted goal, time), or a side header (attack, defend, swap). */
enum class RoundStatItemImageType { KILL, GOAL, TIME, ATTACK, DEFEND, SWAP }

/** The colour of a round-stat cell: the attacking or defending team's, or the plain header colour. */
enum class RoundStatImageItemColorType { ATTACK, DEFEND, DEFAULT }
