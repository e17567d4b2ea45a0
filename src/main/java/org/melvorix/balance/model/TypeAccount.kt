package org.melvorix.balance.model

/** The kind of one of the user's accounts, as the back end lists it. */
enum class TypeAccount {
    PRIMARY, BONUS;

    val isBonus: Boolean get() = this == BONUS
}
