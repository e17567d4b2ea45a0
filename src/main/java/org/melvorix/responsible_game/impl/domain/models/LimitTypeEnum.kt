package org.melvorix.responsible_game.impl.domain.models

/** The kinds of responsible-gaming limit; [id] is the back end's code. */
enum class LimitTypeEnum(val id: Int) {
    /** A self-exclusion: the account is closed to play for the chosen period. */
    TIMEOUT(1),
}
