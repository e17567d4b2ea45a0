package org.melvorix.bet_constructor.impl.bets.domain.models

/** A bet of the bet constructor: its type and parameter, name and coefficient. */
data class BetModel(val type: Long, val param: Double, val name: String, val coef: Double)
