package org.melvorix.renbeno.classic.impl.presentation.models

/** The game card's tab: the game's information or its broadcast. */
enum class GameScreenCardTabsType { INFORMATION, BROADCASTING }
