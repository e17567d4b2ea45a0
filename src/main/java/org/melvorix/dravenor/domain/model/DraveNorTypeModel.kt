package org.melvorix.dravenor.domain.model

/** A kind of bet history: sports bets, auto bets (orders), toto, jackpot and casino. */
enum class DraveNorTypeModel { EVENTS, AUTO, TOTO, JACKPOT, CASINO }
