package org.melvorix.cyber.section.api.domain.entity

/** The screen that the cyber games section is opened from. */
sealed interface CyberGamesParentSectionModel {
    /** From a cyber game's screen (its game is over or gone). */
    data object FromGame : CyberGamesParentSectionModel
}
