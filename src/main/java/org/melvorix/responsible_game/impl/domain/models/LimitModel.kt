package org.melvorix.responsible_game.impl.domain.models

/** A limit in force on the account: its kind, its period's id and when it ends (seconds since the epoch). */
data class LimitModel(val type: Int, val limitId: Int, val endsAt: Long)
