package org.melvorix.core.domain

/** Where an in-house game's round stands. */
enum class GameState { DEFAULT, IN_PROCESS, FINISHED }

/** How many auto spins to play in a row (ENDLESS: until stopped). */
enum class AutoSpinAmount { AUTOSPIN_ENDLESS, AUTOSPIN_5, AUTOSPIN_10, AUTOSPIN_25, AUTOSPIN_50 }
