package org.melvorix.renbeno.classic.impl.presentation.models

import java.io.Serializable

/** The information card the user turned to: its [page] among the game's cards and the [gameId] it shows. */
data class CardIdentity(val page: Int, val gameId: Long) : Serializable {
    companion object {
        /** The first card, before the user turns to another one. */
        fun initial() = CardIdentity(0, 0L)
    }
}
