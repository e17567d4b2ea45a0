package org.melvorix.cyber.section.api.domain.entity

/** A page of the cyber sports section; [id] is the cyber type that intents and requests carry. */
sealed class CyberGamesPage(val id: Int) {

    /** Real cyber sports tournaments. */
    data object Real : CyberGamesPage(1)

    /** Virtual (simulated) cyber sports. */
    data object Virtual : CyberGamesPage(2)

    companion object {
        /** The page whose cyber type is [id]; null for none. */
        fun byId(id: Int): CyberGamesPage? = listOf(Real, Virtual).firstOrNull { it.id == id }
    }
}
