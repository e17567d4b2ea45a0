package org.melvorix.games_section.api.models

/** The screen that the games' bonuses list is opened from. */
enum class GamesBonusSourceScreen { BONUSES, GAMES }
